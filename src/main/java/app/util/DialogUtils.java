/*
 * Shows non-cancelable Material alert dialogs that have a title, a message and a fixed pair of
 * positive and negative button labels. Each method builds, creates and shows its dialog in one
 * chain. The methods differ only in where the context comes from and whether the caller supplies
 * the negative listener.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.lib.utils.ActivityUtils;

public class DialogUtils {

    /**
     * The given context must be able to host a dialog; PermissionHelper passes the activity it
     * resolves inside its rationale callback.
     */
    public static void showAlertDialogWithContext(Context context, String title, String message, DialogInterface.OnClickListener negative, DialogInterface.OnClickListener positive) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确认", positive)
                .setNegativeButton("取消", negative)
                .create()
                .show();
    }

    /**
     * The negative button always just dismisses, so only the positive choice reaches the caller.
     */
    public static void showDialog(String title, String message, DialogInterface.OnClickListener clickCallback) {
        // Unlike `showAlertDialogWithContext`, this takes its context from
        // `ActivityUtils.getTopActivity()` rather than from a parameter.
        new MaterialAlertDialogBuilder(ActivityUtils.getTopActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确认", clickCallback)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * setCancelable(false) blocks back-press and outside-touch dismissal, so the dialog closes
     * only through one of its two buttons.
     */
    public static void showConfirmDialog(String title, String message, DialogInterface.OnClickListener negative, DialogInterface.OnClickListener positive) {
        new MaterialAlertDialogBuilder(ActivityUtils.getTopActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确认", positive)
                .setNegativeButton("取消", negative)
                .create()
                .show();
    }


}
