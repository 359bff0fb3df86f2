/*
 * Three queries over stored levels, all returning GameData2 rows: one by its id, every row, and
 * those still pending download.
 */
package app.db;

import java.util.List;

/**
 * Reads and writes the tb_game levels. GameDaoImpl is Room's implementation of it.
 */
public interface GameDao {
    GameData2 findGame(String uId);

    List<GameData2> getAllGames();

    /**
     * The downloadable levels (not shipped in the assets) that are not ready yet.
     */
    List<GameData2> getGameForDownload();
}
