package app.download;

import c.o.k;
import c.q.a.f.f;

import com.cyterix.appbase.db.GameRoomDatabase;

import app.db.GameDao;
import app.db.GameDaoImpl;

/**
 * Writes the ready flag for the holder's game on the calling thread, then reports success to the
 * holder's callback.
 */
public final class FlagUpdateTask implements Runnable {

    public final ZipDownloader.UnzipCallback holder;
    public final boolean enabled;
    public FlagUpdateTask(ZipDownloader.UnzipCallback holder, boolean enabled) {
        this.holder = holder;
        this.enabled = enabled;
    }
    @Override
    public final void run() {
        GameRoomDatabase companion = GameRoomDatabase.Companion;
        GameRoomDatabase database = GameRoomDatabase.getDatabase(this.holder.downloader.context);
        if (database != null) {
            GameDao dao = database.getDao();
            if (dao != null) {
                String uId = this.holder.uId;
                // The flag is stored as an integer: 1 when enabled, 0 otherwise.
                int flag = this.enabled ? 1 : 0;
                // Binds the ready flag for this game and executes the update in a transaction
                GameDaoImpl daoImpl = (GameDaoImpl) dao;
                daoImpl.db.b();
                f statement = daoImpl.updateReadyFlagStatement.a();
                statement.e.bindLong(1, flag);
                // Placeholder 1 takes the flag and 2 the game id. A null id is bound as SQL NULL
                // instead of going to bindString.
                if (uId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, uId);
                }
                c.o.f db = daoImpl.db;
                db.a();
                c.q.a.b_2 writableDb = db.c_4.a();
                db.d_4.b(writableDb);
                ((c.q.a.f.a) writableDb).e.beginTransaction();
                try {
                    statement.a();
                    ((c.q.a.f.a) daoImpl.db.c_4.a()).e.setTransactionSuccessful();
                } finally {
                    daoImpl.db.c();
                    k preparedStatement = daoImpl.updateReadyFlagStatement;
                    if (statement == preparedStatement.c) {
                        preparedStatement.a.set(false);
                    }
                }
            }
        }

        // Success is reported even when the database or DAO is null, so the callback fires whether
        // or not the flag was written.
        ZipDownloader.UnzipCallback callbackHolder = this.holder;
        ZipDownloader.DownloadResult.Success success = new ZipDownloader.DownloadResult.Success();
        callbackHolder.callback.onSuccess(success);
    }
}
