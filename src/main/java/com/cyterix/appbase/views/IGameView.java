package com.cyterix.appbase.views;

import android.content.Intent;

import com.cyterix.appbase.data.GameData;

import app.db.GameData2;
import app.game.presenter.GamePresenter;

import java.util.List;

/**
 * View side of the game screen. Its GamePresenter is attached through setPresenter.
 */
public interface IGameView {
  void showGame(GameData gameData, boolean restart, boolean animate);

  void setEnabledState(boolean enabled);

  void showMessage(int code, String message);

  void hide();

  void finish();

  void refresh();

  boolean isShowing();

  void setPresenter(GamePresenter gamePresenter);

  void showBonusLevels(List<GameData2> bonusLevels);

  void showBonusLevel(GameData2 bonusLevel);

  /**
   * Takes the same three arguments as Activity.onActivityResult.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);

  void showValue(int value);

  void showText(String text);

}
