/*
 * Checks the level repository against the shipped levels under Robolectric: the listing order,
 * which level loads for a saved last-played index, times-played counts surviving a database close
 * and app reset, and the flag update that marks a downloaded level ready. @Before resets the app
 * before each test, so every test starts from a fresh install. The repository tasks are Runnables
 * run on GameRoomDatabase.executor that answer through callbacks. The test therefore blocks on a
 * CompletableFuture until the callback fires, and direct DAO reads go through
 * GameTesting.onDatabaseThread.
 */
package app

import app.db.SharedPrefUtilKt
import app.download.FlagUpdateTask
import app.download.ZipDownloader
import app.game.repository.GameRepositories
import app.game.repository.PlayLastGameTask
import app.game.repository.PlayNextGameTask
import app.game.repository.RefreshGameListTask
import app.game.repository.updateTimesPlayed
import com.cyterix.appbase.data.GameData
import com.cyterix.appbase.data.MovementType
import com.cyterix.appbase.db.GameRoomDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class LevelDataTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun freshInstall() = GameTesting.resetApp()

    private fun repository() = GameRepositories.COMPANION.getInstance(context)

    /** Runs a loading task on the database executor as the presenter does; (game, index, ready). */
    private fun load(task: (GameRepositories.GameDataCallback) -> Runnable): Triple<GameData?, Int, Boolean> {
        val result = CompletableFuture<Triple<GameData?, Int, Boolean>>()
        GameRoomDatabase.executor.execute(task { game, index, ready -> result.complete(Triple(game, index, ready)) })
        // get() blocks the test thread until the callback completes the future, so a task that
        // never calls back hangs the test instead of failing it.
        return result.get()
    }

    private fun findGame(uId: String) = GameTesting.onDatabaseThread { GameRoomDatabase.getDatabase(context).dao.findGame(uId) }

    @Test
    fun shippedLevelsLoadInOrderAndKeepTheirCountsAcrossARestart() {
        val listed = CompletableFuture<List<String>>()
        GameRoomDatabase.executor.execute(RefreshGameListTask(repository()) { games -> listed.complete(games.map { it.uId }) })
        // The five shipped levels, in the order every index in the other test refers to: 0
        // lvl_move through 4 lvl_download.
        assertEquals(listOf("lvl_move", "lvl_static", "lvl_random", "lvl_circle", "lvl_download"), listed.get())

        val (game, index, ready) = load { PlayLastGameTask(repository(), it) }
        assertEquals("lvl_move", game!!.uId)
        assertEquals(MovementType.XY, game.movementType)
        assertEquals(0, index)
        assertTrue(ready)

        runBlocking { repository().updateTimesPlayed(3, 2, "lvl_static") }
        // Closing the database and resetting the app acts as a restart, so the next read must come
        // from what was stored rather than from an open instance.
        GameRoomDatabase.getDatabase(context).close()
        GameTesting.resetApp()
        val saved = findGame("lvl_static")
        assertEquals(3, saved.timesPlayed)
        assertEquals(2, saved.timesRight)
        // The other columns keep their shipped values; lvl_static, the second listed level, has
        // orderId 2.
        assertEquals(listOf(0, "all", 2), listOf(saved.rating, saved.country, saved.orderId))
    }

    @Test
    fun lastAndNextLevelWrapToTheFirst() {
        SharedPrefUtilKt.saveInt(context, "last.played.index", 7)
        // Index 7 lies past the five levels, so the last-played task falls back to index 0.
        assertEquals(0, load { PlayLastGameTask(repository(), it) }.second)

        SharedPrefUtilKt.saveInt(context, "last.played.index", 2)
        // Next after saved index 2 is index 3, lvl_circle, which ships ready.
        val (next, index, ready) = load { PlayNextGameTask(repository(), it) }
        assertEquals(3, index)
        assertEquals("lvl_circle", next!!.uId)
        assertTrue(ready)

        SharedPrefUtilKt.saveInt(context, "last.played.index", 3)
        val (download, _, downloadReady) = load { PlayNextGameTask(repository(), it) }
        assertEquals("lvl_download", download!!.uId)
        // lvl_download is listed but not yet ready, so the callback reports false while still
        // returning the level.
        assertEquals(false, downloadReady)

        SharedPrefUtilKt.saveInt(context, "last.played.index", 4)
        // Index 4 is the last level, so next wraps to 0.
        assertEquals(0, load { PlayNextGameTask(repository(), it) }.second)
    }

    @Test
    fun flagUpdateMarksTheLevelReadyAndReportsSuccess() {
        // Only lvl_download is waiting for a download on a fresh install.
        val pending = GameTesting.onDatabaseThread { GameRoomDatabase.getDatabase(context).dao.gameForDownload }
        assertEquals(listOf("lvl_download"), pending.map { it.uId })

        val result = runBlocking {
            // The continuation is wrapped in the UnzipCallback that FlagUpdateTask reports to; if
            // the task never resumes it, runBlocking waits forever.
            suspendCancellableCoroutine<ZipDownloader.DownloadResult> { continuation ->
                val holder = ZipDownloader.UnzipCallback(File("unused.zip"), "unused", continuation,
                    ZipDownloader(context), "lvl_download", "lvl_download.zip")
                GameRoomDatabase.executor.execute(FlagUpdateTask(holder, true))
            }
        }
        assertTrue(result is ZipDownloader.DownloadResult.Success)
        assertEquals(true, findGame("lvl_download").isReady)
        // Once marked ready, the level drops out of the pending-download query.
        assertTrue(GameTesting.onDatabaseThread { GameRoomDatabase.getDatabase(context).dao.gameForDownload }.isEmpty())
    }
}
