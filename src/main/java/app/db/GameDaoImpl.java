/*
 * Reads rows of the tb_game table into GameData2 objects through Room's query helpers, and
 * prepares two reusable UPDATE statements. Each read acquires a RoomSQLiteQuery, binds its
 * arguments, runs it with DBUtil.query, looks up column indexes by name, and maps each row.
 * Nullable integer columns stay null, and 0/non-zero integers become Booleans. Each read then
 * closes the cursor and releases the query in a finally block. getGameForDownload builds on
 * findGame, running one extra lookup for each matching row.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class GameDaoImpl implements GameDao {
    public final RoomDatabase database;
    /**
     * SharedSQLiteStatement compiles its SQL once and hands the same statement to successive
     * callers; here is_ready is bound as argument 1 and u_id as argument 2.
     */
    public final SharedSQLiteStatement updateReadyStatement;
    /**
     * Arguments bind in the order times_played (1), times_right (2), then u_id (3).
     */
    public final SharedSQLiteStatement updatePlayStatsStatement;

    public GameDaoImpl(RoomDatabase database) {
        this.database = database;
        this.updateReadyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE tb_game SET is_ready = ? WHERE u_id = ?";
            }
        };
        this.updatePlayStatsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE tb_game SET times_played = ?, times_right = ? WHERE u_id = ?";
            }
        };
    }

    @Override
    public GameData2 findGame(String uId) {
        Boolean isFromAsset;
        Boolean isReady;
        Integer orderId;
        GameData2 gameData;
        RoomSQLiteQuery singleQuery = RoomSQLiteQuery.acquire("SELECT * from tb_game WHERE u_id = ?", 1);
        // A null uId is bound as SQL NULL; since u_id = NULL is never true in SQLite, no row comes
        // back and findGame returns null.
        if (uId == null) {
            singleQuery.bindNull(1);
        } else {
            singleQuery.bindString(1, uId);
        }
        this.database.assertNotSuspendingTransaction();
        // Stays null unless a row is found, so null is the not-found result.
        gameData = null;
        // false means the cursor is used as returned, without first being copied into memory; null
        // means no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, singleQuery, false, null);
        try {
            // Positions are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws before any row is read.
            int uIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "u_id");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int timesPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times_played");
            int timesRightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times_right");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int isFromAssetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_from_asset");
            int zipLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip_location");
            int isReadyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_ready");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            // Only the first row is read; u_id is the primary key, so at most one row can match.
            if (cursor.moveToFirst()) {
                String gameUId = cursor.getString(uIdIndex);
                String label = cursor.getString(labelIndex);
                String data = cursor.getString(dataIndex);
                // isNull is checked first because getInt alone cannot express NULL; a NULL rating
                // stays null instead of turning into a number.
                Integer rating = cursor.isNull(ratingIndex) ? null : Integer.valueOf(cursor.getInt(ratingIndex));
                Integer timesPlayed = cursor.isNull(timesPlayedIndex) ? null : Integer.valueOf(cursor.getInt(timesPlayedIndex));
                Integer timesRight = cursor.isNull(timesRightIndex) ? null : Integer.valueOf(cursor.getInt(timesRightIndex));
                String country = cursor.getString(countryIndex);
                String thumb = cursor.getString(thumbIndex);
                // Booleans are stored as integers: NULL gives null, 0 gives false, and any other
                // value, such as 1 or 2, gives true.
                Integer isFromAssetValue = cursor.isNull(isFromAssetIndex) ? null : Integer.valueOf(cursor.getInt(isFromAssetIndex));
                if (isFromAssetValue == null) {
                    isFromAsset = null;
                } else {
                    isFromAsset = Boolean.valueOf(isFromAssetValue.intValue() != 0);
                }
                String zipLocation = cursor.getString(zipLocationIndex);
                Integer isReadyValue = cursor.isNull(isReadyIndex) ? null : Integer.valueOf(cursor.getInt(isReadyIndex));
                if (isReadyValue == null) {
                    isReady = null;
                } else {
                    isReady = Boolean.valueOf(isReadyValue.intValue() != 0);
                }
                if (cursor.isNull(orderIdIndex)) {
                    orderId = null;
                } else {
                    orderId = cursor.getInt(orderIdIndex);
                }
                gameData = new GameData2(gameUId, label, data, rating, timesPlayed, timesRight, country, thumb, isFromAsset, zipLocation, isReady, orderId);
            }
            return gameData;
        } finally {
            // Runs on both a normal return and an exception, so the cursor is closed and the query
            // object goes back to Room's shared pool.
            cursor.close();
            singleQuery.release();
        }
    }

    @Override
    public List<GameData2> getAllGames() {
        Boolean isFromAsset;
        Boolean isReady;
        Integer orderId;
        // Selects every column except data, so each returned GameData2 has a null data field and
        // findGame is needed for the full row. Rows come back ordered by order_id, and SQLite
        // sorts NULL order_id values before all others in ascending order.
        RoomSQLiteQuery singleQuery = RoomSQLiteQuery.acquire("SELECT u_id,label,rating,times_played,country,thumb,is_from_asset,times_right,is_ready,zip_location,order_id FROM tb_game order by order_id", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, singleQuery, false, null);
        try {
            int uIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "u_id");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int timesPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times_played");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int isFromAssetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_from_asset");
            int timesRightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times_right");
            int isReadyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_ready");
            int zipLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip_location");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            // Presized to the row count; an empty table gives an empty list, never null.
            ArrayList<GameData2> games = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row from the
            // first on.
            while (cursor.moveToNext()) {
                String uId = cursor.getString(uIdIndex);
                String label = cursor.getString(labelIndex);
                Integer rating = cursor.isNull(ratingIndex) ? null : Integer.valueOf(cursor.getInt(ratingIndex));
                Integer timesPlayed = cursor.isNull(timesPlayedIndex) ? null : Integer.valueOf(cursor.getInt(timesPlayedIndex));
                String country = cursor.getString(countryIndex);
                String thumb = cursor.getString(thumbIndex);
                Integer isFromAssetValue = cursor.isNull(isFromAssetIndex) ? null : Integer.valueOf(cursor.getInt(isFromAssetIndex));
                if (isFromAssetValue == null) {
                    isFromAsset = null;
                } else {
                    isFromAsset = Boolean.valueOf(isFromAssetValue.intValue() != 0);
                }
                Integer timesRight = cursor.isNull(timesRightIndex) ? null : Integer.valueOf(cursor.getInt(timesRightIndex));
                Integer isReadyValue = cursor.isNull(isReadyIndex) ? null : Integer.valueOf(cursor.getInt(isReadyIndex));
                if (isReadyValue == null) {
                    isReady = null;
                } else {
                    isReady = Boolean.valueOf(isReadyValue.intValue() != 0);
                }
                String zipLocation = cursor.getString(zipLocationIndex);
                if (cursor.isNull(orderIdIndex)) {
                    orderId = null;
                } else {
                    orderId = Integer.valueOf(cursor.getInt(orderIdIndex));
                }
                // null is passed for data because that column was not selected.
                games.add(new GameData2(uId, label, null, rating, timesPlayed, timesRight, country, thumb, isFromAsset, zipLocation, isReady, orderId));
            }
            return games;
        } finally {
            cursor.close();
            singleQuery.release();
        }
    }

    @Override
    public List<GameData2> getGameForDownload() {
        // Both arguments are bound to 0, so only rows with is_from_asset = 0 and is_ready = 0
        // match; rows where either column is NULL do not match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT u_id FROM tb_game WHERE is_from_asset = ? AND is_ready = ? order by order_id", 2);
        query.bindLong(1, 0);
        query.bindLong(2, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            ArrayList<GameData2> games = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only u_id is selected here. Each id goes to findGame, which runs its own query
                // and returns the full row including data, so n matches cost n + 1 queries, with
                // the outer cursor held open meanwhile.
                games.add(findGame(cursor.getString(0)));
            }
            return games;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
