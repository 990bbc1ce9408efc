/*
 * Shows short toasts, runs work after a delay on the main thread, and writes info logs. Success
 * and error toasts look the same, because both go through ToashError, which skips a null context
 * or an empty message.
 */
package com.fensavio.amxsreader.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

// 提示、延时关闭和日志
public class MyToash {
    /**
     * Bound to the main looper, so delayed work runs on the UI thread whichever thread posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void ToashError(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void ToashError(Context context, int resId) {
        ToashError(context, context.getString(resId));
    }

    public static void ToashSuccess(Context context, String msg) {
        ToashError(context, msg);
    }

    // 显示成功提示, 稍后关闭页面
    public static void setDelayedFinash(Activity activity, int resId) {
        ToashSuccess(activity, activity.getString(resId));
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable holds the activity for 800 ms. This check skips finish() if the
                // activity is already finishing by then.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }, 800);
    }

    public static void setDelayedHandle(int delayMillis, DelayedHandle delayedHandle) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after delayMillis on the main thread. The handle is called as given, so it
                // must not be null.
                delayedHandle.handle();
            }
        }, delayMillis);
    }

    public static void Log(String tag, Object msg) {
        // String.valueOf turns a null msg into "null" instead of throwing.
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public interface DelayedHandle {
        void handle();
    }
}
