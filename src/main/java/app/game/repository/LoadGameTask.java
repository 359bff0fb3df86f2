/*
 * Loads the game at a fixed list position and reports it through the callback together with its
 * ready flag. When no list is cached it first fills the repository's list from the DAO. It builds
 * GameData with loadGame when that list is non-empty, then looks the row up again to read isReady.
 */
package app.game.repository;

import com.cyterix.appbase.data.GameData;

import java.util.Collection;
import java.util.List;

import app.db.GameDao;
import app.db.GameData2;

public final class LoadGameTask implements Runnable {
    public LoadGameTask(GameRepositories repository, int index, GameRepositories.GameDataCallback callback) {
        this.repository = repository;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GameRepositories repo;
        // if not fetched, get the latest list
        GameData gameData = null;
        // A cached list is reused as it is, so rows added later appear only after
        // RefreshGameListTask replaces it.
        if (this.repository.gameList == null) {
            GameDao localDao = this.repository.database;
            repo = this.repository;
            List<GameData2> games = localDao == null ? null : localDao.getAllGames();

            repo.gameList = games;
        }

        repo = this.repository;
        if (repo.gameList != null) {

            Collection checkGameList = repo.gameList;
            if (!checkGameList.isEmpty()) {
                gameData = GameRepositories.loadGame(this.repository, this.index);
            }
        }

        GameDao gameDao = this.repository.database;
        // Ready stays true when no row is found or its isReady is null; only a stored false turns
        // it off.
        boolean readyFlag = true;
        GameData2 game;
        if (gameDao != null && !this.repository.gameList.isEmpty()) {
            List<GameData2> gameList = this.repository.gameList;
            game = gameDao.findGame(gameList.get(this.index).uId);
        } else {
            game = null;
        }

        if (game != null) {
            Boolean ready = game.isReady;
            if (ready != null) {
                readyFlag = ready.booleanValue();
            }
        }

        // gameData is null when the list is empty or the row is missing, and the callback still
        // runs.
        this.callback.onGameLoaded(gameData, this.index, readyFlag);
    }

    public final GameRepositories repository;
    public final int index;
    public final GameRepositories.GameDataCallback callback;
}
