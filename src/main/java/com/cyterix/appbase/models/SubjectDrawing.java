/*
 * Base for drawing a game's moving subject on a SurfaceView and deciding hits. It steps through
 * the subject image sequence on a timer and loads the current image through GameBitmapManager. It
 * also converts percentages of the surface into pixels, gates movement by the game's delay and
 * speed factor, and scores the overlap of two rectangles against the game's threshold. Subclasses
 * implement the drawing and the hit check and report results through the listener.
 */
package com.cyterix.appbase.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceView;

import com.cyterix.appbase.data.FramePosition;
import com.cyterix.appbase.data.GameData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class SubjectDrawing {
    public final ArrayList<String> imageSequence;
    public final Paint paint;
    public final FramePosition framePosition;

    public final SurfaceView surfaceView;
    public final GameData gameData;
    public final FrameDrawing frameDrawing;
    public final SubjectDrawingListener listener;

    public final Context context;
    public int imageIndex;
    public Bitmap currentBitmap;
    public long lastChangeTime;
    public long lastMoveTime;

    /**
     * Uses the live view size, which is 0 before layout. Example: 25 percent of a 1080-pixel width
     * is 270, with fractions truncated.
     */
    public final int percentToWidth(int percent) {
        return (int) ((float) percent / 100.0F * (float) this.getSurfaceWidth());
    }

    public final int percentToHeight(int percent) {
        return (int) ((float) percent / 100.0F * (float) this.surfaceView.getHeight());
    }

    /**
     * start and end are the left and top of the bitmap. loadImage must have set currentBitmap
     * first, or this throws NullPointerException.
     */
    public final void drawCurrentBitmap(Canvas c, float start, float end) {
        if (c == null) {
            Intrinsics.checkNotNullParameter(null, "canvas");
			throw null;
        } else {
            Bitmap bitmap = this.currentBitmap;
            if (bitmap == null) {
                Intrinsics.throwNpe();
				throw null;
            } else {
                c.drawBitmap(bitmap, start, end, this.paint);
            }
        }
    }

    public final boolean isMoveReady() {
        // Example: a 100 ms move delay with speed factor 2 gives a 50 ms gate. This class never
        // writes lastMoveTime, so once it is old enough the check stays true until something
        // resets it.
        return System.currentTimeMillis() - this.lastMoveTime > this.gameData.getMove_delay_ms() / this.gameData.getSpeedFactor();
    }

    public final boolean isOverlapEnough(Rect baseRect, Rect rectMoving) {
        if (baseRect == null) {
            Intrinsics.checkNotNullParameter(null, "baseRect");
			throw null;
        } else if (rectMoving == null) {
            Intrinsics.checkNotNullParameter(null, "rectMoving");
			throw null;
        } else {
            // Example: base (0,0,100,100) and moving (50,50,150,150) overlap by 50 × 50 = 2500 of
            // the moving rectangle's 10000, which is 25 percent after truncation to a whole
            // number.
            int xOverlap = Math.max(0, Math.min(baseRect.right, rectMoving.right) - Math.max(baseRect.left, rectMoving.left));
            int yOverlap = Math.max(0, Math.min(baseRect.bottom, rectMoving.bottom) - Math.max(baseRect.top, rectMoving.top));
            int overlapArea = xOverlap * yOverlap;
            int areaMoving = rectMoving.width() * rectMoving.height();
            // The zero guard also covers a moving rectangle of zero area, because its overlap is
            // then 0 and no division happens.
            int overlapPercent = overlapArea <= 0 ? 0 : (int) ((float) overlapArea / (float) areaMoving * 100);
            Log.d("SubjectDrawing", "overlapping " + overlapPercent + "%");
            return overlapPercent >= this.gameData.getOverlapping_percent();
        }
    }

    public final int getSurfaceWidth() {
        return this.surfaceView.getWidth();
    }

    public abstract boolean drawAndCheckHit(int positionX, int positionY, Canvas canvas);

    public final int nextImageIndex() {
        // Advances at most once per subject_change_delay_ms and wraps to 0. Because lastChangeTime
        // starts at 0, the first call already moves to index 1, so with three images the order is
        // 1, 2, 0, 1.
        if (System.currentTimeMillis() - this.lastChangeTime > (long) this.gameData.getSubject_change_delay_ms()) {
            ++this.imageIndex;
            if (this.imageIndex >= this.imageSequence.size()) {
                this.imageIndex = 0;
            }

            this.lastChangeTime = System.currentTimeMillis();
        }

        return this.imageIndex;
    }

    public abstract void drawSubject(Canvas canvas);

    public abstract void drawOverlay(Canvas canvas);

    public final Bitmap loadImage(int index) {
        // Also replaces currentBitmap. A failed load leaves it null, so a following
        // drawCurrentBitmap throws.
        this.currentBitmap = GameBitmapManager.loadBitmap(this.imageSequence.get(index), this.context, this.gameData);
        return this.currentBitmap;
    }

    public SubjectDrawing(SurfaceView surfaceView, GameData gameData, FrameDrawing frameDrawing, SubjectDrawingListener subjectDrawingListener) {
        if (surfaceView == null) {
            Intrinsics.checkNotNullParameter(null, "surfaceView");
			throw null;
        } else if (gameData == null) {
            Intrinsics.checkNotNullParameter(null, "gameData");
			throw null;
        } else if (frameDrawing == null) {
            Intrinsics.checkNotNullParameter(null, "frameDrawing");
			throw null;
        } else if (subjectDrawingListener == null) {
            Intrinsics.checkNotNullParameter(null, "subjectDrawingListener");
			throw null;
        } else {
            this.surfaceView = surfaceView;
            this.gameData = gameData;
            this.frameDrawing = frameDrawing;
            this.listener = subjectDrawingListener;
            this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            Context surfaceContext = this.surfaceView.getContext();
            Intrinsics.checkNotNullExpressionValue((Object) surfaceContext, "surfaceView.context");
            this.context = surfaceContext;
            // The sequence and frame position are read from gameData only once, here. If gameData
            // later holds different objects, this class does not see them.
            this.imageSequence = this.gameData.getSubject_sequence();
            this.framePosition = this.gameData.getFramePosition();
        }
    }
}
