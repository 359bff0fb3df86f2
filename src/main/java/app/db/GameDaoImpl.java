package app.db;

import android.database.Cursor;

import c.b.k.r;
import c.o.f;
import c.o.h;
import c.o.k;

import java.util.ArrayList;
import java.util.List;

public final class GameDaoImpl implements GameDao {
    public final f database;
    public final k updateReadyStatement;
    public final k updatePlayStatsStatement;

    public GameDaoImpl(f database) {
        this.database = database;
        // Placeholder order is is_ready first, then u_id, and values must be bound in that order.
        this.updateReadyStatement = new k(database) {
            @Override
            public String c() {
                return "UPDATE tb_game SET is_ready = ? WHERE u_id = ?";
            }
        };
        this.updatePlayStatsStatement = new k(database) {
            @Override
            public String c() {
                // Values are bound in the order times_played, times_right, u_id.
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
        // The query has one placeholder. A null uId binds SQL NULL, and u_id = NULL never matches
        // any row, so the lookup then returns null.
        h singleQuery = h.a("SELECT * from tb_game WHERE u_id = ?", 1);
        if (uId == null) {
            singleQuery.bindNull(1);
        } else {
            singleQuery.bindString(1, uId);
        }
        this.database.b();
        f db = this.database;
        gameData = null;
        Cursor cursor = c.o.m.b_2.a(db, singleQuery, false, null);
        try {
            int uIdIndex = r.a(cursor, "u_id");
            int labelIndex = r.a(cursor, "label");
            int dataIndex = r.a(cursor, "data");
            int ratingIndex = r.a(cursor, "rating");
            int timesPlayedIndex = r.a(cursor, "times_played");
            int timesRightIndex = r.a(cursor, "times_right");
            int countryIndex = r.a(cursor, "country");
            int thumbIndex = r.a(cursor, "thumb");
            int isFromAssetIndex = r.a(cursor, "is_from_asset");
            int zipLocationIndex = r.a(cursor, "zip_location");
            int isReadyIndex = r.a(cursor, "is_ready");
            int orderIdIndex = r.a(cursor, "order_id");
            // u_id is the primary key, so there is at most one row. When there is no row, gameData
            // stays null and null is returned.
            if (cursor.moveToFirst()) {
                String gameUId = cursor.getString(uIdIndex);
                String label = cursor.getString(labelIndex);
                String data = cursor.getString(dataIndex);
                // Nullable INTEGER columns are checked with isNull first, so a stored NULL stays
                // null instead of being read as a number.
                Integer rating = cursor.isNull(ratingIndex) ? null : Integer.valueOf(cursor.getInt(ratingIndex));
                Integer timesPlayed = cursor.isNull(timesPlayedIndex) ? null : Integer.valueOf(cursor.getInt(timesPlayedIndex));
                Integer timesRight = cursor.isNull(timesRightIndex) ? null : Integer.valueOf(cursor.getInt(timesRightIndex));
                String country = cursor.getString(countryIndex);
                String thumb = cursor.getString(thumbIndex);
                // Booleans are stored as INTEGER: any nonzero value gives true, 0 gives false and
                // NULL gives null.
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
            // Runs even when reading throws, so the cursor is never left open.
            cursor.close();
            singleQuery.b();
        }
    }

    @Override
    public List<GameData2> getAllGames() {
        Boolean isFromAsset;
        Boolean isReady;
        Integer orderId;
        // Selects every column except data. Rows are sorted by order_id, and SQLite puts rows with
        // a NULL order_id first.
        h singleQuery = h.a("SELECT u_id,label,rating,times_played,country,thumb,is_from_asset,times_right,is_ready,zip_location,order_id FROM tb_game order by order_id", 0);
        this.database.b();
        Cursor cursor = c.o.m.b_2.a(this.database, singleQuery, false, null);
        try {
            int uIdIndex = r.a(cursor, "u_id");
            int labelIndex = r.a(cursor, "label");
            int ratingIndex = r.a(cursor, "rating");
            int timesPlayedIndex = r.a(cursor, "times_played");
            int countryIndex = r.a(cursor, "country");
            int thumbIndex = r.a(cursor, "thumb");
            int isFromAssetIndex = r.a(cursor, "is_from_asset");
            int timesRightIndex = r.a(cursor, "times_right");
            int isReadyIndex = r.a(cursor, "is_ready");
            int zipLocationIndex = r.a(cursor, "zip_location");
            int orderIdIndex = r.a(cursor, "order_id");
            // Sized to the row count up front. An empty table gives an empty list, never null.
            ArrayList<GameData2> games = new ArrayList<>(cursor.getCount());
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
                // data is null because the query never selects that column. Call findGame to get a
                // game's data.
                games.add(new GameData2(uId, label, null, rating, timesPlayed, timesRight, country, thumb, isFromAsset, zipLocation, isReady, orderId));
            }
            return games;
        } finally {
            cursor.close();
            singleQuery.b();
        }
    }
}
