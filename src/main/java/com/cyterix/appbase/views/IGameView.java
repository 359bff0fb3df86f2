package com.cyterix.appbase.views;

import android.content.Intent;

import com.cyterix.appbase.data.GameData;

import app.db.GameData2;
import app.game.presenter.GamePresenter;

import java.util.List;

/**
 * View side of the game screen. Its GamePresenter is attached through showResult.
 */
public interface IGameView {
  void showGame(GameData gameData, boolean restart, boolean animate);

  void setInteractive(boolean show);

  void showMessage(int code, String message);

  void showLoading();

  void showNoInternetDialog();

  void showOverlay();

  boolean isVisible();

  void showResult(GamePresenter gamePresenter);

  void showList(List<GameData2> gameList);

  void showPlayer(GameData2 gameDataObject);

  /**
   * Takes the same three arguments as Activity.onActivityResult.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);

  void showErrorRes(int resId);

  void setProfilePath(String text);

}
