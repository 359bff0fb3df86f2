/*
 * Reloads the game the player last opened, using the index saved in shared preferences, and hands
 * it to the callback. The cached list is loaded from the DAO when it is absent, and an index past
 * the end falls back to the first game.
 */
package app.game.repository;

import android.util.Log;

import com.cyterix.appbase.data.GameData;

import app.db.GameDao;
import app.db.SharedPrefUtilKt;

import java.util.Collection;
import java.util.List;

public final class PlayLastGameTask implements Runnable {
    public PlayLastGameTask(GameRepositories repository,
                     GameRepositories.GameDataCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }
    @Override
    public final void run() {
        int lastPlayedIndex = SharedPrefUtilKt.getLastPlayedIndex(this.repository.context);
        // Same lazy fill as the other tasks: the list is read once and kept on the shared
        // repository.
        if (this.repository.gameList == null) {
            GameDao localDao = this.repository.database;
            GameRepositories repo = this.repository;
            List games = localDao == null ? null : localDao.getAllGames();

            repo.gameList = games;
        }

        GameData gameData = null;
        if (this.repository.gameList != null) {
            Collection checkGameList = this.repository.gameList;
            if (!checkGameList.isEmpty()) {
                Log.d(this.repository.tag, "Game List size = {"
                        + this.repository.gameList.size() + "}, Last played index = " + lastPlayedIndex);
                List list = this.repository.gameList;
                // With 5 games and a saved index of 7, index 0 is loaded and also reported.
                if (lastPlayedIndex >= list.size()) {
                    lastPlayedIndex = 0;
                }

                gameData = GameRepositories.loadGame(this.repository, lastPlayedIndex);
            }
        }

        // Ready is always true here, unlike the other loaders. gameData is null when the list is
        // empty.
        this.callback.onGameLoaded(gameData, lastPlayedIndex, true);
    }
    public final GameRepositories repository;
    public final GameRepositories.GameDataCallback callback;
}
