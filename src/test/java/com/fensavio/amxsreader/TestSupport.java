package com.fensavio.amxsreader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.server.StandInServer;
import com.fensavio.amxsreader.ui.utils.TimeCount;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The stand-in server (one per test JVM) and waiting for replies that come back on the main looper. */
public final class TestSupport {
    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
        }
        HttpUtils.baseUrl = server.getUrl();
        return server;
    }

    /**
     * Resets what outlives a test in this JVM: the shared SMS countdown, and ButterKnife's debounce
     * flag, which stays off when an earlier test ended before its re-enable ran.
     */
    public static void resetSharedState() throws Exception {
        TimeCount.getInstance().isRunning = false;
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A fresh click past a screen's own 700 ms repeat guard and ButterKnife's debounce. */
    public static void click(BaseActivity activity, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One call through the app's HttpUtils; returns data, or throws with the server's message. */
    public static String call(Context context, String path, String... keyValues) {
        server();
        ReaderParams params = new ReaderParams(context);
        for (int i = 0; i < keyValues.length; i += 2) {
            params.putExtraParams(keyValues[i], keyValues[i + 1]);
        }
        String[] result = new String[2];
        HttpUtils.getInstance().sendRequestRequestParams(context, path, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                result[0] = response;
            }

            @Override
            public void onErrorResponse(String error) {
                result[1] = error;
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
        if (result[1] != null) {
            throw new AssertionError(path + ": " + result[1]);
        }
        return result[0];
    }

    /** Logs in by SMS code as the app does and saves the user; use a mobile of your own per test. */
    public static void loginAs(Context context, String mobile) {
        call(context, "/message/send", "mobile", mobile);
        String data = call(context, "/user/mobile-login", "mobile", mobile, "code", server().lastSmsCode(mobile));
        try {
            ShareUitls.putString(context, "token", new JSONObject(data).getString("token"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShareUitls.putString(context, "UserMobile", mobile);
    }
}
