/*
 * Edit text that reads a font name from the MTextView styleable attributes and applies it through
 * FontUtil, except in the layout editor's edit mode, and turns off the input method's full-screen
 * extract editing UI.
 */
package com.cyterix.baseui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import app.base.StyleableRes;
import app.ui2.FontUtil;

public class MEditText extends AppCompatEditText {

    public Context context;

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must be set before setFontType runs, because setFontType passes this field to FontUtil.
        this.context = context;

        TypedArray styledAttr = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.MTextView, 0, 0);
        String fontName = styledAttr.getString(StyleableRes.MTextView_font_name);

        if (!isInEditMode()) {
            setFontType(fontName);
        }

        styledAttr.recycle();

        this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    public void setFontType(String fontType){
        FontUtil.setFont(context, this, fontType);
    }
}
