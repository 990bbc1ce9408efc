package com.fensavio.amxsreader.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.fensavio.amxsreader.R;

/**
 * Told when a member taps the corner of an ad: members can close the ads shown to them.
 */
public class AdClickDialog {

    public static void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.AdClickDialog_title)
                .setMessage(R.string.AdClickDialog_content)
                .setPositiveButton(R.string.app_confirm, null)
                .show();
    }
}
