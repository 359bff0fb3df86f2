package app.db;

import android.database.Cursor;

import c.o.g;

import com.cyterix.appbase.db.GameRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates tb_game and, when the database is opened, checks that the stored schema matches the
 * expected one. The version is passed to the superclass.
 */
public class GameDatabaseCallback extends g.a {

    public final GameRoomDatabase_Impl database;

    public GameDatabaseCallback(GameRoomDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * IF NOT EXISTS lets this run against a file that already holds the tables. times_right
     * defaults to 0, and the other nullable columns default to NULL.
     */
    @Override
    public void a(c.q.a.b_2 supportSQLiteDatabase) {
        ((c.q.a.f.a) supportSQLiteDatabase).e.execSQL("CREATE TABLE IF NOT EXISTS `tb_game` (`u_id` TEXT NOT NULL, `label` TEXT, `data` TEXT, `rating` INTEGER, `times_played` INTEGER, `times_right` INTEGER DEFAULT 0, `country` TEXT, `thumb` TEXT, `is_from_asset` INTEGER, `zip_location` TEXT, `is_ready` INTEGER, `order_id` INTEGER, PRIMARY KEY(`u_id`))");
        c.q.a.f.a frameworkDatabase = (c.q.a.f.a) supportSQLiteDatabase;
        frameworkDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // hash instead of adding a row.
        frameworkDatabase.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3762f542866ffed213cdb89fb200deef')");
    }

    @Override
    public g.b_2 b(c.q.a.b_2 supportSQLiteDatabase) {
        // These entries must mirror the CREATE TABLE statement in a(): the same names, types, NOT
        // NULL flags, primary-key positions and defaults. Any mismatch fails validation. For
        // example, u_id is NOT NULL with primary-key position 1.
        HashMap<String, c.o.m.c_2.a> expectedColumns = new HashMap<>(12);
        expectedColumns.put("u_id", new c.o.m.c_2.a("u_id", "TEXT", true, 1, null, 1));
        expectedColumns.put("label", new c.o.m.c_2.a("label", "TEXT", false, 0, null, 1));
        expectedColumns.put("data", new c.o.m.c_2.a("data", "TEXT", false, 0, null, 1));
        expectedColumns.put("rating", new c.o.m.c_2.a("rating", "INTEGER", false, 0, null, 1));
        expectedColumns.put("times_played", new c.o.m.c_2.a("times_played", "INTEGER", false, 0, null, 1));
        // The default is the string "0" so that it matches DEFAULT 0 in the CREATE statement.
        expectedColumns.put("times_right", new c.o.m.c_2.a("times_right", "INTEGER", false, 0, "0", 1));
        expectedColumns.put("country", new c.o.m.c_2.a("country", "TEXT", false, 0, null, 1));
        expectedColumns.put("thumb", new c.o.m.c_2.a("thumb", "TEXT", false, 0, null, 1));
        expectedColumns.put("is_from_asset", new c.o.m.c_2.a("is_from_asset", "INTEGER", false, 0, null, 1));
        expectedColumns.put("zip_location", new c.o.m.c_2.a("zip_location", "TEXT", false, 0, null, 1));
        expectedColumns.put("is_ready", new c.o.m.c_2.a("is_ready", "INTEGER", false, 0, null, 1));
        expectedColumns.put("order_id", new c.o.m.c_2.a("order_id", "INTEGER", false, 0, null, 1));
        HashSet<c.o.m.c_2.b_2> expectedForeignKeys = new HashSet<>(0);
        HashSet<c.o.m.c_2.d_2> expectedIndices = new HashSet<>(0);
        c.o.m.c_2 table = new c.o.m.c_2("tb_game", expectedColumns, expectedForeignKeys, expectedIndices);
        c.q.a.f.a frameworkDatabase = (c.q.a.f.a) supportSQLiteDatabase;
        Cursor columnsCursor = frameworkDatabase.a("PRAGMA table_info(`tb_game`)");
        HashMap<String, c.o.m.c_2.a> existingColumns = new HashMap<>();
        try {
            // A missing table gives no columns, so the comparison below fails instead of throwing.
            if (columnsCursor.getColumnCount() > 0) {
                int nameIndex = columnsCursor.getColumnIndex("name");
                int typeIndex = columnsCursor.getColumnIndex("type");
                int notNullIndex = columnsCursor.getColumnIndex("notnull");
                int primaryKeyIndex = columnsCursor.getColumnIndex("pk");
                int defaultValueIndex = columnsCursor.getColumnIndex("dflt_value");
                while (columnsCursor.moveToNext()) {
                    String name = columnsCursor.getString(nameIndex);
                    // A nonzero notnull value means the column is declared NOT NULL.
                    existingColumns.put(name, new c.o.m.c_2.a(name, columnsCursor.getString(typeIndex), columnsCursor.getInt(notNullIndex) != 0, columnsCursor.getInt(primaryKeyIndex), columnsCursor.getString(defaultValueIndex), 2));
                }
            }
        } finally {
            columnsCursor.close();
        }
        HashSet<c.o.m.c_2.b_2> existingForeignKeys = new HashSet<>();
        Cursor foreignKeysCursor = frameworkDatabase.a("PRAGMA foreign_key_list(`tb_game`)");
        try {
            int idIndex = foreignKeysCursor.getColumnIndex("id");
            int seqIndex = foreignKeysCursor.getColumnIndex("seq");
            int tableIndex = foreignKeysCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeysCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeysCursor.getColumnIndex("on_update");
            List<c.o.m.c_2.c_3> fieldMappings = c.o.m.c_2.a(foreignKeysCursor);
            int count = foreignKeysCursor.getCount();
            for (int position = 0; position < count; position++) {
                foreignKeysCursor.moveToPosition(position);
                // A foreign key that spans several columns has one row per column. Only its seq 0
                // row creates the entry, and the entry collects all its column pairs by matching
                // id.
                if (foreignKeysCursor.getInt(seqIndex) == 0) {
                    int foreignKeyId = foreignKeysCursor.getInt(idIndex);
                    ArrayList<String> fromColumns = new ArrayList<>();
                    ArrayList<String> toColumns = new ArrayList<>();
                    for (c.o.m.c_2.c_3 fieldMapping : fieldMappings) {
                        if (fieldMapping.e == foreignKeyId) {
                            fromColumns.add(fieldMapping.g);
                            toColumns.add(fieldMapping.h);
                        }
                    }
                    existingForeignKeys.add(new c.o.m.c_2.b_2(foreignKeysCursor.getString(tableIndex), foreignKeysCursor.getString(onDeleteIndex), foreignKeysCursor.getString(onUpdateIndex), fromColumns, toColumns));
                }
            }
        } finally {
            foreignKeysCursor.close();
        }
        // Indices stay null when they cannot be read completely
        HashSet<c.o.m.c_2.d_2> existingIndices = null;
        Cursor indicesCursor = frameworkDatabase.a("PRAGMA index_list(`tb_game`)");
        try {
            int nameIndex = indicesCursor.getColumnIndex("name");
            int originIndex = indicesCursor.getColumnIndex("origin");
            int uniqueIndex = indicesCursor.getColumnIndex("unique");
            // If any of these columns is absent, existingIndices stays null.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                HashSet<c.o.m.c_2.d_2> indices = new HashSet<>();
                boolean complete = true;
                while (indicesCursor.moveToNext()) {
                    // Only indices with origin "c" are compared, meaning those made by CREATE
                    // INDEX, not those made by PRIMARY KEY or UNIQUE constraints.
                    if ("c".equals(indicesCursor.getString(originIndex))) {
                        // The unique column is 1 for a unique index.
                        c.o.m.c_2.d_2 index = c.o.m.c_2.a(frameworkDatabase, indicesCursor.getString(nameIndex), indicesCursor.getInt(uniqueIndex) == 1);
                        if (index == null) {
                            complete = false;
                            break;
                        }
                        indices.add(index);
                    }
                }
                if (complete) {
                    existingIndices = indices;
                }
            }
        } finally {
            indicesCursor.close();
        }
        c.o.m.c_2 existingTable = new c.o.m.c_2("tb_game", existingColumns, existingForeignKeys, existingIndices);
        // Any difference in columns, foreign keys or indices fails validation. The message shows
        // both schemas for diagnosis.
        if (!table.equals(existingTable)) {
            return new g.b_2(false, "tb_game(com.cyterix.appbase.db.GameDataObject).\n Expected:\n" + table + "\n Found:\n" + existingTable);
        }
        return new g.b_2(true, null);
    }
}
