/*
 * Reads the level adapter, the coin label and the intro counter from the started activity. It then
 * renders the window, finishes the intro and reads the game surface's current level.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.cyterix.appbase.views.GameSurface
import com.cyterix.appbase.views.MenuView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The README's start command: launches the game screen as the launcher does, prints what it
 * shows and writes a screenshot of the window to target/screenshot.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity = GameTesting.startApp()
        val levels = activity.findViewById<MenuView>(R.id.menuView).recyclerAdapter
        println("Levels (${levels.itemCount}):")
        levels.gameList.forEachIndexed { i, level ->
            println("  ${i + 1}. ${level.label}${if (i > levels.initialIndex) " (locked)" else ""}")
        }
        println("Coins: ${activity.findViewById<TextView>(R.id.tvTotalCoins).text}")
        println("Intro counting down: ${activity.findViewById<TextView>(R.id.tvIntroCounter).text}")

        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so this relies on the decor view having
        // been laid out at the configured screen size.
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        // The relative path resolves against the working directory of the test run.
        val file = File("target/screenshot.png")
        // PNG is lossless, so the quality value 100 has no effect here.
        file.outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${root.width}x${root.height})")

        // The game surface's current level is read only after the intro has finished.
        GameTesting.finishIntro()
        val game = activity.findViewById<GameSurface>(R.id.gameSurface).gameData
        println("Playing: ${game.gameDBObject.label} (${game.uId}), movement ${game.movementType}")
    }
}
