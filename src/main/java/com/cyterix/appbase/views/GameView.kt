/*
 * Runs the game screen for a presenter: the level menu, a three-second intro countdown before a
 * level, coin reward animations, the result overlay and the status bar color. The presenter calls
 * in through the IGameView methods, and the surface and menu listeners call back into the
 * presenter. Two Handlers set the timing: handlerTimer counts the intro down once per second and
 * then hands the level to the surface, and handlerGameComplete shows either the start prompt or
 * the result overlay after a game ends. The paused flag is shared by pauseGame, resumeGame and the
 * end of the countdown.
 */
package com.cyterix.appbase.views

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.core.common.sound.SettingsManager
import app.analytics.AnalyticsHelper
import app.core.game.R
import app.db.GameData2
import app.game.presenter.GamePresenter
import app.share.ShareScreenshotTask
import app.dialog.CardDialog
import app.dialog.DialogConfig
import app.dialog.DialogListener

import com.cyterix.appbase.data.GameData
import com.cyterix.appbase.data.GameResultData
import com.cyterix.appbase.models.GameBitmapManager

/**
 * All views come in already inflated; coinsCountView is cast to TextView in showCoins and
 * showMessage, so it must be one.
 */
class GameView(@JvmField val activity: Activity,
               private val menuView: MenuView,
               private val gameSurface: GameSurface,
               private val introLayout: View,
               private val overlayView: OverlayView,
               private val touchStartView: View,
               @JvmField val shareView: ShareView,
               private val coinsCountView: View,
               private val coinAnimationView: RelativeLayout) : IGameView {

    /**
     * Set only by setPresenter. The surface, menu and completion callbacks read it and throw
     * UninitializedPropertyAccessException if they fire before setPresenter.
     */
    private lateinit var gamePresenter: GamePresenter
    /**
     * This view and the three below are looked up once in the first init block, progressView from
     * the activity and the rest from introLayout.
     */
    private var progressView: MProgressView
    private var introCounterView: TextView
    private var introBackground: ImageView
    private var introSubject: ImageView

    /**
     * Filled with the level images and app label in showGame, then drawn into the bitmap that is
     * passed to ShareScreenshotTask.
     */
    private var screenShotLayout: View

    /**
     * True between pauseGame and resumeGame. When the intro countdown ends, the surface is
     * paused again while this is true, because applyGameData may start it.
     */
    private var paused: Boolean = false
    @JvmField var imageUri: Uri? = null
    // Color.WHITE (-1) means no status bar color has been set yet
    private var statusBarColor = Color.WHITE

    /**
     * Runs before the listener and handler properties further down, because Kotlin initializes in
     * declaration order.
     */
    init {
        progressView = activity.findViewById(R.id.progressView)
        introCounterView = introLayout.findViewById(R.id.tvIntroCounter)
        introBackground = introLayout.findViewById(R.id.ivIntroBG)
        introSubject = introLayout.findViewById(R.id.ivIntroSubject)
        screenShotLayout = introLayout.findViewById(R.id.screenshotLayout)
    }

    /**
     * Posts to the main dispatcher, so callers may be on any thread.
     */
    override fun setProfilePath(path: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            menuView.setCustomProfilePath(path)
        }
    }

    /**
     * Unlike most show methods here, this one does not post to the UI thread and runs on the
     * caller's thread.
     */
    override fun showList(gameList: List<GameData2>) {
        menuView.setGameList(gameList)
    }

    override fun setPresenter(gamePresenter: GamePresenter) {
        this.gamePresenter = gamePresenter
    }

    /**
     * Showing goes through progressView.showMessage, but hiding just sets the view to GONE.
     */
    override fun showDownloadProgress(show: Boolean) {
        activity.runOnUiThread {
            if (show) {
                progressView.showMessage(activity.getString(R.string.downloading_content), true)
            } else {
                progressView.visibility = View.GONE
            }
        }
    }

    /**
     * Used by showNoInternetDialog to build the dialog texts.
     */
    fun getStringRes(resId: Int): String {
        return activity.getString(resId)
    }

    /**
     * With an intro, hides the other UI, builds the share screenshot and starts the countdown.
     * Without one, the level is handed to the surface at once. isReady is not read.
     */
    override fun showGame(gameData: GameData, withIntro: Boolean, isReady: Boolean) {
        activity.runOnUiThread {
            if (withIntro) {
                menuView.setGameMenuButtonVisibility(false)

                SettingsManager.getInstance(activity.applicationContext).playSound("sound.play.click")
                setStatusBarColor(Color.parseColor(gameData.highlightColor))

                shareView.animateVisibility(false, true)
                overlayView.hide()
                touchStartView.visibility = View.GONE

                introLayout.visibility = View.VISIBLE
                introLayout.alpha = 1f
                // "3" shows now, and the message below carries 2. With one second between steps, 2
                // and then 1 are shown, and the message carrying 0 starts the level three seconds
                // after this call.
                introCounterView.text = "3"

                // load intro screen images
                Log.e(TAG, "temp : ${gameData.subject_sequence}")
                // The cast throws ClassCastException if the entry at right_frame_index is not a
                // String.
                val path = gameData.subject_sequence[gameData.right_frame_index] as String
                val subjectBitmap = GameBitmapManager.loadBitmap(path, activity.applicationContext, gameData)

                val frameBitmap = GameBitmapManager.loadBitmap(gameData.frame_img, activity.applicationContext, gameData)
                val bgBitmap = GameBitmapManager.loadBitmap(gameData.bg_image, activity.applicationContext, gameData)
                // With no background image, the intro fills with the level's highlight color
                // instead.
                if (bgBitmap == null) {
                    introBackground.background = null
                    introBackground.setBackgroundColor(Color.parseColor(gameData.highlightColor))
                } else {
                    introBackground.setImageBitmap(bgBitmap)
                }
                // A null subject leaves the intro's previous image in place, while the screenshot
                // below is set to null and shows no subject.
                if (subjectBitmap != null) {
                    introSubject.setImageBitmap(subjectBitmap)
                }

                screenShotLayout.visibility = View.VISIBLE
                screenShotLayout.findViewById<ImageView>(R.id.ivScreenshotBG).setImageBitmap(bgBitmap)
                val context = activity.applicationContext
                val applicationInfo = context.applicationInfo
                val stringId = applicationInfo.labelRes
                // A labelRes of 0 means the app label is a literal string, not a resource.
                screenShotLayout.findViewById<TextView>(R.id.tvShareText).text =
                    if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
                screenShotLayout.findViewById<ImageView>(R.id.ivScreenshotSubject).setImageBitmap(subjectBitmap)
                screenShotLayout.findViewById<ImageView>(R.id.ivScreenshotFrame).setImageBitmap(frameBitmap)

                // Needs screenShotLayout to be laid out already, because createBitmap throws
                // IllegalArgumentException for a width or height of 0.
                val viewBitmap = Bitmap.createBitmap(screenShotLayout.width, screenShotLayout.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(viewBitmap)
                // A new ARGB_8888 bitmap is fully transparent, so it is filled with white when the
                // layout has no background.
                val backGround = screenShotLayout.background
                if (backGround != null) {
                    backGround.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }

                screenShotLayout.draw(canvas)

                // The finished bitmap is handed to the share task from a coroutine on the IO
                // dispatcher.
                GlobalScope.launch(Dispatchers.IO) {
                    ShareScreenshotTask(this@GameView, viewBitmap).execute()
                }

                animateIntroCounter()

                // what holds the next number to show, and obj carries the level through every
                // countdown step.
                val msg = Message()
                msg.what = 2
                msg.obj = gameData
                handlerTimer.sendMessageDelayed(msg, 1000)
            } else {
                introLayout.visibility = View.GONE
                applyGameData(gameData)
                setStatusBarColor(Color.parseColor(gameData.highlightColor))
            }
        }
    }

    /**
     * Copies the counts into the first list item with the same uId. If that item has at least two
     * right answers, the unlocked index moves past it. Example: item at i=4, initialIndex 3,
     * timesRight 2, so initialIndex becomes 5. The !! throws NullPointerException when timesRight
     * is null.
     */
    override fun updateLevelStats(gameDataObject: GameData2) {
        val gameAdapter = menuView.recyclerAdapter
        for (i in 0 until gameAdapter.gameList.size) {
            val item = gameAdapter.gameList.get(i)
            if (item.uId == gameDataObject.uId) {
                if (i + 1 > gameAdapter.initialIndex && gameDataObject.timesRight!! >= 2) {
                    gameAdapter.initialIndex = i + 1
                }
                item.timesRight = gameDataObject.timesRight
                item.timesPlayed = gameDataObject.timesPlayed
                break
            }
        }
        // A failed refresh is logged and swallowed, and the item counts stay updated.
        try {
            gameAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e(TAG, "Level list refresh failed", e)
        }
    }

    /**
     * The flag makes the end of the countdown pause the surface again.
     */
    override fun pauseGame() {
        this.paused = true
        gameSurface.pause()
    }

    override fun showCoins(coins: Int) {
        (coinsCountView as TextView).text = coins.toString()
    }

    override fun resumeGame() {
        this.paused = false
        gameSurface.resume()
    }

    /**
     * Each coin icon flies from the middle toward the coin counter. Icon n starts after n*100+650
     * ms, so the third icon starts at 850 ms. After the loop, counter equals the number of icons,
     * which delays the counter's own animation until after the last icon.
     */
    override fun showMessage(totalCoins: Int, message: String) {
        activity.runOnUiThread {
            // Kept hidden until the first fade starts, so the icons are not seen before their
            // delay.
            coinAnimationView.visibility = View.GONE

            var counter = 0
            val startX = coinAnimationView.width / 2
            val startY = coinAnimationView.height / 2

            val startXFloat = startX.toFloat()
            val startYFloat = startY.toFloat()
            for (iconView in coinAnimationView.children) {
                if (iconView.id == R.id.tvCoinsEarned) {
                    continue
                }

                // Every icon restarts from the middle and fully opaque, so repeated calls replay
                // the same animation.
                iconView.x = startXFloat
                iconView.y = startYFloat
                iconView.alpha = 1f

                iconView.animate()
                    .alpha(0f)
                    .setDuration(600)
                    .setStartDelay((counter * 100 + 650).toLong())
                    .withStartAction {
                        coinAnimationView.visibility = View.VISIBLE
                    }
                    .start()

                iconView.animate()
                    .translationX(coinsCountView.left.toFloat())
                    .translationY(coinsCountView.top.toFloat())
                    .setDuration(400)
                    .setStartDelay((counter++ * 100 + 650).toLong())
                    .start()
            }

            // The message appears at 650 ms through ShowViewRunnable and fades out over 400 ms
            // starting at 1300 ms.
            val messageView = coinAnimationView.findViewById<View>(R.id.tvCoinsEarned) as TextView
            messageView.text = message
            messageView.alpha = 1f
            messageView.x = startXFloat
            messageView.y = startYFloat

            messageView.animate()
                .alpha(0f)
                .setDuration(400)
                .setStartDelay(1300)
                .start()

            messageView.animate()
                .translationY(0f)
                .setStartDelay(650)
                .setDuration(1300)
                .withStartAction(ShowViewRunnable(messageView))
                .start()

            (coinsCountView as TextView).scaleX = 1.2f
            // The counter is enlarged to 1.2 around its center, then shrinks back to 1.
            coinsCountView.scaleY = 1.2f
            coinsCountView.pivotX = coinsCountView.width / 2f
            coinsCountView.pivotY = coinsCountView.height / 2f
            // The new total is written only when this animation ends, after the coins have
            // arrived.
            coinsCountView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(400)
                .setStartDelay((counter * 100 + 650).toLong())
                .withEndAction { coinsCountView.text = totalCoins.toString() }
                .start()
        }
    }

    /**
     * Side effect: when the menu is shown, the cropper view gets the first chance to consume the
     * back press, and the menu is hidden otherwise. Returns true whenever the menu was shown.
     */
    override fun onBackPressed(): Boolean {
        var isVisible = false
        if (menuView.isShown) {
            isVisible = true
            val imageCropChoose = menuView.imageCropChoose
            if (!imageCropChoose.cropperView.hide()) {
                menuView.hideMenu()
            }
        }

        return isVisible
    }

    /**
     * Only successful gallery or camera results that carry data are handled. GlobalScope.launch
     * without a dispatcher runs the crop on Dispatchers.Default, off the main thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val imageCropChoose = menuView.imageCropChoose
        if (resultCode == Activity.RESULT_OK && (requestCode == imageCropChoose.galleryRequestCode || requestCode == imageCropChoose.cameraRequestCode) && data != null) {
            GlobalScope.launch {
                imageCropChoose.handleImageCrop(data, requestCode)
            }
        }
    }

    /**
     * The color is stored on every API level so that closing the menu can restore it, but the
     * window only gets it on Lollipop and later. The translucent status flag is cleared because
     * window.statusBarColor has no effect while it is set.
     */
    fun setStatusBarColor(color: Int) {
        statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }

    /**
     * Shared by the surface for start and end events. onGameFinished runs on whatever thread the
     * surface uses, so its UI work goes through handlerGameComplete.
     */
    private val gameSurfaceListener = object : GameSurfaceListener {
        override fun onGameStart() {
            activity.runOnUiThread {
                overlayView.hide()
                animateTouchStartView(false)
                gameSurface.setDisableTouch(false)
                menuView.hideMenu()
            }
        }

        override fun onGameFinished(resultData: GameResultData) {
            // Touch stays off until handlerGameComplete turns it back on after 300 ms on failure
            // or 650 ms on success.
            gameSurface.setDisableTouch(true)
            gamePresenter.onGameComplete(resultData)
            if (resultData.isSuccess) {
                handlerGameComplete.sendEmptyMessageDelayed(1, 650)
            } else {
                handlerGameComplete.sendEmptyMessageDelayed(0, 300)
            }
        }
    }

    /**
     * Called on the no-intro path of showGame and at the end of the countdown.
     */
    private fun applyGameData(gameData: GameData) {
        menuView.setGameMenuButtonVisibility(true)
        SettingsManager.getInstance(activity.applicationContext).playSound("sound.play")
        gameSurface.setGameData(gameData)
    }

    /**
     * Handler() binds to the looper of the thread that constructs GameView, and each message runs
     * one countdown step.
     */
    private val handlerTimer: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var counter = msg.what
            val gameData = msg.obj as GameData

            val settingsManager = SettingsManager.getInstance(activity.applicationContext)
            if (settingsManager.soundEnabled) {
                settingsManager.playSound("sound.play.click")
            }

            // At 0 the intro fades out over 100 ms and the level starts.
            if (counter <= 0) {
                introLayout.animate()
                    .alpha(0f)
                    .setDuration(100)
                    .withEndAction { introLayout.setVisibility(View.GONE) }
                    .start()
                applyGameData(gameData)
                if (paused) {
                    gameSurface.pause()
                }
            } else {
                introCounterView.text = counter.toString()
                val newMsg = Message()
                // The number shown now is sent on one lower for the next second.
                newMsg.what = --counter
                newMsg.obj = gameData
                handlerTimer.sendMessageDelayed(newMsg, 1000)

                animateIntroCounter()
            }
        }
    }

    /**
     * what 0 is a failed game and brings back the start prompt. Any other value builds the result
     * overlay.
     */
    private val handlerGameComplete = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                animateTouchStartView(true)
            } else {
                val hasReward = gamePresenter.isGameReady()
                overlayView.alpha = 1f
                overlayView.visibility = View.VISIBLE
                // Both arrows start at slideOffset and slide to 0 over animDuration.
                overlayView.arrow1.translationX = overlayView.slideOffset
                overlayView.arrow2.translationX = overlayView.slideOffset
                overlayView.replayButton.alpha = 0f
                overlayView.replayButton.rotation = -50f
                overlayView.replayButton.animate().alpha(1f).setDuration(200).start()

                val resultAnimator = ObjectAnimator.ofFloat(overlayView.arrow1, "translationX", 0f)
                resultAnimator.duration = overlayView.animDuration
                resultAnimator.start()

                val actionAnimator = ObjectAnimator.ofFloat(overlayView.arrow2, "translationX", 0f)
                actionAnimator.duration = overlayView.animDuration
                actionAnimator.start()

                val rotationAnimator = ObjectAnimator.ofFloat(overlayView.replayButton, "rotation", 0f)
                // The replay button starts turning from -50 degrees after animDuration/1.2 ms, for
                // example 500 ms when animDuration is 600.
                rotationAnimator.startDelay = (overlayView.animDuration / 1.2).toLong()
                rotationAnimator.duration = overlayView.animDuration
                rotationAnimator.start()

                overlayView.arrow1.animate().alpha(1f).setDuration(100).start()
                // speedText pops in from 0.3 scale only when the presenter reports isGameReady.
                if (hasReward) {
                    overlayView.speedText.visibility = View.VISIBLE
                    overlayView.speedText.scaleX = 0.3f
                    overlayView.speedText.scaleY = 0.3f
                    overlayView.speedText.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .setStartDelay(overlayView.animDuration)
                        .start()
                } else {
                    overlayView.speedText.visibility = View.GONE
                }
                shareView.animateVisibility(true, true)
            }
            // Turns touch back on in both branches.
            gameSurface.setDisableTouch(false)
        }
    }

    /**
     * Passed to both menuView and overlayView, so buttons on either go to the same presenter
     * calls.
     */
    private val menuListener = object : MenuView.MenuViewListener {
        override fun onReplay() {
            menuView.hideMenu()
            gamePresenter.loadGameList()
        }

        override fun onNext() {
            gamePresenter.advance()
        }

        override fun onLevelSelected(index: Int) {
            gamePresenter.loadGameByIndex(index)

            val bundle = Bundle()
            // The same index is logged under two keys, both as strings.
            bundle.putString("index", java.lang.String.valueOf(index))
            bundle.putString("_game_select", index.toString())
            AnalyticsHelper.logEvent(activity.applicationContext, "select_item", bundle)
        }

        override fun onProfilePhotoChanged(bitmapSelected: Bitmap, frameBitmap: Bitmap) {
            gamePresenter.saveCustomGame(bitmapSelected, frameBitmap)
        }

        override fun onPlayCustom() {
            gamePresenter.loadCustomGame()
        }

        // On close, the stored color is reapplied, unless it is still white, which counts as
        // unset, so a white highlight is never restored. While a game is playing, opening pauses
        // the surface only when it shows the levels, and any close resumes it.
        override fun onMenuVisibilityChanged(menuOpen: Boolean, showLevels: Boolean) {
            if (!menuOpen && statusBarColor != Color.WHITE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = activity.window
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = statusBarColor
                }
            }
            if (gamePresenter.isGamePlaying()) {
                if (menuOpen) {
                    if (showLevels) {
                        gameSurface.pause()
                    }
                } else {
                    gameSurface.resume()
                }
            }
        }
    }

    /**
     * Comes after the listener properties so that fully built objects are registered. Moved above
     * them, it would register listeners that are not assigned yet.
     */
    init {
        gameSurface.setGameSurfaceListener(gameSurfaceListener)
        menuView.setMenuViewListener(menuListener)

        overlayView.setMenuViewListener(menuListener)

        // These keys match the playSound calls in showGame, applyGameData and handlerTimer.
        SettingsManager.getInstance(activity.applicationContext).loadSound("sound.play", R.raw.play_start)
        SettingsManager.getInstance(activity.applicationContext).loadSound("sound.play.click", R.raw.play_game)
    }

    /**
     * Each countdown number grows in from double size and fully transparent over 200 ms.
     */
    fun animateIntroCounter() {
        introCounterView.alpha = 0f
        introCounterView.scaleX = 2f
        introCounterView.scaleY = 2f
        introCounterView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    /**
     * Showing drops the view in from 40 px above and fades it up from 0.4 over 300 ms. Hiding acts
     * only when the view is shown.
     */
    private fun animateTouchStartView(show: Boolean) {
        if (show) {
            touchStartView.translationY = -40f
            touchStartView.alpha = 0.4f

            ObjectAnimator.ofFloat(touchStartView, "translationY", 0f).apply {
                duration = 300
                start()
            }

            ObjectAnimator.ofFloat(touchStartView, "alpha", 1f).apply {
                duration = 300
                start()
            }

            touchStartView.visibility = View.VISIBLE
        } else {
            if (touchStartView.isShown) {
                touchStartView.visibility = View.GONE
            }
        }
    }

    /**
     * A single OK card. The listener only returns fixed values and does nothing else.
     */
    override fun showNoInternetDialog() {
        val dialogConfig = DialogConfig(
            CardDialog.CardType.CARD_TYPE, R.drawable.ic_no_internet,
            getStringRes(R.string.game_no_internet_title),
            getStringRes(R.string.game_no_internet_summary),
            arrayOf(getStringRes(R.string.ok))
        )

        CardDialog(activity, dialogConfig, object : DialogListener {
            override fun onButtonClick(buttonText: String, identifier: Int): Boolean {
                return true
            }

            override fun shouldKeepOpen(): Boolean {
                return false
            }
        }).show()
    }

    companion object {
        private val TAG = GameView::class.java.simpleName
    }
}
