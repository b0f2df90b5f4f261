/*
 * Sets up process-wide state in two steps. attachBaseContext builds the AppDelegate from the base
 * context, which loads the manifest's AppModules. onCreate then registers every activity-lifecycle
 * callback the delegate collected and installs the default Gloading adapter. Android runs
 * attachBaseContext before onCreate, so the delegate always exists by the time its callbacks are
 * read.
 */
package com.pelvelin.media;

import android.app.Application;
import android.content.Context;

import com.billy.android.loading.Gloading;
import com.lorrovik.base.component.AppDelegate;

import app.adapter.StatusViewFactory;

/**
 * The application: loads the manifest's AppModules and registers their activity callbacks, and
 * registers the status views (loading, failed, empty) that every screen's status holder shows.
 */
public class App extends Application {
    /**
     * Public, so the delegate is reachable from anything that holds the App instance.
     */
    public AppDelegate appDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Built here, before onCreate, so the modules exist before any other setup in this class
        // runs.
        appDelegate = new AppDelegate(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each callback is registered once. Activities created after this point are reported to
        // all of them.
        for (ActivityLifecycleCallbacks callbacks : appDelegate.activityCallbacks) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        // Installed before any activity starts, so every Gloading holder created later uses the
        // StatusViewFactory views.
        Gloading.initDefault(new StatusViewFactory());
    }
}
