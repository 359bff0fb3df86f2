/*
 * Application subclass whose onCreate only calls the superclass, so it adds no startup work.
 */
package com.cyterix.kitchly;

import android.app.Application;

public final class MApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
