/*
 * View contract that a GamePresenter is attached to through setPresenter: it shows a game with
 * intro and ready flags, the level list, download progress, messages with coin totals, coins and
 * level stats, pauses and resumes play, and receives back presses and activity results.
 */
package com.cyterix.appbase.views;

import android.content.Intent;

import com.cyterix.appbase.data.GameData;

import app.db.GameData2;
import app.game.presenter.GamePresenter;

import java.util.List;

public interface IGameView {
  void showGame(GameData gameData, boolean withIntro, boolean isReady);

  void showDownloadProgress(boolean show);

  void showMessage(int totalCoins, String message);

  void pauseGame();

  void showNoInternetDialog();

  void resumeGame();

  boolean onBackPressed();

  void setPresenter(GamePresenter gamePresenter);

  void showList(List<GameData2> gameList);

  void updateLevelStats(GameData2 gameDataObject);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void showCoins(int coins);

  void setProfilePath(String path);

}
