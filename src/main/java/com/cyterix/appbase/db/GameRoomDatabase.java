package com.cyterix.appbase.db;

import android.content.Context;

import app.db.GameDao;

import c.o.f;

import e.n.b.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base database type with a single shared instance per process, created on first use by
 * getDatabase.
 */
public abstract class GameRoomDatabase extends f {

    public static volatile GameRoomDatabase instance;

    /**
     * Fixed pool of four threads, shared by every caller of this class.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    // Migration from schema version 6 to 7
    public static final c.o.l.a migration6To7 = new c.o.l.a(6, 7) {};

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance.
     */
    public static final GameRoomDatabase getDatabase(Context context) {
        if (context == null) {
            i.a("context");
            throw null;
        }
        if (instance == null) {
            synchronized (GameRoomDatabase.class) {
                // Rechecked under the lock because another thread may have built the instance
                // while this one waited.
                if (instance == null) {
                    // Built from the application context so a short-lived caller context is not
                    // held for the process lifetime.
                    Context applicationContext = context.getApplicationContext();
                    if ("kitch.db".trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    f.a builder = new f.a<>(applicationContext, GameRoomDatabase.class, "kitch.db");
                    builder.k = "kitch.db";
                    builder.a(migration6To7);
                    instance = (GameRoomDatabase) builder.a();
                }
            }
        }
        return instance;
    }

    public abstract GameDao getDao();
}
