package com.fensavio.amxsreader.ui.utils;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.RegularUtlis;

import java.lang.ref.WeakReference;

/**
 * The one 60-second SMS countdown shared by every screen that sends a code (login, security code,
 * withdraw). While it runs (isRunning) the SMS button is disabled and shows the seconds left; at
 * the end it gets its text back and is enabled again. Views are held weakly, so a closed screen
 * is not kept alive. Main thread only.
 */
public class TimeCount extends CountDownTimer {
    private static TimeCount timeCount;

    public boolean isRunning;
    private WeakReference<TextView> button;
    private CharSequence buttonText;
    private WeakReference<EditText> editText;

    private TimeCount() {
        super(60 * 1000, 1000);
    }

    public static TimeCount getInstance() {
        if (timeCount == null) {
            timeCount = new TimeCount();
        }
        return timeCount;
    }

    /**
     * The number field of the screen. At the end of the countdown the button of the same screen
     * is enabled only if this field holds a valid mobile number.
     */
    public void setActivity(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    /**
     * The SMS button that shows the countdown. If one is already running, the new button takes it
     * over and stays disabled until the end.
     */
    public void setButton(TextView textView) {
        TextView old = button == null ? null : button.get();
        if (old != textView) {
            button = new WeakReference<>(textView);
            buttonText = textView.getText();
        }
        if (isRunning) {
            setCountUI(textView, false);
        }
    }

    /**
     * Starts the countdown on the current button.
     */
    public void startCount() {
        isRunning = true;
        TextView textView = button == null ? null : button.get();
        if (textView != null) {
            setCountUI(textView, false);
        }
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = button == null ? null : button.get();
        if (textView != null) {
            textView.setEnabled(false);
            textView.setText(String.format(LanguageUtil.getString(textView.getContext(), R.string.TimeCount_again), (millisUntilFinished + 999) / 1000));
        }
    }

    @Override
    public void onFinish() {
        isRunning = false;
        TextView textView = button == null ? null : button.get();
        if (textView == null) {
            return;
        }
        textView.setText(buttonText);
        EditText edit = editText == null ? null : editText.get();
        // A number field of another screen says nothing about this button.
        boolean enable = edit == null || edit.getContext() != textView.getContext()
                || RegularUtlis.isMobile(edit.getText().toString());
        setCountUI(textView, enable);
    }

    private void setCountUI(TextView textView, boolean enable) {
        textView.setEnabled(enable);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), enable ? R.color.red : R.color.gray_b0));
    }
}
