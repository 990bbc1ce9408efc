// Plain stand-in for the Pangle (穿山甲) ad SDK com.bytedance.sdk.openadsdk, which is not served here.
// It holds only the members the app uses; every ad load answers onError with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Made by TTAdSdk.init. Its loaders have no ads to give: each load answers onError(NO_AD, ...)
 * on the main thread, as the real SDK reports an empty fill.
 */
public class TTAdManager {
    /** The real SDK's code for "no ad filled". */
    public static final int NO_AD = 20001;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    private static class NoAdNative implements TTAdNative {
        private final Handler handler = new Handler(Looper.getMainLooper());

        private String message(AdSlot adSlot) {
            return "no ad (stand-in) for code id " + adSlot.getCodeId();
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            handler.post(() -> listener.onError(NO_AD, message(adSlot)));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            handler.post(() -> listener.onError(NO_AD, message(adSlot)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            handler.post(() -> listener.onError(NO_AD, message(adSlot)));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            handler.post(() -> listener.onError(NO_AD, message(adSlot)));
        }
    }
}
