/*
 * Checks sharing from the game screen: the screenshot file made during the first intro, the
 * chooser and WhatsApp intents that carry it, and that every analytics event carries the player's
 * name and coins. The analytics check reads back the log lines written by the FirebaseAnalytics
 * class under stubs.
 */
package app

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsHelper
import app.db.SharedPrefUtilKt
import com.cyterix.appbase.views.ShareView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Test
    fun levelPictureIsSharedThroughTheChooserAndWhatsApp() {
        val activity = GameTesting.startApp()
        val share = activity.findViewById<ShareView>(R.id.shareView)
        // The screenshot is made after startup, so the test polls until the share view holds its
        // uri.
        GameTesting.waitUntil { share.shareImageURI != null }
        // The picture made at the very first intro shows the subject at its centre, not the background.
        val picture = BitmapFactory.decodeFile(File(activity.cacheDir, "images/game_share_screenshot.png").path)
        val subject = BitmapFactory.decodeStream(activity.assets.open("images/common/subject_red.png"))
        // Pixel (30, 30) of the subject image must match the centre pixel of the screenshot.
        assertEquals(subject.getPixel(30, 30), picture.getPixel(picture.width / 2, picture.height / 2))
        assertEquals(View.GONE, share.fbButton.visibility)

        share.findViewById<View>(R.id.shareBtn).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(share.shareImageURI, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // A content uri rather than a file uri, as Android requires when handing a file to another
        // app.
        assertEquals("content", share.shareImageURI.scheme)
        assertEquals(activity.getString(R.string.share_game_content), sent.getStringExtra(Intent.EXTRA_TEXT))

        share.waButton.performClick()
        // The WhatsApp button targets that package directly instead of going through the chooser.
        assertEquals("com.whatsapp", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun everyEventCarriesThePlayersNameAndCoins() {
        val context = RuntimeEnvironment.getApplication()
        SharedPrefUtilKt.saveString(context, "game.custom.profile.name", "Ann")
        SharedPrefUtilKt.saveInt(context, "game.coins.count", 40)
        AnalyticsHelper.logEvent(context, "select_item", null)
        // Only the newest log line for the tag is checked, which is the event just sent.
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg
        // The logged line is the event name followed by key=value pairs, so the name and coins are
        // matched as substrings.
        assertTrue(logged, logged.startsWith("select_item") && logged.contains("_name=Ann") && logged.contains("_coins=40"))
    }
}
