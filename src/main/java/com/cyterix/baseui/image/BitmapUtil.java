/*
 * Builds a round avatar. A new transparent ARGB canvas gets an oval mask, the source bitmap is
 * drawn through that mask, and an optional ring is stroked on top.
 */
package com.cyterix.baseui.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public final class BitmapUtil {

    /**
     * Scales the bitmap to width x height and clips it to the round shape inside that box. With
     * withStroke, a ring of strokeWidth in strokeColor is drawn along the edge.
     */
    public static Bitmap roundedBitmap(Bitmap bitmap, int width, int height, boolean withStroke, int strokeColor, int strokeWidth) {
        // ARGB_8888 keeps an alpha channel, so the corners outside the oval stay transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF bounds = new RectF(0, 0, width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The oval is drawn first as the mask; only its alpha matters for the next step.
        canvas.drawOval(bounds, paint);
        // SRC_IN keeps source pixels only where the destination, the oval, is already opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect scales the whole bitmap into bounds, stretching it if the aspect
        // ratios differ.
        canvas.drawBitmap(bitmap, null, bounds, paint);
        if (withStroke) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(strokeColor);
            stroke.setStrokeWidth(strokeWidth);
            // A stroke is centred on its path, so insetting by half its width keeps the whole ring
            // inside the bitmap. For example, width 100 and stroke 8 draw the oval from 4 to 96.
            float inset = strokeWidth / 2f;
            canvas.drawOval(new RectF(inset, inset, width - inset, height - inset), stroke);
        }
        return output;
    }
}
