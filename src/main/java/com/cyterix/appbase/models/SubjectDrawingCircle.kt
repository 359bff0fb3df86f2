/*
 * Moves a subject bitmap round a circular orbit on a SurfaceView and judges its overlap with a
 * frame set on that orbit. drawSubject advances the angle on each move tick and draws the frame,
 * the bitmap and two marker circles; drawAndCheckHit judges and reports the overlap once per
 * round, then draws with success styling; drawOverlay resets the round.
 */
package com.cyterix.appbase.models

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.SurfaceView
import com.cyterix.appbase.data.GameData
import com.cyterix.appbase.data.GameResultData
import com.cyterix.appbase.data.MoveCircle

class SubjectDrawingCircle(surfaceView: SurfaceView, gameData: GameData, frameDrawing: FrameDrawing, subjectDrawingListener: SubjectDrawingListener) : SubjectDrawing(surfaceView, gameData, frameDrawing, subjectDrawingListener) {
    private var posX = 0
    private var posY = 0
    /**
     * Set by the first drawAndCheckHit of a round, so the overlap is judged and reported only
     * once.
     */
    private var touchChecked = false
    private var touchSuccess = false
    /**
     * Sizes only the red circle; the orbit itself uses orbitRadius.
     */
    private var radius = 0.toDouble()
    private val tag = SubjectDrawingCircle::class.java.simpleName
    /**
     * Set by drawOverlay and cleared on the first move of the round.
     */
    private var resetPending = true
    private val moveCircle = gameData.iMoveProperties as MoveCircle

    override fun drawAndCheckHit(eventX: Int, eventY: Int, canvas: Canvas): Boolean {
        // Uses gameData.right_frame_index rather than nextImageIndex, as drawSubject does.
        loadImage(gameData.right_frame_index)
        // Rectangle centred on (posX, posY); e.g. posX 500 and width 100 give left 450 and right
        // 550.
        val bitmapRect = Rect(posX - currentBitmap!!.width / 2, posY - currentBitmap!!.height / 2, posX - currentBitmap!!.width / 2 + currentBitmap!!.width, posY - currentBitmap!!.height / 2 + currentBitmap!!.height)

        if (!touchChecked) {
            val touchSuccess = isOverlapEnough(frameDrawing.bounds, bitmapRect)
            Log.d(tag, "isTouchSuccess $touchSuccess")
            this.touchSuccess = touchSuccess
            touchChecked = true
            listener.onResult(GameResultData(touchSuccess))
        }
        // E.g. framePosition.percent 25 gives angle 270, putting the frame orbitRadius to the left
        // of the orbit centre.
        val framePoint = framePoint()
        frameDrawing.drawWithSuccess(touchSuccess, framePoint.x, framePoint.y, canvas)


        currentBitmap?.let {
            it.let {
                // On success the bitmap is drawn horizontally centred on the frame instead of posX.
                val leftTopX = if (touchSuccess) framePoint.x.toFloat() else posX.toFloat()
                drawCurrentBitmap(canvas, leftTopX - it.width / 2, posY.toFloat() - it.height / 2)
            }
        }
        return true
    }

    /**
     * Resets the round, so the next tap is judged again, and draws its first frame.
     */
    override fun drawOverlay(canvas: Canvas) {
        touchChecked = false
        touchSuccess = false
        resetPending = true
        imageIndex = 0
        lastChangeTime = 0
        lastMoveTime = 0
        // 180 degrees puts the subject back at the bottom of the orbit.
        startAngle = roundStartAngle

        drawSubject(canvas)
        // Cleared only after drawSubject, so this call's frame draw still sees the old values.
        frameDrawing.glowBitmap = null
        frameDrawing.showAlternate = false
    }

    override fun drawSubject(canvas: Canvas) {
        loadImage(nextImageIndex())
        // Without a bitmap nothing is moved or drawn.
        if (currentBitmap == null) return
        if (isMoveReady()) {
            lastMoveTime = System.currentTimeMillis()

            val randomAppearData = moveCircle.getRandomAppearData()
            // The orbit advances only when no random appear data is returned; otherwise the
            // position stays as is.
            if (randomAppearData.isNullOrEmpty()) {
                if (posX > surfaceWidth || resetPending) {
                    posX = -currentBitmap!!.width
                    resetPending = false
                }

                val startX = percentToWidth(moveCircle.getXPos())
                radius = startX.toDouble()
                // The position uses the angle before it advances. E.g. pos_increment_px 20 on
                // orbitRadius 400 adds 0.05 rad, about 2.86 degrees, wrapped by % 360.
                val newPosition = orbitPoint(startAngle)
                posX = newPosition.x
                posY = newPosition.y
                // The next move is pos_increment_px further along the orbit.
                startAngle = (startAngle + Math.toDegrees(moveCircle.getPos_increment_px() / orbitRadius.toDouble()).toFloat()) % 360
            }
        }
        // The frame is drawn before the bitmap, so the bitmap lies on top.
        val framePoint = framePoint()
        frameDrawing.draw(framePoint.x, framePoint.y, canvas, gameData)

        drawCurrentBitmap(canvas, posX.toFloat() - currentBitmap!!.width / 2, posY.toFloat() - currentBitmap!!.height / 2)

        val linePaint = Paint().apply {
            color = Color.RED
            strokeWidth = 5f
            style = Paint.Style.STROKE
        }
        // Centred on the surface, not on the orbit centre taken from getXPos and getYPos.
        canvas.drawCircle(
            surfaceWidth / 2f,
            surfaceView.height / 2f,
            radius.toFloat(),
            linePaint
        )

// 원 그리기
        linePaint.color = Color.GREEN
        // The dot marks the bitmap's top-left corner rather than its centre.
        canvas.drawCircle(
            posX.toFloat() - currentBitmap!!.width / 2,
            posY.toFloat() - currentBitmap!!.height / 2,
            3f,
            linePaint
        )
    }

    /**
     * The point on the orbit at the angle. Subtracting 90 makes 0 degrees point up on screen.
     * Example: 180 gives 90°, cos 0, sin 1, so the point is 400 below the orbit's centre.
     */
    private fun orbitPoint(angleInDegrees: Float): Point {
        val startX = percentToWidth(moveCircle.getXPos())
        val startY = percentToHeight(moveCircle.getYPos())
        val angleInRadians = Math.toRadians(angleInDegrees.toDouble() - 90)
        val newX = Math.round((Math.cos(angleInRadians) * orbitRadius + startX).toFloat())
        val newY = Math.round((Math.sin(angleInRadians) * orbitRadius + startY).toFloat())
        return Point(newX, newY)
    }

    /**
     * The frame sits framePosition.percent of the way round the orbit from where a round starts.
     */
    private fun framePoint() = orbitPoint(roundStartAngle + framePosition.percent * 360 / 100f)

    private val roundStartAngle = 180.0f // 시작 각도 (도 단위)
    /**
     * Must come after roundStartAngle; initializers run top to bottom and would otherwise read 0.
     */
    private var startAngle = roundStartAngle
    /**
     * Pixel radius for every orbit point and for the per-move angle step.
     */
    private var orbitRadius = 400.0f // 궤도 반지름


}
