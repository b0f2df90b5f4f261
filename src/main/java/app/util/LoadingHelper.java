package app.util;

import android.app.ProgressDialog;

import common.lib.utils.ActivityUtils;

/**
 * Holds a single shared progress dialog.
 */
public class LoadingHelper {
    public static ProgressDialog progressDialog;

    public static void showProgress(String msg) {
        // A new dialog is created unless one is showing, so a cancelled one is not reused on
        // another screen. Repeat calls just update the message on the one already shown.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(ActivityUtils.getTopActivity());
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The reference is cleared only when the dialog was showing. A hidden dialog stays
            // held until the next showProgress replaces it.
            progressDialog = null;
        }
    }
}
