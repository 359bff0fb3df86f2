/*
 * Robolectric tests for the custom game built from a player's photo. pickPhoto drives the real
 * flow: menu button, photo button, the popup's gallery row, then a picture served through a faked
 * content resolver returned as the activity result, waiting until the cropper shows. One test
 * accepts the crop and checks the saved files, the stored photo path and the custom level's
 * subjects. The other backs out twice and checks that nothing was written.
 */
package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.db.SharedPrefUtilKt
import app.ui.AppActivity
import com.cyterix.appbase.views.GameSurface
import com.cyterix.appbase.views.MenuView
import com.cyterix.baseui.image.ImageCropperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomGameTest {

    /** Opens the menu, chooses the gallery in the photo popup and returns a picture as its result. */
    private fun pickPhoto(activity: AppActivity): ImageCropperView {
        activity.findViewById<View>(R.id.btnMenuGame).performClick()
        activity.findViewById<View>(R.id.btnProfilePhoto).performClick()
        // Runs queued main-thread work so the popup exists before its row is clicked.
        GameTesting.idle()
        // Row 1 is the gallery in ImageCropChooser's listener, which is why the started intent
        // must be ACTION_GET_CONTENT.
        activity.findViewById<MenuView>(R.id.menuView).imageCropChoose.popupMenu!!.popup.performItemClick(1)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)

        // A 200x200 solid picture compressed to PNG bytes, registered for the URI so
        // handleImageCrop's openInputStream can decode it.
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        val png = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/1")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        // Answers the exact request the popup started, so the activity sees the gallery request
        // code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))

        val cropper = activity.findViewById<ImageCropperView>(R.id.imageCropperView)
        // showImage is posted to the view, so the cropper turns visible only after the looper
        // runs.
        GameTesting.waitUntil { cropper.visibility == View.VISIBLE }
        return cropper
    }

    /**
     * The custom game's files live under files/game_assets in a folder named after its id.
     */
    private fun customDir(activity: AppActivity) = File(activity.filesDir, "game_assets/custom.game.id")

    @Test
    fun croppedPhotoIsSavedAndPlayedAsTheCustomGamesSubject() {
        val activity = GameTesting.startApp()
        GameTesting.finishIntro()
        val cropper = pickPhoto(activity)
        // Done starts the save; the play-custom button appears only after saving finishes, hence
        // the wait.
        cropper.btnDone.performClick()
        val playCustom = activity.findViewById<View>(R.id.btnPlayCustom)
        GameTesting.waitUntil { playCustom.visibility == View.VISIBLE }
        // Exactly three files are expected: the photo, its frame and a background.
        assertEquals(setOf("profile_photo.png", "profile_frame.png", "custom_game_bg.jpg"), customDir(activity).list()!!.toSet())
        assertEquals("profile_photo.png", SharedPrefUtilKt.getCustomProfilePath(activity))

        playCustom.performClick()
        GameTesting.finishIntro()
        val game = activity.findViewById<GameSurface>(R.id.gameSurface).gameData
        assertEquals("custom.game.id", game.uId)
        // The photo must be the picture at the level's right frame index, the one a tap has to
        // hit.
        assertEquals("profile_photo.png", game.subject_sequence[game.right_frame_index])
        // The sequence's last subject must exist as a file in the custom folder.
        assertNotNull(game.subject_sequence.last().let { File(customDir(activity), it) }.takeIf { it.isFile })
    }

    @Test
    fun backAndCancelLeaveEverythingAsItWas() {
        val activity = GameTesting.startApp()
        val cropper = pickPhoto(activity)
        // Back while the cropper is open closes only the cropper and leaves the menu showing.
        activity.onBackPressed()
        assertEquals(View.GONE, cropper.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.menuView).visibility)

        // A second pick ends with Cancel; idle lets queued work run before checking that no
        // folder, stored path or play button appeared.
        pickPhoto(activity).btnCancel.performClick()
        assertEquals(View.GONE, cropper.visibility)
        GameTesting.idle()
        assertFalse(customDir(activity).exists())
        assertNull(SharedPrefUtilKt.getCustomProfilePath(activity))
        assertTrue(activity.findViewById<View>(R.id.btnPlayCustom).visibility == View.GONE)
    }
}
