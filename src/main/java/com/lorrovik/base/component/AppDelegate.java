/*
 * Loads the app modules found by ManifestParser. Each module adds its app lifecycle objects and
 * activity lifecycle callbacks to two shared lists, which callers read after construction.
 */
package com.lorrovik.base.component;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import lib.base.core.config.AppModule;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate {

    public AppDelegate(@NonNull Context context) {
        // Field initializers run before this body, so both lists already exist when the modules
        // append to them. Modules append in the order parse returns them.
        modules = new ManifestParser(context).parse();
        for (AppModule module : modules) {//把Module初始化同时放一起了，有待优化
            module.injectAppLifecycles(context, lifecycleObjects);
            module.injectActivityLifecycles(context, activityCallbacks);
        }
    }

    public List<AppModule> modules;
    public List<Object> lifecycleObjects = new ArrayList();
    public List<Application.ActivityLifecycleCallbacks> activityCallbacks = new ArrayList();


}
