// Plain stand-in for WeChat and QQ sign-in, outside services (their SDKs, app ids and the apps on
// the phone) that this rebuild does not include. It refuses every sign-in with a reason, so the
// app shows the failure instead of pretending to log in.
package com.fensavio.amxsreader.signin;

import android.app.Activity;

public class TripartiteSignIn {

    public interface Callback {
        void onFail(String reason);
    }

    /**
     * Asks for a WeChat (weChat true) or QQ sign-in; always refused.
     */
    public static void authorize(Activity activity, boolean weChat, Callback callback) {
        callback.onFail(weChat ? "本版本未接入微信登录服务" : "本版本未接入QQ登录服务");
    }
}
