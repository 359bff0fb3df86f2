/*
 * Robolectric tests for levels fetched as zip archives. The tests point storage at the folder
 * named by the firebase.storage.dir system property. They swap it between the configured bucket
 * and an empty temp folder to make a fetch succeed or fail, and @After restores it. Readiness is
 * read back through the DAO on the database executor, and files are checked under
 * files/game_assets in the level's folder.
 */
package app

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.download.ZipDownloader
import com.cyterix.appbase.db.GameRoomDatabase
import com.cyterix.appbase.models.GameBitmapManager
import com.cyterix.appbase.views.GameSurface
import com.cyterix.appbase.views.MenuView
import app.ui.AppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * The bucket configured for the test run, holding the level zips; kept so restoreBucket can
     * put it back.
     */
    private val bucket: String = System.getProperty("firebase.storage.dir")
    /**
     * Empty, so every fetch pointed at it fails as a missing object.
     */
    private val emptyBucket: String = Files.createTempDirectory("bucket").toString()

    @After
    fun restoreBucket() {
        System.setProperty("firebase.storage.dir", bucket)
    }

    /** Starts the game with the storage empty, so the start-up download of pending levels fails. */
    private fun startWithoutDownloads(): AppActivity {
        System.setProperty("firebase.storage.dir", emptyBucket)
        // The intro is run out so the screen is settled before a level is chosen.
        return GameTesting.startApp().also { GameTesting.finishIntro() }
    }

    /**
     * Calls the level list's click listener directly, as a tap on that row would.
     */
    private fun AppActivity.chooseLevel(index: Int) =
        findViewById<MenuView>(R.id.menuView).recyclerAdapter.listener.onLevelClick(index)

    /**
     * Room refuses the main thread, so the flag is read on the database executor.
     */
    private fun isReady() = GameTesting.onDatabaseThread {
        GameRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao.findGame("lvl_download").isReady
    }

    /**
     * fetchAsset suspends; runBlocking on IO waits for its DownloadResult.
     */
    private fun fetch(zip: String) = runBlocking(Dispatchers.IO) {
        ZipDownloader(RuntimeEnvironment.getApplication()).fetchAsset(zip, "lvl_download")
    }

    @Test
    fun chosenLevelIsDownloadedUnzippedMarkedReadyAndPlayed() {
        val activity = startWithoutDownloads()
        // Storage is switched back to the real bucket before choosing, so this fetch succeeds.
        System.setProperty("firebase.storage.dir", bucket)
        // Index 4 is lvl_download, still not ready because the start-up download failed.
        activity.chooseLevel(4)
        val intro = activity.findViewById<View>(R.id.introLayout)
        GameTesting.waitUntil { intro.visibility == View.VISIBLE }
        // While fetching, the intro shows the downloading message with the progress view hidden.
        assertEquals(activity.getString(R.string.downloading_content), activity.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressView).visibility)
        assertEquals(true, isReady())
        assertEquals(setOf("dl_bg.png", "dl_frame.png", "dl_subject_yellow.png", "dl_subject_cyan.png"),
            File(activity.filesDir, "game_assets/lvl_download").list()!!.toSet())

        GameTesting.finishIntro()
        val game = activity.findViewById<GameSurface>(R.id.gameSurface).gameData
        assertEquals("lvl_download", game.uId)
        // The cache is emptied so loadBitmap has to read the unzipped file from disk.
        GameBitmapManager.bitmapCache.clear()
        assertNotNull(GameBitmapManager.loadBitmap(game.bg_image, activity, game))
        val otherGame = GameTesting.loadLevel(4).apply { uId = "lvl_other" }
        // The same file name under another level id resolves to that level's folder, where it
        // doesn't exist, giving null.
        assertEquals(null, GameBitmapManager.loadBitmap(game.bg_image, activity, otherGame))

        // Storage is empty again, so choosing the now-ready level must start it without fetching
        // and without any dialog.
        System.setProperty("firebase.storage.dir", emptyBucket)
        activity.chooseLevel(4)
        GameTesting.waitUntil { intro.visibility == View.VISIBLE }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun zipEntryOutsideTheLevelFolderOrAMissingObjectFails() {
        GameTesting.resetApp()
        // A zip whose only entry climbs out of the level folder through a parent path.
        ZipOutputStream(File(emptyBucket, "escape.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("../escaped.png"))
            it.write(byteArrayOf(1, 2, 3))
            it.closeEntry()
        }
        System.setProperty("firebase.storage.dir", emptyBucket)
        // The fetch must fail and leave no file beside the level folders.
        assertTrue(fetch("escape.zip") is ZipDownloader.DownloadResult.Failure)
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "game_assets/escaped.png").exists())
        // A zip missing from storage is also a Failure, and the level stays not ready.
        assertTrue(fetch("missing.zip") is ZipDownloader.DownloadResult.Failure)
        assertEquals(false, isReady())
    }

    @Test
    fun withoutANetworkOrAZipTheNoInternetDialogShows() {
        val activity = startWithoutDownloads()
        System.setProperty("firebase.storage.dir", bucket)
        // A level without a zip location cannot be fetched, so handleGameNotReady must show a
        // dialog even with storage available.
        val noZip = GameTesting.loadLevel(4).apply { zipLocation = null }
        runBlocking { GameTesting.presenter(activity).handleGameNotReady(noZip, 4) }
        GameTesting.waitUntil { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().dismiss()
        // reset clears the recorded dialogs so the next wait sees only a new one.
        ShadowDialog.reset()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, choosing the pending level must show the no-internet dialog and
        // leave it not ready.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.chooseLevel(4)
        GameTesting.waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.game_no_internet_title), dialog.findViewById<TextView>(R.id.cDialogTitle).text.toString())
        assertEquals(false, isReady())
    }
}
