/*
 * Concrete Room database for the single table tb_game. It creates the DAO lazily, builds the
 * SQLite open helper around a version-7 callback, and clears the table inside a transaction.
 * onDatabaseOpened stores the open connection and starts invalidation tracking, which must happen
 * before changes to tb_game are reported.
 */
package com.cyterix.appbase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.GameDao;
import app.db.GameDaoImpl;
import app.db.GameDatabaseCallback;

public final class GameRoomDatabase_Impl extends GameRoomDatabase {
  public volatile GameDao _gameDao;

  @Override
  public GameDao getDao() {
    // The fast path skips the lock once the volatile field is set, and the second check inside the
    // lock stops two threads from each building a GameDaoImpl.
    if (_gameDao != null) {
      return _gameDao;
    }
    synchronized (this) {
      if (_gameDao == null) {
        _gameDao = new GameDaoImpl(this);
      }
      return _gameDao;
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 here is the end version of migration6To7, and that match is what lets a version-6
    // file open.
    RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new GameDatabaseCallback(this, 7),
        "3762f542866ffed213cdb89fb200deef", "3762f542866ffed213cdb89fb200deef");
    SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tb_game");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `tb_game`");
      super.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the delete back, so a failed DELETE leaves
      // the rows in place.
      super.endTransaction();
    }
  }

  /**
   * Called by the open helper's delegate once the database file is open.
   */
  public void onDatabaseOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}
