/*
 * Republishes the MTextView styleable array, and the positions of its two attributes within that
 * array, from R.
 */
package app.base;

import app.R;

public final class StyleableRes {
    public static final int[] MTextView = R.styleable.MTextView;
    public static final int MTextView_drawable_overlay_color = R.styleable.MTextView_drawable_overlay_color;
    public static final int MTextView_font_name = R.styleable.MTextView_font_name;
}
