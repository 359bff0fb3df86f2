/*
 * Declares the calls the game screen makes into its presenter. These cover forwarded lifecycle and
 * activity results, loading the level list or a level by index, and building and saving a custom
 * level from a cropped photo and its rounded frame. Back-button handling and taking a finished
 * round's GameResultData are also here, while isGameReady and isGamePlaying report its state.
 */
package app.game.presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cyterix.appbase.data.GameResultData;

/**
 * Presenter side of the game screen: loads levels into the IGameView and takes its results.
 */
public interface GamePresenter {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void onPause();

    void loadCustomGame();

    /**
     * True when the menu was open; it is closed then.
     */
    boolean onBackPressed();

    boolean isGameReady();

    boolean isGamePlaying();

    void onGameComplete(GameResultData resultData);

    void loadGameList();

    void saveCustomGame(Bitmap croppedProfilePhoto, Bitmap roundedFrame);

    void loadGameByIndex(int index);

    void advance();
}
