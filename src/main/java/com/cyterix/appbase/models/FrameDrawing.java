/*
 * Draws a game's frame image centred on a point and, for a result, a flashing version of it. draw
 * records the position, loads the frame once through GameBitmapManager and re-arms the success
 * background. drawWithSuccess alternates the plain frame with a tinted glow copy every 180 ms and,
 * on success, first plays a 13-image background sequence once. getBounds reports the frame's
 * rectangle at the position last passed to draw, so draw must run before the bounds mean anything.
 */
package com.cyterix.appbase.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.cyterix.appbase.data.GameData;

import app.analytics.DrawableIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class FrameDrawing {

    public final Paint paint;
    public final GameData gameData;
    public final Context context;
    // interval in ms between success background frames
    public final int backgroundInterval;
    // interval in ms between toggling the frame and its glow
    public final int toggleInterval;
    public int positionX;
    public int positionY;
    public Bitmap frameBitmap;
    public Bitmap glowBitmap;
    public final ArrayList<Integer> backgroundIds;
    public boolean showAlternate;
    /**
     * Set once the success background has stepped past its last id; only draw clears it.
     */
    public boolean backgroundFinished;
    /**
     * Both timestamps start at zero, so the first drawWithSuccess call toggles and advances the
     * background immediately.
     */
    public long lastToggleTime;
    public long lastBackgroundTime;
    public int backgroundIndex;

    public FrameDrawing(Context context, GameData gameData) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
			throw null;
        }
        if (gameData == null) {
            Intrinsics.checkNotNullParameter(null, "gameData");
			throw null;
        }
        this.context = context;
        this.gameData = gameData;
        this.toggleInterval = 180;
        this.backgroundInterval = 80;
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Integer[] ids = {DrawableIds.ic_angel_bg_1, DrawableIds.ic_angel_bg_2, DrawableIds.ic_angel_bg_3, DrawableIds.ic_angel_bg_4,
                DrawableIds.ic_angel_bg_5, DrawableIds.ic_angel_bg_6, DrawableIds.ic_angel_bg_7, DrawableIds.ic_angel_bg_8, DrawableIds.ic_angel_bg_9,
                DrawableIds.ic_angel_bg_10, DrawableIds.ic_angel_bg_11, DrawableIds.ic_angel_bg_12, DrawableIds.ic_angel_bg_13};
        backgroundIds = new ArrayList<>(Arrays.asList(ids));
    }

    public final void draw(int x, int y, Canvas canvas, GameData gameData) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(null, "canvas");
			throw null;
        }
        if (gameData == null) {
            Intrinsics.checkNotNullParameter(null, "gameData");
			throw null;
        }
        this.positionX = x;
        this.positionY = y;
        // The frame is loaded from the gameData argument only once. A null result is retried on
        // the next call, because the field stays null.
        if (this.frameBitmap == null) {
            this.frameBitmap = GameBitmapManager.loadBitmap(gameData.getFrame_img(), this.context, gameData);
        }
        // Clearing this flag lets the next successful drawWithSuccess play the background sequence
        // again, starting from backgroundIndex.
        this.backgroundFinished = false;
        Bitmap frame = this.frameBitmap;
        if (frame != null) {
            this.drawBitmapCentered(x, y, canvas, frame);
        }
    }

    public final void drawBitmapCentered(float x, float y, Canvas canvas, Bitmap bitmap) {
        if (bitmap != null) {
            // Halving uses integers, so a 41-pixel-wide bitmap at x = 100 starts at 80 rather than
            // 79.5.
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - bitmap.getHeight() / 2, this.paint);
        }
    }

    public final void drawWithSuccess(boolean isSuccess, int x, int y, Canvas canvas) {

        Bitmap glow;
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(null, "canvas");
			throw null;
        }
        // The glow is built only once, so the isSuccess value on the first call fixes its green or
        // red tint. It is also the frame's size, so any blur that spreads past the edges is cut
        // off.
        if (this.glowBitmap == null) {
            Bitmap frame = GameBitmapManager.loadBitmap(gameData.getFrame_img(), context, gameData);
            if (frame != null) {
                glow = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas glowCanvas = new Canvas(glow);
                glowCanvas.drawColor(Color.MAGENTA, PorterDuff.Mode.SRC_ATOP);
                Paint glowPaint = new Paint();
                glowPaint.setMaskFilter(new BlurMaskFilter(2.0F, BlurMaskFilter.Blur.NORMAL));
                int[] offset = new int[2];
                // extractAlpha returns the blurred alpha mask and writes into offset where its
                // top-left lies relative to the frame, because the blur widens the mask beyond the
                // frame.
                Bitmap alpha = frame.extractAlpha(glowPaint, offset);
                Paint alphaPaint = new Paint();
                alphaPaint.setColor(isSuccess ? Color.GREEN : Color.RED);
                // The mask is painted in the result colour first and the frame is drawn over it,
                // leaving the blurred fringe around opaque pixels visible as a coloured halo.
                glowCanvas.drawBitmap(alpha, (float) offset[0], (float) offset[1], alphaPaint);
                alpha.recycle();
				Paint p = new Paint();
                glowCanvas.drawBitmap(frame, 0.0F, 0.0F, p);
            } else {
                glow = null;
            }

            this.glowBitmap = glow;
        }

        if (isSuccess && !this.backgroundFinished) {
            // The image is fetched before the index advances, so the first call draws id 0 and
            // moves the index to 1.
            int curSuccessBackground = this.backgroundIds.get(this.backgroundIndex);
            Context ctx = this.context;

            Bitmap background;
            // Shares GameBitmapManager's cache, keyed by the resource id as a string, alongside
            // that cache's path-based entries.
            if (GameBitmapManager.bitmapCache.containsKey(String.valueOf(curSuccessBackground))) {
                background = GameBitmapManager.bitmapCache.get(String.valueOf(curSuccessBackground));
            } else {
                background = BitmapFactory.decodeResource(ctx.getResources(), curSuccessBackground);
                if (background != null) {
                    GameBitmapManager.bitmapCache.put(String.valueOf(curSuccessBackground), background);
                }
            }

            // Advances at most once every backgroundInterval (80) ms.
            if (System.currentTimeMillis() - this.lastBackgroundTime > (long) this.backgroundInterval) {
                ++this.backgroundIndex;
                this.lastBackgroundTime = System.currentTimeMillis();
            }

            // The pass ends on the step that pushes the index to 13, at least 12 × 80 = 960 ms
            // after the first call. The flag then stops the background until draw clears it.
            if (this.backgroundIndex >= this.backgroundIds.size()) {
                this.backgroundIndex = 0;
                this.backgroundFinished = true;
            }

            if (background != null) {
                // Drawn twice, with top-left corners at (x, y) and at 200 pixels right and down;
                // unlike the frame, these are not centred.
                canvas.drawBitmap(background, (float) x + (float) 200, (float) y + (float) 200, this.paint);
                canvas.drawBitmap(background, (float) x, (float) y, this.paint);
            }

        }

        // Until draw has loaded frameBitmap, the alternate phase draws nothing, so only the glow
        // flashes.
        this.drawBitmapCentered(x, y, canvas, this.showAlternate ? this.frameBitmap : this.glowBitmap);
        // Switches every toggleInterval (180) ms, so each image stays on screen for about that long.
        if (System.currentTimeMillis() - this.lastToggleTime > (long) this.toggleInterval) {
            this.showAlternate = !this.showAlternate;
            this.lastToggleTime = System.currentTimeMillis();
        }
    }

    public final Rect getBounds() {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // Before a frame is loaded this returns an empty rectangle at 0,0. For example, position
        // (100, 100) with a 40 × 30 frame gives left 80, top 85, right 120, bottom 115.
        if (this.frameBitmap != null) {
            int center = this.positionX;
            left = center - this.frameBitmap.getWidth() / 2;
            center = this.positionY;
            top = center - this.frameBitmap.getHeight() / 2;

            right = left + this.frameBitmap.getWidth();

            bottom = top + this.frameBitmap.getHeight();
        }

        return new Rect(left, top, right, bottom);
    }
}
