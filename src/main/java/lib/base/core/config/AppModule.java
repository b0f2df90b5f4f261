/*
 * Declares the hooks through which a module contributes application lifecycle objects and
 * ActivityLifecycleCallbacks; each call receives a context and a list for the module to add its
 * entries to.
 */
package lib.base.core.config;

import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * A module declared in the manifest's application meta-data (value "AppModule"): it adds its own
 * application and activity life-cycle callbacks.
 */
public interface AppModule {
    void injectAppLifecycles(Context context, List<Object> lifecycles);

    void injectActivityLifecycles(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
