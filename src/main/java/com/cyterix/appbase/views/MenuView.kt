/*
 * Shows the game's menu overlay and sends the player's choices back to a host object through
 * MenuViewListener. All buttons share one click listener, which switches on the view id. The
 * profile photo goes through ImageCropChooser: a tap opens a camera/gallery popup, and the cropped
 * image comes back through cropperViewListener, which resizes it, shows it on the button and
 * passes it to the host. The external game-menu button and the overlay take turns being visible:
 * showMenu hides the button, hideMenu brings it back. setMenuViewListener and setGameMenuButton
 * must be called before any interaction, because both fields are lateinit and reading them unset
 * throws.
 */
package com.cyterix.appbase.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyterix.baseui.image.BitmapUtil
import app.analytics.AnalyticsHelper
import com.cyterix.appbase.R
import com.cyterix.appbase.activities.ActivityFeedback
import app.game.presenter.LevelAdapter
import app.db.GameData2
import app.db.SharedPrefUtilKt as GamePreferences
import com.cyterix.baseui.crop.ImageCropChooser
import app.dialog.InputDialog
import app.deviceinfo.DisplayInfo
import com.cyterix.baseui.image.ImageCropperView
import app.ui2.PopupMenu
import com.cyterix.media.sound.SoundFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Builds its child views from R.layout.view_menu in init, so all non-lateinit view fields are set
 * by the time construction finishes.
 */
class MenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    interface MenuViewListener {

        fun onLevelSelected(level: Int)

        fun onReplay()

        fun onNext()

        fun onProfilePhotoChanged(roundedBitmap: Bitmap, frameBitmap: Bitmap)

        /**
         * hideMenu always sends (false, false), and showMenu sends (true, showLevels).
         */
        fun onMenuVisibilityChanged(show: Boolean, levels: Boolean)

        fun onPlayCustom()

    }

    /**
     * Set only through setMenuViewListener; the safe-call operators do not stop an unset lateinit
     * from throwing UninitializedPropertyAccessException.
     */
    private lateinit var menuViewListener: MenuViewListener

    /**
     * External button supplied by setGameMenuButton; showMenu, hideMenu and
     * setGameMenuButtonVisibility all read it, so it must be set first.
     */
    private lateinit var gameMenuBtn: View

    private val levelsRecyclerView: RecyclerView
    /**
     * Created only by setGameList; reading it before that call throws.
     */
    lateinit var recyclerAdapter: LevelAdapter

    private val levelsContainer: View
    private val btnReplay: ImageButton
    private val btnNext: ImageButton
    private val btnMenu: ImageButton
    private val btnShare: ImageButton
    private val btnAudio: ImageButton
    private lateinit var btnProfilePhoto: ImageButton
    private val btnPlayCustom: ImageButton

    private lateinit var imageCropperView: ImageCropperView
    /**
     * Built in init with btnProfilePhoto as the popup anchor and imageCropperView as the cropping
     * surface.
     */
    lateinit var imageCropChoose: ImageCropChooser

    /**
     * Dispatches on the clicked view's id; a registered view whose id has no branch does nothing
     * when clicked.
     */
    private val buttonClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btnCloseMenu -> {
                    hideMenu()
                }

                R.id.btnReplay -> {
                    menuViewListener?.onReplay()

                }

                R.id.btnNext -> {
                    menuViewListener?.onNext()

                }

                R.id.btnMenu -> {
                    toggleLevels()
                }

                // Flips the current mute state and stores it with commit, which writes
                // synchronously before the icon is refreshed.
                R.id.btnAudio -> {
                    val isMutedCur = SoundFactory.getInstance(context).isMute
                    val soundFactory = SoundFactory.getInstance(context)
                    val isMute = !isMutedCur
                    val editor = soundFactory.context.getSharedPreferences("pref.sound.factory", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("isMute", isMute)
                    editor.commit()
                    // sounds are loaded again when the audio is switched back on
                    if (!isMute) {
                        // Turning sound back on reloads every name/resource pair held in soundMap.
                        for ((name, resId) in soundFactory.soundMap) {
                            soundFactory.loadSound(name, resId)
                        }
                    }
                    updateAudioIcon()
                }

                // Puts the cancel image into the cropper and hides the cropper, so a half-finished
                // crop is not left on screen while the source popup is toggled.
                R.id.btnProfilePhoto -> {
                    val cropChooser = imageCropChoose
                    val cropperView = cropChooser.cropperView
                    val cancelBitmap = BitmapFactory.decodeResource(cropChooser.context.resources, com.cyterix.baseui.R.drawable.crop_cancel)
                    cropperView.showImage(cancelBitmap, true)
                    cropChooser.cropperView.visibility = View.INVISIBLE
                    if (cropChooser.popupMenu == null) {
                        // The icons and titles arrays line up by index: camera first, gallery
                        // second.
                        val icons = intArrayOf(com.cyterix.baseui.R.drawable.pop_up_add_photo_camera, com.cyterix.baseui.R.drawable.pop_up_add_photo_gallery)
                        val titles = intArrayOf(com.cyterix.baseui.R.string.pop_up_add_photo_cam, com.cyterix.baseui.R.string.pop_up_add_photo_gallery)
                        cropChooser.popupMenu = PopupMenu(cropChooser.context, cropChooser.anchorView, icons, titles, false, cropChooser.popupListener)
                    }
                    // Never null at this point, because the branch above creates the popup when it
                    // is missing; that happens only once per chooser.
                    val popupMenu = cropChooser.popupMenu!!
                    val anchorView = cropChooser.anchorView
                    // toggles the photo source popup
                    if (popupMenu.showing) {
                        popupMenu.popup.dismiss()
                        popupMenu.showing = false
                    } else {
                        popupMenu.anchor = anchorView
                        popupMenu.tag = null
                        popupMenu.show()
                    }
                }

                R.id.btnPlayCustom -> {
                    hideMenu()
                    menuViewListener?.onPlayCustom()
                }

                R.id.tvProfileName -> {
                    showNameDialog()
                }

                R.id.btnHelp -> {
                    openHelp()
                }

            }
        }
    }

    /**
     * Receives the cropped image from ImageCropperView and clamps its width between a minimum
     * dimension and half the display's shorter side. For example, with a 100 px minimum, a 60 px
     * crop becomes 100; on a 1080x1920 display the maximum is 540, so an 800 px crop becomes 540.
     */
    private val cropperViewListener = object : ImageCropperView.CropResultListener {

        override fun onCropped(croppedBitmap: Bitmap) {

            val minImageSize = resources.getDimension(R.dimen.menu_profile_photo_min_width).toInt()
            var imageSize = croppedBitmap.width
            if (imageSize < minImageSize) {
                imageSize = minImageSize
            } else {
                val displayInfo = DisplayInfo.getInstance(context)
                val maxImageSize = Math.min(displayInfo.longSide, displayInfo.shortSide) / 2
                if (imageSize > maxImageSize) {
                    imageSize = maxImageSize
                }
            }

            val strokeWidth = resources.getDimension(R.dimen.game_profile_photo_frame_size).toInt()
            // The photo is drawn square at the clamped size with a zero stroke width, while the
            // frame is larger by strokeWidth. With a 540 size and a 12 px stroke, the frame is
            // 552.
            val roundedBitmap = BitmapUtil.roundedBitmap(croppedBitmap, imageSize, imageSize, false, resources.getColor(R.color.menu_profile_photo_stroke), 0)
            val decodeResource = BitmapFactory.decodeResource(resources, R.drawable.custom_game_frame_transparent)
            val frameBitmap = BitmapUtil.roundedBitmap(decodeResource, imageSize + strokeWidth, imageSize + strokeWidth, true, resources.getColor(R.color.white), strokeWidth)

            btnProfilePhoto.setImageBitmap(roundedBitmap)

            // The host receives both bitmaps; only the rounded one is shown on the button here.
            menuViewListener?.onProfilePhotoChanged(roundedBitmap, frameBitmap)

        }

    }

    init {
        // Inflation must come before any findViewById below, or those lookups would return null.
        LayoutInflater.from(context).inflate(R.layout.view_menu, this)

        levelsRecyclerView = findViewById(R.id.levelsRecyclerView)
        levelsContainer = findViewById(R.id.levelsContainer)
        btnReplay = findViewById(R.id.btnReplay)
        btnNext = findViewById(R.id.btnNext)
        btnMenu = findViewById(R.id.btnMenu)
        btnShare = findViewById(R.id.btnShare)
        btnAudio = findViewById(R.id.btnAudio)
        btnProfilePhoto = findViewById(R.id.btnProfilePhoto)
        btnPlayCustom = findViewById(R.id.btnPlayCustom)

        imageCropperView = findViewById(R.id.imageCropperView)
        imageCropChoose = ImageCropChooser(btnProfilePhoto, imageCropperView)
        // Routes crop results to cropperViewListener, which scales the image and notifies the
        // host.
        imageCropChoose.cropperView.setCropperViewListener(cropperViewListener)

        findViewById<View>(R.id.btnCloseMenu).setOnClickListener(buttonClickListener)

        findViewById<ShareView>(R.id.shareView).setShareContent(resources.getString(R.string.share_game_content))

        btnReplay.setOnClickListener(buttonClickListener)
        btnNext.setOnClickListener(buttonClickListener)
        btnMenu.setOnClickListener(buttonClickListener)
        btnShare.setOnClickListener(buttonClickListener)
        findViewById<View>(R.id.btnHelp).setOnClickListener(buttonClickListener)
        btnProfilePhoto.setOnClickListener(buttonClickListener)
        btnAudio.setOnClickListener(buttonClickListener)
        btnPlayCustom.setOnClickListener(buttonClickListener)
        findViewById<View>(R.id.tvProfileName).setOnClickListener(buttonClickListener)

        // Sets the audio icon and the name label from their stored state, so the menu is correct
        // before it is first shown.
        updateAudioIcon()
        updateProfileName()
    }

    /**
     * Makes the external game-menu button visible again, collapses the overlay with GONE and tells
     * the host both flags are false.
     */
    fun hideMenu() {
        gameMenuBtn?.visibility = View.VISIBLE
        visibility = View.GONE
        menuViewListener?.onMenuVisibilityChanged(false, false)
    }

    fun setGameMenuButton(gameMenuBtn: View) {
        this.gameMenuBtn = gameMenuBtn

        // Tapping the external button opens the menu with the levels grid expanded.
        this.gameMenuBtn?.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                showMenu(true)
            }
        })
    }

    /**
     * A non-null path, including an empty one, counts as a custom profile: the custom-play button
     * is shown even if decoding later fails. A null path resets the button to the placeholder
     * icon.
     */
    fun setCustomProfilePath(customProfilePath: String?) {
        if (customProfilePath != null) {
            AnalyticsHelper.logEvent(context, "select_content", Bundle().apply {
                putString("screen_name", "menu")
                putString("success", "1")
            })
            btnPlayCustom.visibility = View.VISIBLE
            // Decodes and rounds the bitmap on GlobalScope's default dispatcher, then switches to
            // Main for the view changes. If decodeFile returns null, the button image is left as
            // it was.
            GlobalScope.launch {
                var roundedBitmap: Bitmap? = null
                var bitmap = BitmapFactory.decodeFile(customProfilePath)
                if (bitmap != null) {
                    // The menu_profile_photo_stroke dimension is passed as the last argument, as
                    // the stroke width.
                    val radius = resources.getDimension(R.dimen.menu_profile_photo_stroke).toInt()
                    roundedBitmap = BitmapUtil.roundedBitmap(bitmap, bitmap.width, bitmap.height, true, resources.getColor(R.color.white), radius)
                }

                if (roundedBitmap != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        showTip()
                        btnProfilePhoto.setImageBitmap(roundedBitmap)
                    }
                }

            }

        } else {
            btnPlayCustom.visibility = View.GONE
            btnProfilePhoto.setImageResource(R.drawable.profile_icon_dummy)
        }
    }

    fun setGameList(list: List<GameData2>) {
        // The levels grid has four columns, and a new layout manager and adapter replace the old
        // ones on each call.
        levelsRecyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerAdapter = LevelAdapter(context, list, object : LevelAdapter.LevelClickListener {
            // Notifies the host before hiding the menu, so onLevelSelected arrives before
            // onMenuVisibilityChanged(false, false).
            override fun onLevelClick(level: Int) {
                menuViewListener?.onLevelSelected(level)
                hideMenu()
            }

        })
        levelsRecyclerView.adapter = recyclerAdapter
    }

    fun setMenuViewListener(menuViewListener: MenuViewListener) {
        this.menuViewListener = menuViewListener
    }

    fun showMenu(showLevels: Boolean) {
        gameMenuBtn?.visibility = View.GONE
        visibility = View.VISIBLE
        menuViewListener?.onMenuVisibilityChanged(true, showLevels)
        if (showLevels) {
            setLevelsVisibility(true)
        } else {
            setLevelsVisibility(false)
        }

        // Starts fully flattened and transparent so the 150 ms animation grows the panel
        // vertically while fading it in.
        scaleY = 0f
        alpha = 0f

        animate().scaleY(1f).alpha(1f).setDuration(150).start()

        showTip()

        AnalyticsHelper.logScreenView(context, Bundle().apply {
            putString("screen_name", "menu")
        })
    }

    /**
     * Requires the view's context to be an Activity, because the cast throws otherwise. Hiding
     * only collapses the container and leaves the window flags and status bar colour as they were.
     */
    private fun setLevelsVisibility(show: Boolean) {
        if (show) {
            val activity = context as Activity
            val color = resources.getColor(R.color.menu_overlay_bg)
            // colours the status bar behind the opened levels overlay
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = activity.window
                // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
                // statusBarColor take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = color
            }
            levelsContainer.visibility = View.VISIBLE
            // The selected state marks the menu button as toggled on while the levels grid is
            // open.
            btnMenu.isSelected = true
        } else {
            levelsContainer.visibility = View.GONE
            btnMenu.isSelected = false
        }
    }

    private fun openHelp() {
        val intent = Intent(context, ActivityFeedback::class.java)
        context.startActivity(intent)

        AnalyticsHelper.logScreenView(context, Bundle().apply {
            putString("screen_name", "help")
        })
    }

    private fun showNameDialog() {
        val currentName = GamePreferences.getCustomProfileName(context.applicationContext)
        // Offers a single OK button and pre-fills the field with the stored name.
        InputDialog(context, arrayOf(getStringById(R.string.ok)), getStringById(R.string.menu_enter_name), getStringById(R.string.menu_enter_name_hint), currentName, object : InputDialog.InputDialogListener {
            override fun shouldKeepOpen(): Boolean {
                return false
            }

            override fun onButtonClick(value: String?, buttonIndex: Int): Boolean {
                // A null or empty entry saves nothing, which keeps the current label.
                if (!value.isNullOrEmpty()) {
                    // Saves under "game.custom.profile.name", then rereads through
                    // getCustomProfileName to refresh the label.
                    GamePreferences.saveString(context, "game.custom.profile.name", value)
                    updateProfileName()

                    AnalyticsHelper.logEvent(context, "select_content", Bundle().apply {
                        putString("screen_name", "menu")
                        putString("success", "1")
                        putString("_dpName", value)
                    })
                }

                return true
            }

        }).show()
    }

    private fun getStringById(resId: Int): String {
        return context.getString(resId)
    }

    private fun updateProfileName() {
        val name = GamePreferences.getCustomProfileName(context.applicationContext)
        val tvProfileName = findViewById<TextView>(R.id.tvProfileName)
        // With no stored name, the label falls back to the enter-name prompt, which stays tappable
        // to open the dialog.
        if (name.isNullOrEmpty()) {
            tvProfileName.setText(R.string.menu_enter_name)
        } else {
            tvProfileName.text = name
        }
    }

    private fun toggleLevels() {
        // isShown is also false when any ancestor is hidden, so in that case this call opens the
        // levels grid.
        setLevelsVisibility(!levelsContainer.isShown)
    }

    /**
     * Only reflects SoundFactory's current mute flag; the audio click handler calls it after
     * changing that flag.
     */
    private fun updateAudioIcon() {
        val isMuted = SoundFactory.getInstance(context).isMute

        val resId = if (isMuted) {
            R.drawable.img_audio_off
        } else {
            R.drawable.img_audio_on
        }

        btnAudio.setImageResource(resId)
    }

    /**
     * Runs from showMenu and after a custom photo loads. Once a custom profile path is stored, the
     * tip is hidden and nothing is animated.
     */
    fun showTip() {

        val tipView = findViewById<View>(R.id.tvTip)

        if (!GamePreferences.getCustomProfilePath(context).isNullOrEmpty()) {
            tipView.visibility = View.GONE
            return
        }

        //tip and popUp
        val moveXPos = -50f

        tipView.animate()
                .translationXBy(moveXPos)
                .setDuration(300)
                .setStartDelay(20)
                .withEndAction {
                    tipView.animate()
                            .translationXBy(moveXPos * -1)
                            .setDuration(300)
                            .start()
                }
                .start()

        val closePopupView = findViewById<View>(R.id.closePopUp)

        closePopupView.animate()
                .translationXBy(moveXPos)
                .setDuration(300)
                .setStartDelay(20)
                .withEndAction {
                    closePopupView.animate()
                            .translationXBy(moveXPos * -1)
                            .setDuration(300)
                            .start()
                }
                .start()

        // Tapping the tip does the same as tapping the profile photo button, which opens the photo
        // source popup.
        tipView.setOnClickListener {
            btnProfilePhoto.callOnClick()
        }
    }

    /**
     * Needs setGameMenuButton to have run, because gameMenuBtn is lateinit.
     */
    fun setGameMenuButtonVisibility(isVisible: Boolean) {
        gameMenuBtn?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
