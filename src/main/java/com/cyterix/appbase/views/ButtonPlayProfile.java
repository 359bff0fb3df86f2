/*
 * Compound view that inflates the view_play_profile layout into itself when constructed, so the
 * layout's views become its own children; it adds no other behaviour.
 */
package com.cyterix.appbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.core.main.LayoutIds;

public final class ButtonPlayProfile extends RelativeLayout {

	public ButtonPlayProfile(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(LayoutIds.view_play_profile, this);
	}
}
