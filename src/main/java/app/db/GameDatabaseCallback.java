/*
 * Gives Room's open helper the tb_game schema. It creates that table and Room's master table, and
 * checks an existing table against the expected columns. It drops the table when asked. On each
 * open, it hands the connection to the database object. The version given to the constructor is
 * passed to the Delegate superclass, and the open helper uses it as the schema version.
 */
package app.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyterix.appbase.db.GameRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class GameDatabaseCallback extends RoomOpenHelper.Delegate {

    public final GameRoomDatabase_Impl database;

    public GameDatabaseCallback(GameRoomDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // u_id is the only NOT NULL column and the primary key; times_right defaults to 0 when an
        // insert leaves it out, so such rows read back 0 rather than null.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tb_game` (`u_id` TEXT NOT NULL, `label` TEXT, `data` TEXT, `rating` INTEGER, `times_played` INTEGER, `times_right` INTEGER DEFAULT 0, `country` TEXT, `thumb` TEXT, `is_from_asset` INTEGER, `zip_location` TEXT, `is_ready` INTEGER, `order_id` INTEGER, PRIMARY KEY(`u_id`))");
        // Room's master table keeps the schema identity hash, which Room compares on later opens
        // to notice a schema that changed; INSERT OR REPLACE on the fixed id keeps it to one row
        // when tables are created again.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3762f542866ffed213cdb89fb200deef')");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // These entries must mirror the CREATE TABLE statement in createAllTables(): the same names, types, NOT
        // NULL flags, primary-key positions and defaults. Any mismatch fails validation. For
        // example, u_id is NOT NULL with primary-key position 1.
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>(12);
        expectedColumns.put("u_id", new TableInfo.Column("u_id", "TEXT", true, 1, null, 1));
        expectedColumns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        expectedColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        expectedColumns.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, 1));
        expectedColumns.put("times_played", new TableInfo.Column("times_played", "INTEGER", false, 0, null, 1));
        expectedColumns.put("times_right", new TableInfo.Column("times_right", "INTEGER", false, 0, "0", 1));
        expectedColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        expectedColumns.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
        expectedColumns.put("is_from_asset", new TableInfo.Column("is_from_asset", "INTEGER", false, 0, null, 1));
        expectedColumns.put("zip_location", new TableInfo.Column("zip_location", "TEXT", false, 0, null, 1));
        expectedColumns.put("is_ready", new TableInfo.Column("is_ready", "INTEGER", false, 0, null, 1));
        expectedColumns.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> expectedForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> expectedIndices = new HashSet<>(0);
        TableInfo table = new TableInfo("tb_game", expectedColumns, expectedForeignKeys, expectedIndices);
        // Reads the table's actual columns, foreign keys and indices from the opened file, for
        // comparison with the expected TableInfo built above.
        TableInfo existingTable = TableInfo.read(supportSQLiteDatabase, "tb_game");
        if (!table.equals(existingTable)) {
            // A false result carries both table descriptions in its message, so the mismatch can
            // be read from the failure.
            return new RoomOpenHelper.ValidationResult(false, "tb_game(com.cyterix.appbase.db.GameDataObject).\n Expected:\n" + table + "\n Found:\n" + existingTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops only tb_game; room_master_table is left in place.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tb_game`");
    }

    /**
     * No RoomDatabase.Callback is registered, so there is nothing to notify.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Forwards the opened connection so the database object can finish its own open handling.
        database.onDatabaseOpened(supportSQLiteDatabase);
    }
}
