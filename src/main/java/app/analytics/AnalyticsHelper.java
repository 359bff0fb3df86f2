/*
 * Sends Firebase Analytics events through the FirebaseAnalytics instance held by the
 * AnalyticsManager singleton. Before each send it stamps the bundle with the stored profile name
 * under "_name" and the coin count, as a string, under "_coins"; logScreenView does the same under
 * the fixed event name "screen_view".
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.db.SharedPrefUtilKt;
import core.analytics.AnalyticsManager;

/**
 * AnalyticsHelper is a helper class to add some defaults parameters which need to be passed up
 * with every event to google analytics (firebase analytics).
 */
public final class AnalyticsHelper {

    public static void logEvent(Context context, String event, Bundle bundle) {
        AnalyticsManager analyticsManager = AnalyticsManager.Companion.getInstance(context);
        Bundle newBundle = addDefaultParams(context, bundle);
        FirebaseAnalytics firebaseAnalytics = analyticsManager.firebaseAnalytics;
        firebaseAnalytics.logEvent(event, newBundle);
    }

    public static void logScreenView(Context context, Bundle bundle) {
        AnalyticsManager analyticsManager = AnalyticsManager.Companion.getInstance(context);
        Bundle newBundle = addDefaultParams(context, bundle);
        FirebaseAnalytics firebaseAnalytics = analyticsManager.firebaseAnalytics;
        firebaseAnalytics.logEvent("screen_view", newBundle);
    }

    /**
     * Writes into the bundle it is given and returns that same bundle, so the caller's bundle
     * still holds both keys after logging. A null bundle is replaced by a new one, and any
     * existing "_name" or "_coins" entry is overwritten.
     */
    public static Bundle addDefaultParams(Context context, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("_name", SharedPrefUtilKt.getCustomProfileName(context));
        bundle.putString("_coins", String.valueOf(SharedPrefUtilKt.getCoinsCount(context)));
        return bundle;
    }
}
