/*
 * Moves from the saved last-played index to the next game, wrapping to the first, then loads that
 * game and reports it with its ready flag. The shared list is loaded from the DAO when it is not
 * cached. After the index is chosen, the row is fetched a second time to read isReady, which
 * defaults to true. The callback receives the advanced index, and the shown code does not write it
 * back to preferences.
 */
package app.game.repository;

import android.util.Log;

import com.cyterix.appbase.data.GameData;

import app.db.GameDao;
import app.db.GameData2;
import app.db.SharedPrefUtilKt;

import java.util.Collection;
import java.util.List;

public final class PlayNextGameTask implements Runnable {
    public PlayNextGameTask(GameRepositories repository, GameRepositories.GameDataCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }
    @Override
    public final void run() {
        // Stays true unless the cached list is empty, and it guards both the advance and the load.
        boolean hasGames = true;
        int lastPlayedIndex = SharedPrefUtilKt.getLastPlayedIndex(this.repository.context);

        GameData gameData = null;
        GameData2 game;
        if (this.repository.gameList == null) {

            GameDao localDao = this.repository.database;
            GameRepositories repo = this.repository;
            List<GameData2> games;
            if (localDao == null) {
                games = null;
            } else {
                games = localDao.getAllGames();
            }

            repo.gameList = games;
        }

        if (this.repository.gameList != null) {
            Collection pos = this.repository.gameList;
            if (pos == null || pos.isEmpty()) {
                hasGames = false;
            }

            if (hasGames) {
                // Move to the next game, wrapping around to the first one after the last
                int nextIndex = lastPlayedIndex + 1;
                List<GameData2> list = this.repository.gameList;

                // With 4 games and saved index 3, next is 4, which is not below 4, so index 0 is
                // used; with saved index 1 it becomes 2.
                if (nextIndex >= list.size()) {
                    List<GameData2> currentList = this.repository.gameList;
                    Log.d(this.repository.tag, "Starting from beginning"
                            + " index : " + lastPlayedIndex + " , list size :"
                            + (currentList != null ? Integer.valueOf(currentList.size()) : null)
                            + ' ');
                    lastPlayedIndex = 0;
                }
                else
                    lastPlayedIndex = nextIndex;


                gameData = GameRepositories.loadGame(this.repository, lastPlayedIndex);
            }
        }

        // Uses lastPlayedIndex after the advance, so the ready flag belongs to the same game as
        // gameData.
        GameDao dao = this.repository.database;
        if (dao != null && !this.repository.gameList.isEmpty()) {
            List<GameData2> gameList = this.repository.gameList;
            game = dao.findGame(gameList.get(lastPlayedIndex).uId);
        } else {
            game = null;
        }

        GameData2 db = game;
        boolean ready;
        // Ready is true unless the row exists and holds a stored false.
        if (db != null) {
            Boolean readyFlag = db.isReady;
            if (readyFlag != null) {
                ready = readyFlag.booleanValue();
            } else {
                ready = true;
            }
        } else {
            ready = true;
        }

        this.callback.onGameLoaded(gameData, lastPlayedIndex, ready);
    }
    public final GameRepositories repository;
    public final GameRepositories.GameDataCallback callback;
}
