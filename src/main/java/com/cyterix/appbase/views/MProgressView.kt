/*
 * Shows a loading indicator with two animations: a spinning image and a frame-by-frame image. Both
 * start as soon as the view is built. showMessage then sets the optional overlay and message and
 * makes the whole view visible.
 */
package com.cyterix.appbase.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyterix.appbase.R

/**
 * Custom view for showing progress indicator
 */
class MProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val rotateImage: ImageView
    private val sequenceImage: ImageView
    private val overlayView: View
    private val messageText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.progress_bar_view, this, true)

        rotateImage = findViewById(R.id.progressRotate)
        sequenceImage = findViewById(R.id.progressSeq)
        overlayView = findViewById(R.id.overlay)
        messageText = findViewById(R.id.tvMessage)

        sequenceImage.setBackgroundResource(R.drawable.loader_running)

        // Turns through 360 degrees in 3 seconds, reversing direction on each repeat, forever.
        val rotateAnim = ObjectAnimator.ofFloat(rotateImage, View.ROTATION, 0f, 360f).apply {
            duration = 3000
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
        rotateAnim.start()

        // The cast requires the loader_running drawable to be an AnimationDrawable.
        val frameAnim = sequenceImage.background as AnimationDrawable
        frameAnim.start()
    }

    /**
     * The overlay shows only when requested, tinted with overlayColor. An empty msg hides the text
     * instead of showing a blank line.
     */
    fun showMessage(msg:String, showOverlay: Boolean = false, overlayColor: Int = Color.parseColor("#33000000")) {
        if (showOverlay) {
            overlayView.visibility = VISIBLE
            overlayView.setBackgroundColor(overlayColor)
        } else {
            overlayView.visibility = GONE
        }

        if(msg.isEmpty()){
            messageText.visibility = GONE
        }
        else{
            messageText.visibility = VISIBLE
            messageText.text = msg
        }
        visibility = VISIBLE
    }
}
