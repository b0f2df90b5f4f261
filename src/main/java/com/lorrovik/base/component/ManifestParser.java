/*
 * Finds the AppModule implementations the app declares in its manifest meta-data. An entry whose
 * value is exactly the string "AppModule" has its key taken as a fully qualified class name. That
 * class is loaded and created through its no-argument constructor. parse reads the package's own
 * ApplicationInfo with GET_META_DATA and returns the modules in whatever order the Bundle's key
 * set yields. Any lookup or reflection failure aborts the whole parse.
 */
package com.lorrovik.base.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import lib.base.core.config.AppModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the application's meta-data: every entry whose value is "AppModule" names a class that is
 * instantiated as an AppModule.
 */
public final class ManifestParser {
    private static final String MODULE_VALUE = "AppModule";
    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<AppModule> parse() {
        List<AppModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // With no meta-data at all, the loop is skipped and an empty list is returned.
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // The comparison is made on the constant, so a null or non-String meta-data
                    // value (an integer, say) simply does not match.
                    if (MODULE_VALUE.equals(metaData.get(key))) {
                        // A class without an accessible no-argument constructor fails inside the
                        // try. A class that is not an AppModule fails the cast with a
                        // ClassCastException, which the catch below does not handle.
                        modules.add((AppModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // Wraps the failure unchecked, so the caller gets no partial list.
            throw new RuntimeException("Unable to find metadata to parse AppModule", e);
        }
        return modules;
    }
}
