/*
 * Text view that applies a font named in the MTextView styleable attributes through FontUtil, and
 * tints its compound drawables when an overlay colour other than white is given.
 * setOnClickListener stores the listener in clickListener before installing it, so the view can
 * later drop its click listener and reinstall the stored one. setViewOnClickListener is the
 * private path that changes the installed listener without touching the stored field.
 */
package com.cyterix.baseui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.StyleableRes;
import app.ui2.FontUtil;

public class MTextView extends AppCompatTextView {

    public Context context;

    public MTextView(Context context) {
        this(context, null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Span click handler: suspends the view's click listener and restores it shortly after.
        // The span is created but never attached to any text.
        new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The casts require the clicked view to be a TextView whose text is Spannable; the
                // selection is collapsed to position 0.
                Selection.setSelection((Spannable) ((Spanned) ((TextView) textView).getText()), 0);
                textView.setSelected(false);
                // actionCallback must be non-null by the time a span is clicked.
                actionCallback.onSpanClicked();
                setViewOnClickListener(null);
                // For 100 ms after a span click the view has no click listener, then the stored
                // clickListener is reinstalled; the no-argument Handler posts to the looper of the
                // thread that creates it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setViewOnClickListener(clickListener);
                    }
                }, 100);
            }
        };

        this.context = context;

        // In the layout editor no attributes are read and no font is applied.
        if (!isInEditMode()) {
            String fontName = null;

            if (attrs != null) {
                TypedArray styledAttr = this.context.getTheme().obtainStyledAttributes(attrs, StyleableRes.MTextView, 0, 0);
                fontName = styledAttr.getString(StyleableRes.MTextView_font_name);
                int color = styledAttr.getColor(StyleableRes.MTextView_drawable_overlay_color, Color.WHITE);

                // White is both the default and the no-tint signal, so an overlay colour of
                // exactly white is never applied.
                if (color != Color.WHITE) {
                    setDrawableColor(color);
                }

                styledAttr.recycle();
            }
            // Runs even when attrs is null, passing a null font name to FontUtil.
            setFontType(fontName);
        }
    }

    public void setFontType(String fontType){
        FontUtil.setFont(context, this, fontType);
    }

    public void setDrawableColor(int color) {

        // The array holds the start, top, end and bottom drawables, with null for any side that
        // has none.
        Drawable[] drawables = this.getCompoundDrawables();

        if (drawables != null) {
            for (Drawable d : drawables) {
                if (d != null) {
                    // mutate gives this drawable its own state, so the colour filter does not
                    // spread to other views sharing the same drawable.
                    final Drawable drawable = d.mutate();
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stored first, so the span handler can reinstall this listener after it removes it.
        clickListener = listener;
        setViewOnClickListener(listener);
    }

    private void setViewOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }


    public SpanActionCallback actionCallback;

    public OnClickListener clickListener;


    public interface SpanActionCallback {
        void onSpanClicked();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
