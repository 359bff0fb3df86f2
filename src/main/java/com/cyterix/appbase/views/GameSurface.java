/*
 * Runs a game on a SurfaceView. A dedicated loop thread draws a background, the current
 * SubjectDrawing and a running timer each frame. Touch events and result callbacks change shared
 * flags that the loop reads on every pass. setGameData prepares the state, picks the subject
 * drawer by movement type and starts the loop through resume(), while pause() stops the loop
 * thread and joins it. When the subject drawer reports a result, ResultListener freezes the timer,
 * notifies the GameSurfaceListener and plays sound and vibration feedback.
 */
package com.cyterix.appbase.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cyterix.appbase.data.GameData;
import com.cyterix.appbase.data.GameResultData;
import com.cyterix.appbase.models.FrameDrawing;
import com.cyterix.appbase.models.GameBitmapManager;
import com.cyterix.appbase.models.SubjectDrawing;
import com.cyterix.appbase.models.SubjectDrawingCircle;
import com.cyterix.appbase.models.SubjectDrawingListener;
import com.cyterix.appbase.models.SubjectDrawingXY;

import app.core.common.sound.SettingsManager;
import app.core.main.DimenIds;
import app.analytics.DrawableIds;
import app.analytics.RawIds;

import java.util.concurrent.TimeUnit;

public final class GameSurface extends SurfaceView implements Runnable, View.OnTouchListener {

    public static final String TAG = GameSurface.class.getSimpleName();

    /**
     * volatile because run() reads it on the loop thread while pause() and resume() set it from
     * another thread.
     */
    public volatile boolean running;

    /**
     * Loop thread that executes run(); resume() replaces it on every call and pause() joins it.
     */
    public Thread thread;

    public GameSurfaceListener listener;

    /**
     * Base sleep per frame in milliseconds; setGameData divides it by the game's speed factor.
     */
    public final long frameDelay = 20L;

    /**
     * This and wrongAnswerSound are the keys under which the constructor loads the result sounds
     * and ResultListener plays them.
     */
    public final String rightAnswerSound = "sound.right.answer";

    public final String wrongAnswerSound = "sound.wrong.answer";

    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public final Paint timerFillPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public final Paint timerStrokePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GameSurface(Context context) {
        this(context, null);
    }

    /**
     * Reused every frame to scale the background bitmap onto the view.
     */
    public final Matrix matrix;

    public SubjectDrawing subjectDrawing;

    public float touchX;

    public float touchY;

    /**
     * Set by the first ACTION_DOWN of a round; while it is true and no restart is pending, each
     * frame runs hit checking at touchX/touchY.
     */
    public boolean touchStarted;

    /**
     * Set when another ACTION_DOWN arrives during a round; the next frame draws the overlay once
     * and then clears both this flag and touchStarted.
     */
    public boolean restartPending;

    /**
     * True from setGameData until a result is reported; resume() restarts the timer only while it
     * is true.
     */
    public boolean active;

    /**
     * While the timer is not paused, the loop shows the current time minus startTime, and
     * resetTimer shifts startTime back by elapsedTime so that time already counted is kept.
     */
    public long startTime;

    public long elapsedTime;

    public boolean paused;

    /**
     * Outcome of the last round; when it is true, the next resetTimer starts the timer from zero
     * instead of continuing it.
     */
    public boolean success;

    public final int backgroundRes = DrawableIds.ic_angel_bg_1;

    /**
     * Actual sleep per loop pass; for example, a speed factor of 2 gives 20 / 2 = 10 ms, so frames
     * come twice as often.
     */
    public long sleepMillis = frameDelay;

    public GameData gameData;

    /**
     * Blocks only the ACTION_DOWN handling; touch coordinates are still recorded.
     */
    public boolean disableTouch;

    public final float timerTextSize;

    public final SubjectDrawingListener resultListener;

    private final class ResultListener implements SubjectDrawingListener {

        @Override
        public void onResult(GameResultData resultData) {
          // Marking the game inactive keeps resume() from restarting the timer, and setting paused
          // freezes elapsedTime because the loop updates it only while paused is false.
          active = false;

          paused = true;

            // Stored so that the next resetTimer zeroes the timer after a success but lets it
            // continue after a failure.
            success = resultData.isSuccess();

            listener.onGameFinished(resultData);

            SettingsManager sp = SettingsManager.getInstance(getContext().getApplicationContext());

            sp.playSound( resultData.isSuccess() ? rightAnswerSound : wrongAnswerSound);
            if(resultData.isSuccess() == false){
                Vibrator v = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect exists only from API 26; older devices use the duration-only
                // call, and both paths vibrate for 180 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    v.vibrate(VibrationEffect.createOneShot(180, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(180);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int action = event != null ? event.getAction() : 0;

        // Touch coordinates
        touchX = event.getX();
        touchY = event.getY();

        Log.d(TAG, "On touch x=" + this.touchX + "," + "y=" + this.touchY);

        // Only ACTION_DOWN changes state: the first one in a round starts hit checking, and one
        // that arrives while touchStarted is already true restarts the round by resetting the
        // timer, requesting an overlay frame and sending onGameStart.
        if(action == MotionEvent.ACTION_DOWN){

            if(this.disableTouch ==true){
                return false;
            }

            this.restartPending = false;

            if (this.touchStarted == true) {
                this.resetTimer();

                this.restartPending = true;

                listener.onGameStart();

            }
            this.touchStarted = true;
        }
        // Returning false leaves the event unconsumed by this listener.
        return false;
    }

    public final Bitmap getScreenshot() {
        return this.getDrawingCache();
    }

    public final void setGameSurfaceListener(GameSurfaceListener gameSurfaceListener) {
        this.listener = gameSurfaceListener;
    }

    /**
     * Thread runnable for game loop
     */
    @Override
    public void run() {

        // pause() clears running, so the loop ends at the first check after the current frame.
        while (this.running == true) {
            final SurfaceHolder holder = this.getHolder();

            if (!holder.getSurface().isValid()) {
                // Holder not ready yet
                Log.d(TAG, ("Holder is not valid"));
                continue;
            }

            try {
                // Reduce FPS
                Thread.sleep(this.sleepMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // lockCanvas can return null; the frame is then skipped, although the sleep has
            // already happened.
            Canvas canvas = getHolder().lockCanvas();

            if (canvas != null) {

                Bitmap bitmap = null;

                if (this.gameData != null) {
                    bitmap = GameBitmapManager.loadBitmap(this.gameData.getBg_image(), this.getContext(), this.gameData);
                }

                // Without a background bitmap, the frame is cleared with the game's highlight
                // colour instead.
                if (bitmap == null) {
                    canvas.drawColor(Color.parseColor(gameData.getHighlightColor()));
                } else {
                    RectF src = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                    RectF dst = new RectF(0.0f, 0.0f, (float) this.getWidth(), (float) this.getHeight());

                    // FILL stretches the bitmap to the full view size without keeping its aspect
                    // ratio.
                    this.matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    this.matrix.postTranslate(0.0f, 0.0f);
                    canvas.drawBitmap(bitmap, this.matrix, bitmapPaint);
                }

                // Each frame does exactly one of overlay, hit-check or plain subject drawing; a
                // pending restart takes priority and lasts a single frame.
                if (this.restartPending == true) {

                    this.restartPending = false;
                    this.touchStarted = false;
                    if (this.subjectDrawing != null) {
                        this.subjectDrawing.drawOverlay(canvas);
                    }

                } else if (this.touchStarted == true) {
                    // Touch started
                    if (this.subjectDrawing != null) {
                        this.subjectDrawing.drawAndCheckHit((int) this.touchX, (int) this.touchY, canvas);
                    }

                } else {
                    if (this.subjectDrawing != null) {
                        this.subjectDrawing.drawSubject(canvas);
                    }
                }

                if (paused == false) {
                  elapsedTime = System.currentTimeMillis() - this.startTime;
                }
                // Splits elapsedTime into parts. For example, 83045 ms gives totalMinutes 1,
                // minutes 1, totalSeconds 83, seconds 83 - 60 = 23 and millis 83045 - 83000 = 45.
                // The hours value serves only to bring minutes below 60.
                long hours = TimeUnit.MILLISECONDS.toHours(this.elapsedTime);
                long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(this.elapsedTime);
                long minutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours);
                long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(this.elapsedTime);
                long seconds = totalSeconds - TimeUnit.MINUTES.toSeconds(totalMinutes);
                long millis = TimeUnit.MILLISECONDS.toMillis(this.elapsedTime) - TimeUnit.SECONDS.toMillis(totalSeconds);

                // Millis print as three digits, e.g. 45 gives "01:23:045".
                String format = "%02d:%02d:%03d";
                Object[] args = new Object[]{minutes, seconds, millis};
                String time_text = String.format(format, args);

                // Centres the text horizontally and puts its vertical centre one text size above
                // the bottom edge.
                int x= canvas.getWidth()/2;
                int y= (int)(canvas.getHeight() -  timerTextSize*1.0f);
                float length = timerFillPaint.measureText(time_text);

                // Vertical centering offset of the text
                float spaceLength = (timerFillPaint.ascent() + timerFillPaint.descent()) / 2.0f;
                int widthCenter = (int)(length/2.0f);

                x = x - widthCenter;

                // Fill first, then outline
                canvas.drawText(time_text, x,y-spaceLength,timerFillPaint);
                canvas.drawText(time_text, x,y-spaceLength,timerStrokePaint);

                // Posting releases the lock taken by lockCanvas and shows the frame.
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }

    public final void pause() {
        Log.d(TAG, "pause()");
        // Must be called from a thread other than the loop thread, because join() on the current
        // thread never returns.
        this.running = false;
        this.paused = true;

        // Interrupts are ignored and the join is retried, so pause() returns only after the loop
        // thread has ended.
        while (true) {
            try {
                if (this.thread != null) {
                    this.thread.join();
                }
                return;
            } catch (InterruptedException e) {
                continue;
            }
        }
    }

    public final void resume() {

        Log.d(TAG, "resume()");

        // Set before the thread starts so that run() does not exit at once.
        this.running = true;

        // Resetting here continues the timer from the stored elapsedTime, so time spent paused is
        // not counted.
        if (this.active == true) {
            this.resetTimer();
        }

        // Start new thread
        this.thread = new Thread(this);

        // Each call starts another loop thread, so calls to resume() are expected to alternate
        // with pause().
        if (this.thread != null) {
            this.thread.start();
        }
    }

    /**
     * Set game data to the SubjectDrawing, then resume the game start
     */
    public final void setGameData(GameData gameData) {
        this.gameData = gameData;

        // Frame drawer layer
        Context context = this.getContext();
        FrameDrawing frameDrawing = new FrameDrawing(context, gameData);

        // Clears touch state and zeroes the timer for the new round; success is cleared before
        // resetTimer so the timer continues from the zeroed elapsedTime.
        this.restartPending = false;
        this.touchStarted = false;
        this.startTime = System.currentTimeMillis();
        this.elapsedTime = 0;

        this.success = false;
        this.resetTimer();

        // Set subject drawer
        switch (gameData.getMovementType()) {
            // Both drawers get this surface, the game data, the frame drawer and the shared
            // resultListener, through which the round's outcome is reported.
            case XY:
              this.subjectDrawing = new SubjectDrawingXY(this, gameData, frameDrawing, resultListener);
                break;
            case CIRCLE:
              this.subjectDrawing = new SubjectDrawingCircle(this, gameData, frameDrawing, this.resultListener);
                break;
        }

        this.active = true;

        this.sleepMillis = (long) (this.frameDelay / gameData.getSpeedFactor());

        // Start the game
        this.resume();

        // The touch listener is attached once the loop is running; listener must already be set
        // through setGameSurfaceListener, because onGameStart is called on it directly.
        this.setOnTouchListener(this);

        listener.onGameStart();


    }

    /**
     * Continues the timer by back-dating startTime: for example, with 5000 ms elapsed, startTime
     * becomes now - 5000, so the next frame shows just over 5 s. After a success, it instead
     * restarts from zero and clears success.
     */
    public final void resetTimer(){
      this.paused = false;
      this.startTime = System.currentTimeMillis() - this.elapsedTime;

      if (this.success == true) {
        this.success = false;
        this.startTime = System.currentTimeMillis();
        this.elapsedTime = 0;
      }

    }

    public GameSurface(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.matrix = new Matrix();
      this.resultListener = new ResultListener();
        // Loads both result sounds under their keys so that ResultListener can play them by key.
        SettingsManager sp = SettingsManager.getInstance(this.getContext().getApplicationContext());
        sp.loadSound( this.rightAnswerSound, RawIds.right_answer);
        sp.loadSound( this.wrongAnswerSound, RawIds.wrong_answer);

        // Both timer paints use this size, and the loop also uses it to place the text above the
        // bottom edge.
        this.timerTextSize =               this.getResources().getDimension(DimenIds.game_timer_size);

        this.timerFillPaint.setStyle(Paint.Style.FILL);
        this.timerFillPaint.setColor(Color.parseColor("#e5ff34"));
        this.timerFillPaint.setTextSize(timerTextSize);


        // The second paint draws the same text as a 2 px outline over the fill.
        this.timerStrokePaint.setStyle(Paint.Style.STROKE);
        this.timerStrokePaint.setStrokeWidth(2.0f);
        this.timerStrokePaint.setColor(Color.parseColor("#373737"));
        this.timerStrokePaint.setTextSize(timerTextSize);
    }

    public final boolean getDisableTouch() {
        return this.disableTouch;
    }

    public final void setDisableTouch(boolean value) {
        this.disableTouch = value;
    }

}
