/*
 * Application class that enables MultiDex as soon as the base context attaches, then starts
 * Crashlytics through Fabric when the application is created.
 */
package com.talvonex.autostartapp.app;

import io.fabric.sdk.android.Fabric;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;

public class BaseApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here rather than in onCreate so the secondary dex files are loadable before the
        // rest of the app's code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
    }
}
