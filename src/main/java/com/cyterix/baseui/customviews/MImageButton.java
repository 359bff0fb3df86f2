/*
 * Image button that keeps its Context in a public field; outside edit mode, and only when
 * attributes are given, it obtains the MTextView styleable set and recycles it.
 */
package com.cyterix.baseui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.base.StyleableRes;

public class MImageButton extends AppCompatImageButton {

    public Context context;

    public MImageButton(Context context) {
        // Passes null attributes, which the check in the two-argument constructor skips.
        this(context, null);
    }

    public MImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        if (!isInEditMode() && attrs != null) {
            TypedArray styledAttr = this.context.getTheme().obtainStyledAttributes(attrs, StyleableRes.MTextView, 0, 0);
            styledAttr.recycle();
        }
    }

}
