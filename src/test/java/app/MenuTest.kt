/*
 * Drives the game activity's menu under Robolectric: the level grid's locks and level choice, the
 * profile-name dialog, the mute button, and the help screen with back handling, plus how
 * LevelAdapter picks the last open level. Small extension helpers click a view and then call
 * GameTesting.idle, so posted work has run before anything is asserted. Dialogs are reached
 * through ShadowDialog.getLatestDialog, so each lookup must come right after the click that opens
 * that dialog.
 */
package app

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.GameData2
import app.db.SharedPrefUtilKt
import app.dialog.InputDialog
import app.game.presenter.LevelAdapter
import app.ui.AppActivity
import com.cyterix.appbase.activities.ActivityFeedback
import com.cyterix.media.sound.SoundFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private fun AppActivity.view(id: Int): View = findViewById(id)

    private fun AppActivity.openMenu() {
        // Idling after the click lets the menu's posted work finish before callers look at its
        // views.
        view(R.id.btnMenuGame).performClick()
        GameTesting.idle()
    }

    /** Presses the dialog's first button. */
    private fun Dialog.pressButton() {
        findViewById<ViewGroup>(R.id.cDialogButtonContainer).getChildAt(0).performClick()
        GameTesting.idle()
    }

    /**
     * A visible intro layout is the sign that a level has started.
     */
    private fun AppActivity.introStarted() = view(R.id.introLayout).visibility == View.VISIBLE

    @Test
    fun levelGridLocksLaterLevelsAndPlaysTheChosenOne() {
        val activity = GameTesting.startApp()
        GameTesting.finishIntro()
        activity.openMenu()
        assertEquals(View.VISIBLE, activity.view(R.id.menuView).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.levelsContainer).visibility)

        val grid = activity.findViewById<RecyclerView>(R.id.levelsRecyclerView)
        // findViewHolderForAdapterPosition gives null for items not laid out, so the cast fails
        // unless all five levels are on screen.
        val holders = (0 until 5).map { grid.findViewHolderForAdapterPosition(it) as LevelAdapter.LevelViewHolder }
        // On a fresh install only the first level is open; the other four show a lock.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), holders.map { it.lockIcon.visibility })

        // Tapping a locked level asks for confirmation first; confirming closes the dialog and
        // starts a level, which hides the menu.
        holders[2].profileButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.levels_unlock_title), dialog.findViewById<TextView>(R.id.cDialogTitle).text.toString())
        dialog.pressButton()
        assertFalse(dialog.isShowing)
        // The intro appears only after later work, so the test polls for it instead of asserting
        // at once.
        GameTesting.waitUntil { activity.introStarted() }
        assertEquals(View.GONE, activity.view(R.id.menuView).visibility)

        GameTesting.finishIntro()
        activity.openMenu()
        // An open level starts without a dialog, and the menu hides straight away.
        holders[0].profileButton.performClick()
        assertEquals(View.GONE, activity.view(R.id.menuView).visibility)
        GameTesting.waitUntil { activity.introStarted() }

        activity.openMenu()
        activity.view(R.id.btnCloseMenu).performClick()
        assertEquals(View.GONE, activity.view(R.id.menuView).visibility)
    }

    @Test
    fun nameDialogSavesANameAndIgnoresAnEmptyOne() {
        val activity = GameTesting.startApp()
        activity.openMenu()
        val label = activity.findViewById<TextView>(R.id.tvProfileName)
        assertEquals(activity.getString(R.string.menu_enter_name), label.text.toString())

        // "Ann" is saved first; the blank entry after it is ignored, so the stored name and the
        // label both stay "Ann".
        for (input in listOf("Ann", "   ")) {
            label.performClick()
            val dialog = ShadowDialog.getLatestDialog() as InputDialog
            dialog.inputField.setText(input)
            dialog.pressButton()
        }
        assertEquals("Ann", SharedPrefUtilKt.getCustomProfileName(activity))
        assertEquals("Ann", label.text.toString())
    }

    @Test
    fun audioButtonMutesAndUnmutes() {
        val activity = GameTesting.startApp()
        activity.openMenu()
        val audio = activity.findViewById<ImageButton>(R.id.btnAudio)
        // Drawables loaded from the same resource are separate objects but share one constant
        // state, so comparing states shows which icon is set.
        fun icon(id: Int) = assertSame(activity.getDrawable(id)!!.constantState, audio.drawable.constantState)

        audio.performClick()
        assertTrue(SoundFactory.getInstance(activity).isMute)
        icon(R.drawable.img_audio_off)
        audio.performClick()
        assertFalse(SoundFactory.getInstance(activity).isMute)
        icon(R.drawable.img_audio_on)
    }

    @Test
    fun helpScreenOpensAndClosesAndBackClosesTheMenuFirst() {
        val activity = GameTesting.startApp()
        activity.openMenu()
        activity.view(R.id.btnHelp).performClick()
        // Robolectric records the started intent without launching it, so the help activity is
        // built by hand from that intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityFeedback::class.java.name, started.component!!.className)
        val help = Robolectric.buildActivity(ActivityFeedback::class.java, started).setup().get()
        help.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(help.isFinishing)

        // The first back press closes the open menu and leaves the activity running; only the
        // second finishes it.
        activity.onBackPressed()
        assertEquals(View.GONE, activity.view(R.id.menuView).visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstLevelWithFewerThanTwoRightsIsTheLastOpenOne() {
        fun openUpTo(vararg rights: Int): Int {
            // Each level gets the given count as its rights (and as its plays), ready and ordered
            // by position.
            val games = rights.mapIndexed { i, right -> GameData2("l$i", "", "", 0, right, right, "", "", true, "", true, i) }
            return LevelAdapter(RuntimeEnvironment.getApplication(), games) {}.initialIndex
        }
        // Rights 2, 3, 1, 2: index 2 is the first with fewer than two, so it is the last open
        // level.
        assertEquals(2, openUpTo(2, 3, 1, 2))
        // No level has fewer than two rights, so the last index, 3, is open.
        assertEquals(3, openUpTo(2, 2, 2, 2))
    }
}
