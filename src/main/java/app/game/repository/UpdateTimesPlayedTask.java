/*
 * Coroutine body that stores a game's play count and right-answer count in the database. create
 * copies the constructor arguments into a fresh instance bound to the given scope and completion,
 * and invoke runs that copy's invokeSuspend at once. invokeSuspend rethrows a failed earlier
 * result and logs both counts. If the DAO exists, it runs the prepared update in a transaction,
 * and it returns Unit without suspending.
 */
package app.game.repository;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.db.GameDao;
import app.db.GameDaoImpl;

@DebugMetadata(c = "com.cyterix.appbase.repositories.GameRepositories$updateTimesPlayed$1",
		f = "GameRepositories.kt", l = {}, m = "invokeSuspend")
public final class UpdateTimesPlayedTask extends SuspendLambda
		implements Function2<Object, Object, Object> {
	public CoroutineScope scope;

	public UpdateTimesPlayedTask(GameRepositories repository,
						int timesPlayed,
						int totalRights,
						String gameId,
						Continuation completion) {
		// Arity 2 matches Function2: invoke receives the scope and then the completion.
		super(2, completion);
		this.repository = repository;
		this.timesPlayed = timesPlayed;
		this.totalRights = totalRights;
		this.gameId = gameId;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		UpdateTimesPlayedTask task = new UpdateTimesPlayedTask(
				this.repository, this.timesPlayed, this.totalRights, this.gameId, completion);
		task.scope = (CoroutineScope) value;
		return (Continuation)task;
	}


	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((UpdateTimesPlayedTask) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		Log.d(this.repository.tag, "updating total played = " + this.timesPlayed
				+ ", total rights = " + this.totalRights);
		GameDao dao = this.repository.database;
		if (dao != null) {
			String uid = this.gameId;
			int totalPlayed = this.timesPlayed;
			int totalRight = this.totalRights;
			// Binds the play statistics for this game and executes the update in a transaction
			GameDaoImpl daoImpl = (GameDaoImpl) dao;
			daoImpl.database.assertNotSuspendingTransaction();
			SupportSQLiteStatement statement = daoImpl.updatePlayStatsStatement.acquire();
			// Binding order is times played first, right answers second and the game uId third,
			// with a null uId bound as SQL NULL.
			statement.bindLong(1, totalPlayed);
			statement.bindLong(2, totalRight);
			if (uid == null) {
				statement.bindNull(3);
			} else {
				statement.bindString(3, uid);
			}
			daoImpl.database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				daoImpl.database.setTransactionSuccessful();
			} finally {
				// Runs even if the update throws: the transaction rolls back unless it was marked
				// successful, and the statement returns to its pool.
				daoImpl.database.endTransaction();
				daoImpl.updatePlayStatsStatement.release(statement);
			}
		}

		return Unit.INSTANCE;
	}

	public final GameRepositories repository;
	public final int timesPlayed;
	public final int totalRights;
	public final String gameId;
}
