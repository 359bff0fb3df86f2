/*
 * Click listener that finishes the feedback activity it was built with, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

import com.cyterix.appbase.activities.ActivityFeedback;

public class FeedbackCloseListener implements View.OnClickListener {
    public final ActivityFeedback feedbackActivity;

    public FeedbackCloseListener(ActivityFeedback feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        feedbackActivity.finish();
    }
}
