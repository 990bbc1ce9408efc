/*
 * Builds and shows a confirm dialog with cancel and confirm buttons on an activity, and reports
 * the choice through the single OnPublicListener callback. Both buttons dismiss the dialog before
 * reporting, and every way of closing it reports exactly one boolean.
 */
package com.fensavio.amxsreader.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

// 通用的确认对话框
public class PublicDialog {

    /**
     * Shows a dialog with the title (none when empty), the message and a cancel and a confirm
     * button; the listener hears true for confirm, false for cancel (also the back key).
     */
    public static void publicDialogVoid(Activity activity, String title, String msg, String cancel, String ok,
                                        final OnPublicListener listener) {
        // A missing or finishing activity gets no dialog, and in that case the listener is never
        // called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss runs before the callback, so the listener may open another dialog
                // without this one still on screen.
                dialog.dismiss();
                if (listener != null) {
                    listener.clickConfirm(false);
                }
            }
        });
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.clickConfirm(true);
                }
            }
        });
        // Cancelling, for example with the back key, closes the dialog without a button, so this
        // path alone reports false then. It does not dismiss, because cancelling already closes
        // the dialog.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.clickConfirm(false);
                }
            }
        });
        // The built dialog is not kept anywhere, so only the user's choice or a cancel can close
        // it.
        builder.show();
    }

    public interface OnPublicListener {
        void clickConfirm(boolean isConfirm);
    }
}
