/*
 * Writes one game's ready flag to the database, then resumes the waiting download coroutine with a
 * Success result. The holder supplies the context, the game's uId and the continuation. The update
 * binds 1 or 0 as its first argument and the uId as its second.
 */
package app.download;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyterix.appbase.db.GameRoomDatabase;

import app.db.GameDao;
import app.db.GameDaoImpl;

public final class FlagUpdateTask implements Runnable {

    public final ZipDownloader.UnzipCallback holder;
    public final boolean enabled;
    public FlagUpdateTask(ZipDownloader.UnzipCallback holder, boolean enabled) {
        this.holder = holder;
        this.enabled = enabled;
    }
    @Override
    public final void run() {
        GameRoomDatabase database = GameRoomDatabase.getDatabase(this.holder.downloader.context);
        if (database != null) {
            GameDao dao = database.getDao();
            if (dao != null) {
                String uId = this.holder.uId;
                int flag = this.enabled ? 1 : 0;
                // Binds the ready flag for this game and executes the update in a transaction
                GameDaoImpl daoImpl = (GameDaoImpl) dao;
                // The database rejects this blocking update inside a suspending transaction, so
                // the check comes before the statement is acquired.
                daoImpl.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = daoImpl.updateReadyStatement.acquire();
                statement.bindLong(1, flag);
                if (uId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uId);
                }
                daoImpl.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached, and the
                    // statement goes back to its shared pool either way.
                    daoImpl.database.endTransaction();
                    daoImpl.updateReadyStatement.release(statement);
                }
            }
        }

        // This is reached even when the database or DAO is null, so the coroutine resumes with
        // Success whether or not the flag was written.
        this.holder.continuation.resumeWith(new ZipDownloader.DownloadResult.Success());
    }
}
