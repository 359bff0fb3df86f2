/*
 * Robolectric tests of the game screen's reward flow. The first test drives the activity. A won
 * round pays coins and shows the overlay and the 2x badge, pause and resume stop and restart the
 * surface loop, and Next logs a level_up event and replays the same level at 1.5x speed. The
 * second calls the presenter directly with set play and win counts to check the coins paid, the
 * analytics logged and when the level stops being ready.
 */
package app

import android.view.View
import android.widget.TextView
import app.db.SharedPrefUtilKt
import com.cyterix.appbase.data.GameResultData
import com.cyterix.appbase.views.GameSurface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GameScreenTest {

    /**
     * Analytics events are read from the log under the FirebaseAnalytics tag; the last entry is
     * the latest event.
     */
    private fun lastAnalytics(): String = ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg

    @Test
    fun wonRoundPaysCoinsShowsTheOverlayAndNextReplaysTheLevelAtSpeed() {
        val controller = GameTesting.startGame()
        val activity = controller.get()
        GameTesting.finishIntro()
        val surface = activity.findViewById<GameSurface>(R.id.gameSurface)
        assertEquals("lvl_move", surface.gameData.uId)

        // Reports a won round that isn't a first cycle, as the surface would.
        surface.resultListener.onResult(GameResultData(true, false))
        GameTesting.finishIntro()
        // A fresh install starts at zero coins, so this win paid 20.
        assertEquals(20, SharedPrefUtilKt.getCoinsCount(activity))
        assertEquals("20", activity.findViewById<TextView>(R.id.tvTotalCoins).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.overlayView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv2x).visibility)

        controller.pause()
        assertFalse(surface.running)
        controller.resume()
        assertTrue(surface.running)

        activity.findViewById<View>(R.id.nextBtnContainer).performClick()
        assertTrue(lastAnalytics().startsWith("level_up"))
        GameTesting.finishIntro()
        assertEquals("lvl_move", surface.gameData.uId)
        assertEquals(1.5f, surface.gameData.speedFactor)
    }

    @Test
    fun coinsBonusSpeedRoundAndLevelCompleteFollowTheRights() {
        val activity = GameTesting.startApp()
        val presenter = GameTesting.presenter(activity)

        /** Plays one round of a level that was played and won the given times; returns the coins paid. */
        fun round(played: Int, right: Int, success: Boolean = true, firstCycle: Boolean = false): Int {
            val game = GameTesting.loadLevel(1)
            // The counters are set on the level's stored object before launch, so the payout is
            // computed from them.
            game.gameDBObject.timesPlayed = played
            game.gameDBObject.timesRight = right
            presenter.launchGame(game, 1)
            val before = SharedPrefUtilKt.getCoinsCount(activity)
            presenter.onGameComplete(GameResultData(success, firstCycle))
            return SharedPrefUtilKt.getCoinsCount(activity) - before
        }

        // Worked payouts: a lost round from 0/0 pays 0, a win from 1 played and 1 right pays 5,
        // from 3 and 4 pays 20, and a first-cycle win pays 0.
        assertEquals(0, round(0, 0, success = false))
        assertTrue(lastAnalytics().contains("_level_complete=false"))
        assertEquals(5, round(1, 1))
        assertTrue(lastAnalytics().contains("_level_complete=true"))
        assertEquals(20, round(3, 4))
        assertEquals(0, round(5, 2, firstCycle = true))

        // After a win from 0/0 the level is still ready; after a win from 1/1 it is not.
        round(0, 0)
        assertTrue(presenter.isGameReady())
        round(1, 1)
        assertFalse(presenter.isGameReady())
    }
}
