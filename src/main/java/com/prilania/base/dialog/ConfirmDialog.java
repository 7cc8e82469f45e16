/*
 * Two-button AlertDialog whose buttons report to a Callback; touches outside do not close it,
 * though the back key still cancels it without calling either method.
 */
package com.prilania.base.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, String message, String cancelText, String confirmText, Callback callback) {
        super(context);
        setMessage(message);
        setCanceledOnTouchOutside(false);
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> callback.onCancel());
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> callback.onConfirm());
    }
}
