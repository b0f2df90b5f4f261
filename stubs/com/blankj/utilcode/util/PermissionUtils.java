package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import common.lib.utils.ActivityUtils;

/**
 * Stand-in for the utility library's permission requester. Groups map to platform permissions
 * ("CAMERA" → CAMERA, "STORAGE" → READ/WRITE_EXTERNAL_STORAGE, anything else is taken as a
 * permission name). {@link #request()} reads what is granted with {@code checkSelfPermission}; when all
 * are granted it reports {@code onGranted(granted)}. Otherwise it shows the rationale (if set) on the
 * top activity, asks for the missing permissions with {@code Activity.requestPermissions} (the
 * device's own permission dialog is not rebuilt) and, one main-loop turn later, reports
 * {@code onDenied(denied, deniedForever)}: every permission not granted by then is in {@code denied};
 * {@code deniedForever} stays empty. The theme hook styles the library's own permission screen,
 * which does not exist here, so it is ignored.
 */
public final class PermissionUtils {

    private static final int REQUEST_CODE = 0x0A0;

    private final List<String> permissions = new ArrayList<>();
    private OnRationaleListener rationale;
    private FullCallback callback;

    private PermissionUtils(String... groups) {
        for (String group : groups) {
            if ("CAMERA".equals(group)) {
                addPermission("android.permission.CAMERA");
            } else if ("STORAGE".equals(group)) {
                addPermission("android.permission.READ_EXTERNAL_STORAGE");
                addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                addPermission(group);
            }
        }
    }

    /** A request for the permissions of {@code groups}. */
    public static PermissionUtils permission(String... groups) {
        return new PermissionUtils(groups);
    }

    /** Rationale shown before asking; it must call {@code shouldRequest.again(again)}. */
    public PermissionUtils rationale(OnRationaleListener rationale) {
        this.rationale = rationale;
        return this;
    }

    /** Theme hook of the library's permission screen (ignored: see the class comment). */
    public PermissionUtils theme(ThemeCallback theme) {
        return this;
    }

    /** Result callback. */
    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Runs the request. */
    public void request() {
        Application app = Utils.getApp();
        if (notGranted(app).isEmpty()) {
            report(app);
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        // Without an activity, the missing permissions are reported as denied; the library needs
        // none, since it starts its own permission activity.
        if (activity == null) {
            report(app);
            return;
        }
        if (rationale != null) {
            rationale.rationale(activity, again -> {
                if (again) {
                    ask(activity);
                } else {
                    report(activity);
                }
            });
        } else {
            ask(activity);
        }
    }

    /** Opens the system settings page of this app. */
    public static void launchAppDetailsSettings() {
        Application app = Utils.getApp();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName()));
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
    }

    private void addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    private List<String> notGranted(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void ask(Activity activity) {
        List<String> missing = notGranted(activity);
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        // The report is posted without waiting for the user's answer, so a permission whose dialog
        // is still open is reported as denied; the library reports from the permission result
        // instead.
        new Handler(Looper.getMainLooper()).post(() -> report(activity));
    }

    private void report(Context context) {
        if (callback == null) {
            return;
        }
        List<String> denied = notGranted(context);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
        } else {
            callback.onDenied(denied, new ArrayList<String>());
        }
    }

    /** Rationale hook: {@code (activity, request) -> …}. */
    public interface OnRationaleListener {
        void rationale(Activity activity, ShouldRequest shouldRequest);

        /** Answer of the rationale: {@code again(true)} asks, {@code again(false)} stops and reports. */
        interface ShouldRequest {
            void again(boolean again);
        }
    }

    /** Theme hook: {@code (activity) -> …}. */
    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }

    /** Result callback: all granted, or (denied, deniedForever). */
    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> denied, List<String> deniedForever);
    }
}
