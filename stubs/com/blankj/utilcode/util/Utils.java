package com.blankj.utilcode.util;

import android.app.Application;

import java.lang.reflect.Method;

/**
 * Stand-in for the utility library's application holder: {@link #getApp()} returns the running
 * Application, read from the platform's current activity thread each time (so it follows a
 * restarted application, as under Robolectric where every test gets a fresh one).
 */
public final class Utils {

    private Utils() {
    }

    /** The running application; throws when no application is running yet. */
    public static Application getApp() {
        Application app;
        try {
            Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            app = (Application) current.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read the running application", e);
        }
        if (app == null) {
            throw new IllegalStateException("No application is running");
        }
        return app;
    }
}
