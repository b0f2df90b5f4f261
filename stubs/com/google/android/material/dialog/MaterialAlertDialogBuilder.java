package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the Material alert-dialog builder: the platform AlertDialog.Builder, with the
 * setters the app chains returning this builder's type.
 */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * This extends the platform android.app.AlertDialog.Builder and applies no Material theme; the
     * Material builder extends AppCompat's AlertDialog.Builder and styles the dialog with Material
     * theme overlays.
     */
    public MaterialAlertDialogBuilder(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setTitle(@Nullable CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setMessage(@Nullable CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setPositiveButton(@Nullable CharSequence text,
                                                        @Nullable DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setNegativeButton(@Nullable CharSequence text,
                                                        @Nullable DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }
}
