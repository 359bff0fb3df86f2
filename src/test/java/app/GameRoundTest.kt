/*
 * Robolectric tests of a lone game surface, without the activity. play lays out a 320x470 surface,
 * records starts and copied results through its listener and loads a shipped level. frame replays
 * the game loop's drawing step by hand on an offscreen canvas, and tap sends a touch at 160,200.
 * Because drawing keeps wall-clock time, tests sleep between frames to move the subject on. Two
 * more cases check the overlap threshold and the level JSON serializer.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Vibrator
import android.view.MotionEvent
import app.core.common.sound.SettingsManager
import com.cyterix.appbase.data.GameData
import com.cyterix.appbase.data.GameResultData
import com.cyterix.appbase.data.MoveCircle
import com.cyterix.appbase.data.MovementType
import com.cyterix.appbase.models.GameDataSerializer
import com.cyterix.appbase.views.GameSurface
import com.cyterix.appbase.views.GameSurfaceListener
import com.cyterix.media.sound.SoundFactory
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameRoundTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Same size as the surface's layout, so drawing coordinates match.
     */
    private val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
    private val results = mutableListOf<GameResultData>()
    private var starts = 0

    @Before
    fun freshInstall() = GameTesting.resetApp()

    /** A laid-out game surface playing the shipped level, as the game screen sets it. */
    private fun play(level: Int): GameSurface {
        val surface = GameSurface(context)
        surface.layout(0, 0, 320, 470)
        surface.setGameSurfaceListener(object : GameSurfaceListener {
            override fun onGameFinished(resultData: GameResultData) {
                // Stored as a copy, so the list keeps each result's values as they were when
                // reported.
                results += resultData.copy()
            }

            override fun onGameStart() {
                starts++
            }
        })
        surface.setGameData(GameTesting.loadLevel(level))
        return surface
    }

    /** One pass of the game loop's drawing. */
    private fun GameSurface.frame() {
        // Mirrors the loop's three cases: a pending restart clears the touch and draws the
        // overlay, a started touch draws and checks a hit at the touch point, otherwise the
        // subject is drawn.
        when {
            restartPending -> {
                restartPending = false
                touchStarted = false
                subjectDrawing.drawOverlay(canvas)
            }
            touchStarted -> subjectDrawing.drawAndCheckHit(touchX.toInt(), touchY.toInt(), canvas)
            else -> subjectDrawing.drawSubject(canvas)
        }
    }

    /**
     * A single ACTION_DOWN at 160,200, with down time and event time 0.
     */
    private fun GameSurface.tap() = onTouch(this, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160f, 200f, 0))

    /** The drawing code keeps wall-clock time. */
    private fun later(millis: Long) = Thread.sleep(millis)

    @Test
    fun staticLevelIsAHitOnlyOnTheRightPictureAndATapAfterTheResultRestarts() {
        // Sounds play only in the foreground, so the flag is set before checking the right-answer
        // sound.
        SettingsManager.getInstance(context).inForeground = true
        val surface = play(1)
        assertEquals(1, starts)
        surface.frame()
        // After the first frame the static level shows picture 1, the right one, so the tap is a
        // hit.
        assertEquals(1, surface.subjectDrawing.imageIndex)
        surface.tap()
        surface.frame()
        assertEquals(listOf(true), results.map { it.isSuccess })
        assertTrue(shadowOf(SoundFactory.getInstance(context).soundPool).wasResourcePlayed(R.raw.right_answer))

        // A tap after the result restarts the round, counted as a second start.
        surface.tap()
        assertEquals(2, starts)
        surface.frame()
        // After 700 ms the picture has moved on to index 2, so this tap misses and the device
        // vibrates for 180 ms.
        later(700)
        surface.frame()
        assertEquals(2, surface.subjectDrawing.imageIndex)
        surface.tap()
        surface.frame()
        assertEquals(listOf(true, false), results.map { it.isSuccess })
        assertEquals(180, shadowOf(context.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun randomAppearLevelIsAHitWhenTheSubjectJumpsIntoTheFrameAndRestartsAtTheFirstSpot() {
        val surface = play(2)
        // Three spot changes, each after just over 700 ms, bring the subject into the frame.
        repeat(3) {
            later(701)
            surface.frame()
        }
        surface.tap()
        surface.frame()
        assertEquals(listOf(true), results.map { it.isSuccess })

        // The restart starts again at the first spot; from the restart frame, two more changes
        // reach the frame.
        surface.tap()
        surface.frame()
        repeat(2) {
            later(701)
            surface.frame()
        }
        surface.tap()
        surface.frame()
        assertEquals(listOf(true, true), results.map { it.isSuccess })
    }

    @Test
    fun circleLevelIsAHitWhenTheSubjectGoesRoundIntoTheFrameAndRestartsAtItsStart() {
        val surface = play(3)
        // The frame sits half a turn on: half the orbit (radius 400) in steps of pos_increment_px.
        val step = (surface.gameData.iMoveProperties as MoveCircle).pos_increment_px
        surface.frame()
        // Half an orbit of radius 400 is π·400 px long, so it takes round(π·400/step) frames. For
        // example, a step of 10 px gives round(125.66) = 126 frames, each drawn after 41 ms.
        repeat(Math.round(Math.PI * 400 / step).toInt()) {
            later(41)
            surface.frame()
        }
        surface.tap()
        surface.frame()
        assertEquals(listOf(true), results.map { it.isSuccess })

        // The first tap restarts at the orbit's start, out of the frame, so the second tap is a
        // miss and no third start is counted.
        surface.tap()
        surface.frame()
        surface.tap()
        surface.frame()
        assertEquals(listOf(true, false), results.map { it.isSuccess })
        assertEquals(2, starts)
    }

    @Test
    fun overlapThresholdIsTheMovingPicturesShareAndInclusive() {
        val drawing = play(0).subjectDrawing
        // The moving picture is 60x60 = 3600 px², tested against a 90x90 frame. At x 48 the
        // overlap is 42x60 = 2520 px², exactly 70% of the picture, and passes. At x 49 it is 41x60
        // = 2460 px², about 68%, and fails, and the far rectangle doesn't overlap at all.
        val frame = Rect(0, 0, 90, 90)
        assertTrue(drawing.isOverlapEnough(frame, Rect(48, 0, 108, 60)))
        assertFalse(drawing.isOverlapEnough(frame, Rect(49, 0, 109, 60)))
        assertFalse(drawing.isOverlapEnough(frame, Rect(200, 200, 260, 260)))
    }

    @Test
    fun serializerRejectsAnUnknownMoveTypeOrPositioning() {
        // Registers the serializer for GameData and parses a minimal level with the given move
        // type and frame positioning.
        fun parse(moveType: String, positioning: String): GameData = GsonBuilder()
            .registerTypeAdapter(GameData::class.java, GameDataSerializer(true, "id", ""))
            .create()
            .fromJson("""{"move_type":"$moveType","move_properties":{},"frame_pos":{"percent":50,"positioning":"$positioning"},"subject_sequence":[]}""", GameData::class.java)

        assertEquals(MovementType.CIRCLE, parse("circle", "center").movementType)
        // An unknown move type and an unknown positioning each make parsing throw
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { parse("zigzag", "center") }
        assertThrows(NullPointerException::class.java) { parse("xy", "middle") }
    }
}
