/*
 * Sets up the help activity on creation: inflates its layout and gives the back button a listener
 * that receives this activity.
 */
package com.cyterix.appbase.activities;

import android.os.Bundle;

import com.cyterix.appbase.R;

import app.base.BaseActivity;
import app.ui.FeedbackCloseListener;

/**
 * The help screen: how to play, and a control that closes it.
 */
public class ActivityFeedback extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, and calling it first lets the base activity set up
        // before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.btnBack).setOnClickListener(new FeedbackCloseListener(this));
    }
}
