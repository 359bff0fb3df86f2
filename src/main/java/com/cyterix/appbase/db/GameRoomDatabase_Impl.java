package com.cyterix.appbase.db;

import app.db.GameDao;
import app.db.GameDaoImpl;

public final class GameRoomDatabase_Impl extends GameRoomDatabase {
  public volatile GameDao _gameDao;

  @Override
  public GameDao getDao() {
    // Created lazily, one per database; the locked recheck stops two threads creating separate
    // DAOs.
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
}
