/*
 * Receives a loaded game from the repository tasks and, on the activity's UI thread, asks the
 * presenter to launch it at the given index. A null game is only logged, and the ready flag is
 * ignored.
 */
package app.game.presenter;

import android.util.Log;

import com.cyterix.appbase.data.GameData;

import app.game.repository.GameRepositories;

public final class UiGameDataCallback implements GameRepositories.GameDataCallback {

	public final GamePresenterImpl owner;
	@Override
	public void onGameLoaded(final GameData gameData, final int index, boolean ready) {
		if (gameData == null) {
			Log.e(GamePresenterImpl.TAG, "Game Data is null");
		} else {
			this.owner.activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					UiGameDataCallback.this.owner.launchGame(gameData, index);
				}
			});
		}
	}
	public UiGameDataCallback(GamePresenterImpl owner) {
		this.owner = owner;
	}

}
