package com.fensavio.amxsreader.ui.bwad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the ad SDK's manager. The SDK starts only after the user's consent (BWNApplication.initSdk),
 * so get() is null before that.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context.getApplicationContext());
    }
}
