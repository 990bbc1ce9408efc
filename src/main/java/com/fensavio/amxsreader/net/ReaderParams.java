/*
 * Collects request keys into one JSONObject that each page creates once, through BaseActivity.
 * generateParamsJson adds "udid" and, when stored, "token" to that same object and returns its
 * text. Later calls therefore carry every key put before them.
 */
package com.fensavio.amxsreader.net;

import android.content.Context;
import android.text.TextUtils;

import com.fensavio.amxsreader.utils.ShareUitls;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The JSON body of a request: the extra params, plus "udid" (this device) and "token" (after login).
 */
public class ReaderParams {
    private final Context context;
    private final JSONObject params = new JSONObject();

    public ReaderParams(Context context) {
        this.context = context;
    }

    public void putExtraParams(String key, String value) {
        put(key, value);
    }

    public void putExtraParams(String key, int value) {
        put(key, value);
    }

    public void putExtraParams(String key, long value) {
        put(key, value);
    }

    /**
     * JSONException is rethrown unchecked, so callers of the putExtraParams overloads need no try
     * block.
     */
    private void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String generateParamsJson() {
        // Created once and stored, so every later request from this install sends the same udid.
        String udid = ShareUitls.getString(context, "udid", "");
        if (TextUtils.isEmpty(udid)) {
            udid = UUID.randomUUID().toString();
            ShareUitls.putString(context, "udid", udid);
        }
        put("udid", udid);
        String token = ShareUitls.getString(context, "token", "");
        // Added only when a token is stored; otherwise the request goes without one.
        if (!TextUtils.isEmpty(token)) {
            put("token", token);
        }
        return params.toString();
    }
}
