/*
 * Always rereads all games from the DAO and replaces the repository's shared cached list, even
 * when one exists. It then passes the new list to the callback. With no DAO, both the cache and
 * the reported list become null.
 */
package app.game.repository;

import java.util.List;

import app.db.GameDao;

public final class RefreshGameListTask implements Runnable {
    public RefreshGameListTask(GameRepositories repository, GameRepositories.GameListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GameDao dao = this.repository.database;
        GameRepositories repository = this.repository;
        List list;
        if (dao != null) {
            list = dao.getAllGames();
        } else {
            list = null;
        }

        repository.gameList = list;
        GameRepositories.GameListCallback listCallback = this.callback;
        listCallback.onGamesLoaded(this.repository.gameList);
    }

    public final GameRepositories repository;
    public final GameRepositories.GameListCallback callback;
}
