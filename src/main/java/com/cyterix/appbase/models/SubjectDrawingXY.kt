/*
 * Moves a subject bitmap over a SurfaceView and then judges whether the player stopped it on a
 * target frame. drawOverlay resets all per-round state and draws the first frame. drawSubject is
 * then called once per frame and moves the subject on when isMoveReady allows. The subject either
 * jumps between entries of randomAppearData or steps along a straight line from the from point to
 * the to point. drawAndCheckHit settles the result once, reports it to the listener and draws the
 * final pose. The methods share currentX/Y, targetX/Y, the step counters and firstCycleCompleted.
 */
package com.cyterix.appbase.models

import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.SurfaceView
import com.cyterix.appbase.data.GameData
import com.cyterix.appbase.data.GameResultData
import com.cyterix.appbase.data.MoveXY

class SubjectDrawingXY(
    surfaceView: SurfaceView,
    gameData: GameData,
    frameDrawing: FrameDrawing,
    subjectDrawingListener: SubjectDrawingListener
): SubjectDrawing(surfaceView, gameData, frameDrawing, subjectDrawingListener) {
    private val tag = SubjectDrawingXY::class.java.simpleName

    private var currentX = 0
    private var currentY = 0
    private var firstFrame = true

    /**
     * The cast throws if iMoveProperties is not a MoveXY.
     */
    private val moveProperties: MoveXY = gameData.iMoveProperties as MoveXY
    private var startTime = System.currentTimeMillis()

    /**
     * Counts the steps left on the current straight-line pass; when it reaches 0, drawSubject
     * recomputes the path and restarts from the start point.
     */
    private var remainingSteps = 0
    /**
     * The path endpoints are converted to pixels once, at construction.
     */
    private val startX = percentToWidth(moveProperties.fromX)
    private val startY = percentToHeight(moveProperties.fromY)
    private val endX = percentToWidth(moveProperties.toX)
    private val endY = percentToHeight(moveProperties.toY)

    private var stepX = 0
    private var stepY = 0

    var targetX = 0
    var targetY = 0
    var gameResult = GameResultData()
    var resultComputed = false


    var touchSuccess = false
    private var repeatCount = 0
    private var sequenceIndex = 0;
    /**
     * Remembers the last entry shown, so the target entry is not shown twice in a row.
     */
    private var lastShownIndex = -1
    /**
     * Set once the subject has run through its motion at least once; it is reported with the
     * result.
     */
    var firstCycleCompleted = false


    /**
     * Every per-round field is reset before drawing, so a new round never inherits hit or cycle
     * state from the last one.
     */
    override fun drawOverlay(canvas: Canvas) {
        Log.d(tag, "Inside reset and update")
        remainingSteps = 0
        startTime = System.currentTimeMillis()
        sequenceIndex = 0
        firstFrame = true
        resultComputed = false
        touchSuccess = false
        repeatCount = 0
        firstCycleCompleted = false
        imageIndex = 0
        lastChangeTime = 0
        lastMoveTime = 0

        drawSubject(canvas)
        frameDrawing.glowBitmap = null
        frameDrawing.showAlternate = false

    }

    override fun drawSubject(canvas: Canvas) {
        loadImage(nextImageIndex())

        currentBitmap?.let { bitmap ->
            var timeToMove = isMoveReady()
            if (timeToMove) {
                lastMoveTime = System.currentTimeMillis()

//       Check if random appear data is present
//       Multiple coordinates are given
                if (!moveProperties.randomAppearData.isNullOrEmpty()) {
                    val maxRandomIndex = moveProperties.randomAppearData!!.size
                    var currentRandomIndex: Int
                    // In linear mode the entries are shown in order and wrap to 0; with 3 entries
                    // the order is 0,1,2,0, and seeing index 0 again after the first frame marks a
                    // full cycle.
                    if (moveProperties.linearInRandomType) {
                        if (!firstFrame) {
                            if(sequenceIndex == 0){
                                firstCycleCompleted = true
                            }
                        }
                        firstFrame = false
                        currentRandomIndex = sequenceIndex
                        sequenceIndex++
                        if (sequenceIndex >= maxRandomIndex) {
                            sequenceIndex = 0
                        }
                    } else {
                        if (!firstFrame) {
                            firstCycleCompleted = true
                        }
                        currentRandomIndex = if (moveProperties.randomAppearData!!.size == 1) 0 else {
                            //Pick a random index
                            // Truncating spreads the picks evenly over 0..size-1.
                            val rand = (Math.random() * maxRandomIndex).toInt()
                            if (rand == framePosition.random_index) {
                                firstFrame = false
                            }
                            rand
                        }
                        // Counts consecutive picks that miss the target entry; the 7th miss in a
                        // row forces the target entry.
                        repeatCount = if (currentRandomIndex == framePosition.random_index) 0 else repeatCount + 1
                        if (repeatCount>6) {
                            Log.d(tag, "Exceeded random max count ${repeatCount}")
                            currentRandomIndex = framePosition.random_index
                            repeatCount = 0
                        }
                        // If the target entry was also the last one shown, step back one entry,
                        // wrapping to the last; with 4 entries and target 0, entry 3 is shown
                        // instead.
                        if(lastShownIndex == currentRandomIndex && gameData.framePosition!!.random_index == currentRandomIndex){
                            Log.d(tag, "Last shown index ${currentRandomIndex} was correct")
                            currentRandomIndex--
                            if(currentRandomIndex<0){
                                currentRandomIndex = maxRandomIndex-1;
                            }
                        }
                    }
                    // The target is always the random_index entry, while the subject is drawn at
                    // the picked entry.
                    targetX = percentToWidth(moveProperties.randomAppearData!!.get(gameData.framePosition!!.random_index).x)
                    targetY = percentToHeight(moveProperties.randomAppearData!!.get(gameData.framePosition!!.random_index).y)
                    currentX = percentToWidth(moveProperties.randomAppearData!!.get(currentRandomIndex).x)
                    currentY = percentToHeight(moveProperties.randomAppearData!!.get(currentRandomIndex).y)
                    lastShownIndex = currentRandomIndex
                } else {/**
                 * Not Random Appear Data
                 */
                    if (moveProperties.isStatic) {
                        // A static subject finishes a cycle once the image index has passed
                        // right_frame_index.
                        if (imageIndex > gameData.right_frame_index) {
                            firstCycleCompleted = true
                        }
                    } else {
                        if (!firstFrame && remainingSteps == 0) {
                            firstCycleCompleted = true
                        }
                    }
                    // On the first frame, or after leaving the right edge, the subject is parked
                    // one bitmap width left of the origin.
                    if (currentX > getSurfaceWidth() || firstFrame) {
                        currentX = -1 * currentBitmap!!.width
                        firstFrame = false
                    }
                    if (remainingSteps == 0) {
                        Log.d(tag, "On Repeat ${remainingSteps}")
                        // Steps are the straight-line distance divided by pos_increment_px and
                        // truncated, and each step is an integer split of the offset. From (0,0)
                        // to (300,400) with increment 10, the distance is 500, giving 50 steps of
                        // (6,8). At percent 40 the target is (120,160).
                        val dx = endX - startX
                        val dy = endY - startY
                        val distance = Math.sqrt((dx * dx + dy * dy).toDouble())
                        remainingSteps =
                            (distance / moveProperties.pos_increment_px).toInt()
                        // If the distance is shorter than one increment, there are 0 steps and
                        // stepX/stepY keep their previous values.
                        if (remainingSteps != 0) {
                            stepX = (endX - startX) / remainingSteps
                            stepY = (endY - startY) / remainingSteps
                        }
                        currentX = startX
                        currentY = startY
                        if (moveProperties.isStatic) {
                            targetX = currentX
                            targetY = currentY
                        } else {
                            targetX = (framePosition.percent / 100f * remainingSteps * stepX + currentX).toInt()
                            targetY = (framePosition.percent / 100f * remainingSteps * stepY + currentY).toInt()
                        }
                    }

                    // When x is less than one increment short of the target, it snaps onto the
                    // target. y snaps too if it is also just short. That frame then skips its
                    // advance.
                    var didReachRight = false
                    if (!moveProperties.isStatic) {
                        val offsetX = currentX - this.targetX
                        val offsetY = currentY - this.targetY

                        if (offsetX < 0 && Math.abs(offsetX) < moveProperties.pos_increment_px) {
                            Log.d(tag, "x is near :${offsetX} y :${offsetY}")
                            currentX = this.targetX
                            didReachRight = true
                            if (offsetY < 0) {
                                if (Math.abs(offsetY) < moveProperties.pos_increment_px) {
                                    Log.d(
                                        tag,
                                        "Adjusting position for x :${offsetX} y :${offsetY}"
                                    )
                                    currentY = this.targetY
                                }
                            }
                        }
                    }
                    if (remainingSteps > 0) {
                        remainingSteps--
                    }
                    if (didReachRight) {
                        timeToMove = false
                    }
                }
            }
            // The frame is drawn at the target, and the bitmap is centred on the current position.
            frameDrawing.draw(targetX,targetY, canvas, gameData)
            drawCurrentBitmap(
                canvas,
                (currentX.toFloat() - bitmap.width / 2),
                (currentY.toFloat() - bitmap.height / 2)
            )
            // The position advances after drawing, so each frame shows the position from before
            // the step.
            if (timeToMove) {
                currentX += stepX.toInt()
                currentY += stepY.toInt()
            }
        }
    }

    /**
     * The result is computed only once until drawOverlay resets it. Static subjects succeed when
     * the shown image is right_frame_index. Moving subjects succeed when their rect overlaps the
     * frame bounds enough. On success the right image is drawn snapped to the target. Returns
     * false only when no bitmap is loaded.
     */
    override fun drawAndCheckHit(x: Int, y: Int, canvas: Canvas): Boolean {
        currentBitmap?.let { bitmap ->
            val cLeft = (currentX - bitmap.width / 2)
            val cTop = (currentY - bitmap.height / 2)
            if(!resultComputed) {
                Log.d(tag,"Is first cycle completed : $firstCycleCompleted")
                if (moveProperties.isStatic) {
                    Log.d(tag,"Current image index $imageIndex")
                    touchSuccess = imageIndex == gameData.right_frame_index
                } else {
                    // The rect is built from the centred top-left corner, matching how drawSubject
                    // places the bitmap.
                    val moverRect = Rect(cLeft, cTop, (bitmap.width + cLeft), (bitmap.height + cTop))
                    touchSuccess = isOverlapEnough(frameDrawing.getBounds(), moverRect)
                }
                gameResult.isSuccess = touchSuccess
                gameResult.isFirstCycleCompleted = firstCycleCompleted
                Log.d(tag, "isTouchSuccess ${touchSuccess}")
                listener.onResult(gameResult)
                resultComputed = true
            }
            loadImage(if (touchSuccess) gameData.right_frame_index else imageIndex)
            frameDrawing.drawWithSuccess(
                touchSuccess,
                targetX,
                targetY,
                canvas
            )
            currentBitmap?.let {
                drawCurrentBitmap(
                    canvas,
                    (if (touchSuccess) targetX.toFloat() else currentX.toFloat()) - it.width / 2,
                    (if (touchSuccess) targetY.toFloat() else currentY.toFloat()) - it.height / 2
                )
            }
            return true
        }
        return false
    }
}
