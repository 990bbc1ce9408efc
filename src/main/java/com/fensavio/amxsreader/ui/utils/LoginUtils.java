package com.fensavio.amxsreader.ui.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.eventbus.LoginRefreshShelf;
import com.fensavio.amxsreader.eventbus.WebPageRefresh;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.RegularUtlis;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SMS codes and the two logins (mobile number + SMS code, guest by device id) against the app's
 * server. A successful login saves the user (prefs "token", "UserMobile", "nickname") and posts
 * LoginRefreshShelf(true), which closes the login screen, and WebPageRefresh, which reloads an
 * open web page as the logged-in user.
 */
public class LoginUtils {
    private Activity activity;

    /**
     * Told the server's data on success; every caller in the app passes null.
     */
    public interface LoginResultCallback {
        void getResult(String info);
    }

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The button that shows the shared 60-second countdown (TimeCount).
     */
    public void setTimeCount(TextView button) {
        TimeCount.getInstance().setButton(button);
    }

    /**
     * Sends an SMS code to mobile; on success the countdown runs on button. isBindPhone is true on
     * the security-code and withdraw screens (a logged-in user's number); /message/send takes only
     * the number, so it does not change the request.
     */
    public void getMessage(String mobile, final TextView button, boolean isBindPhone, final LoginResultCallback callback) {
        if (!checkMobile(mobile) || TimeCount.getInstance().isRunning) {
            return;
        }
        // Disabled while the request is out, so a second tap sends nothing.
        button.setEnabled(false);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", mobile);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/message/send", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                TimeCount.getInstance().setButton(button);
                TimeCount.getInstance().startCount();
                if (callback != null) {
                    callback.getResult(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                button.setEnabled(true);
            }
        });
    }

    /**
     * Logs in with a mobile number and the SMS code sent to it.
     */
    public void phoneUserLogin(String mobile, String code, LoginResultCallback callback) {
        if (!checkMobile(mobile)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phonecode_nocan_null));
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", mobile);
        params.putExtraParams("code", code);
        login("/user/mobile-login", params, callback);
    }

    /**
     * Guest login: the server knows the user by the device id (udid, in every request). The two
     * flags are false at every call site; /user/device-login has no variant they could pick.
     */
    public void deviceUserLogin(boolean flagA, boolean flagB, LoginResultCallback callback) {
        login("/user/device-login", new ReaderParams(activity), callback);
    }

    private void login(String path, ReaderParams params, final LoginResultCallback callback) {
        HttpUtils.getInstance().sendRequestRequestParams(activity, path, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject user = new JSONObject(response);
                    ShareUitls.putString(activity, "token", user.optString("token"));
                    ShareUitls.putString(activity, "UserMobile", user.optString("mobile"));
                    ShareUitls.putString(activity, "nickname", user.optString("nickname"));
                } catch (JSONException e) {
                    MyToash.Log("LoginUtils", e.getMessage());
                    return;
                }
                if (callback != null) {
                    callback.getResult(response);
                }
                EventBus.getDefault().post(new LoginRefreshShelf(true));
                EventBus.getDefault().post(new WebPageRefresh());
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    private boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phone_nocan_null));
            return false;
        }
        if (!RegularUtlis.isMobile(mobile)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phoneerrpr));
            return false;
        }
        return true;
    }
}
