package com.fensavio.amxsreader.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left until an end time as HH:mm:ss, once a second, and calls onEnd() when it
 * reaches zero.
 */
public class CountDownView extends AppCompatTextView {
    private long endMillis;
    private OnCountDownListener countDownListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endMillis - System.currentTimeMillis();
            showTime(left);
            if (left <= 0) {
                if (countDownListener != null) {
                    countDownListener.onEnd();
                }
            } else {
                postDelayed(this, Math.min(1000, left));
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param expireTime the end as Unix time in seconds
     */
    public void start(long expireTime) {
        removeCallbacks(tick);
        endMillis = expireTime * 1000;
        showTime(endMillis - System.currentTimeMillis());
        // The first check is posted, so a listener set right after start() still hears an end
        // that has already passed.
        post(tick);
    }

    public void cancel() {
        removeCallbacks(tick);
    }

    public void setCountDownListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    private void showTime(long leftMillis) {
        long seconds = Math.max(0, (leftMillis + 999) / 1000);
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnCountDownListener {
        void onEnd();
    }
}
