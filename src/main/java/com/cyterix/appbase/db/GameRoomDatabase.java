/*
 * Lazily opens a single process-wide Room database, pre-filled from the bundled kitch.db asset
 * when first created, and upgrades a version-6 file to 7 with a migration that runs no SQL. The
 * DAO comes from the abstract getDao, which the generated subclass implements.
 */
package com.cyterix.appbase.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.GameDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GameRoomDatabase extends RoomDatabase {

    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built database; the
     * double-checked lock in getDatabase relies on this.
     */
    public static volatile GameRoomDatabase instance;

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    // Migration from schema version 6 to 7
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final GameRoomDatabase getDatabase(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (instance == null) {
            synchronized (GameRoomDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity alive.
                    Context applicationContext = context.getApplicationContext();
                    instance = Room.databaseBuilder(applicationContext, GameRoomDatabase.class, "kitch.db")
                            .createFromAsset("kitch.db")
                            .addMigrations(migration6To7)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract GameDao getDao();
}
