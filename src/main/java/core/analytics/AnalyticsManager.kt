/*
 * Gives the app one FirebaseAnalytics handle per process: the companion inherits SingletonHolder's
 * getInstance, which runs the private constructor once.
 */
package core.analytics

import android.content.Context
import app.common.SingletonHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * One per process: holds the FirebaseAnalytics instance the events are logged to.
 */
class AnalyticsManager private constructor(context: Context) {

    @JvmField
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    companion object : SingletonHolder<AnalyticsManager, Context>(::AnalyticsManager)
}
