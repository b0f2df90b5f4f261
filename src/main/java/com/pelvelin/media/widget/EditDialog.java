/*
 * Builds a fresh input dialog on each showDialog call from the context and key given to the
 * constructor, and the listener receives the result. The listener is read only when the confirm
 * button fires, so setting it any time before the user confirms is enough.
 */
package com.pelvelin.media.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * Input dialog for one user-info field ("nickname" or "signature"). 确认 hands the key and the
 * trimmed text to the listener; 取消 just closes it.
 */
public class EditDialog {
    public Context context;
    public String key;
    public OnEditListener listener;

    public EditDialog(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Any key other than signature, including null, gets the nickname title and hint.
        boolean signature = "signature".equals(key);
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint(signature ? "请输入签名" : "请输入昵称");
        new AlertDialog.Builder(context)
                .setTitle(signature ? "修改签名" : "修改昵称")
                .setView(input)
                .setPositiveButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        // Trimming turns an all-space entry into an empty string, which is still
                        // passed on.
                        listener.onEdit(key, input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Receives the edited field: key is the one given to the constructor.
     */
    public interface OnEditListener {
        void onEdit(String key, String value);
    }
}
