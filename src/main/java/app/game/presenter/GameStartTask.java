package app.game.presenter;

import android.util.Log;

import com.cyterix.appbase.data.GameData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Hands the game to the host's not-ready handling first, and only marks the host's game as
 * playing after that returns.
 */
public final class GameStartTask implements Runnable {
    public GameStartTask(GamePresenterImpl host, GameData gameData, int gameIndex) {
        this.host = host;
        this.gameData = gameData;
        this.gameIndex = gameIndex;
    }
    @Override
    public final void run() {
        Log.d(GamePresenterImpl.TAG, "Starting game");
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.host.handleGameNotReady(this.gameData, this.gameIndex, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        this.host.gamePlaying = true;
    }
	public final GamePresenterImpl host;
	public final GameData gameData;
	public final int gameIndex;
}
