package com.fensavio.amxsreader.constant;

import android.content.Context;

import com.fensavio.amxsreader.utils.ShareUitls;

/**
 * Switches that the start page's "setting" turns on or off (saved by SplashActivity).
 */
public class Constant {
    public static boolean isUseWeChat(Context context) {
        return ShareUitls.getBoolean(context, "use_wechat", true);
    }

    public static boolean isUseQQ(Context context) {
        return ShareUitls.getBoolean(context, "use_qq", true);
    }

    public static boolean isHasAd(Context context) {
        return ShareUitls.getBoolean(context, "has_ad", true);
    }

    // 会员免广告; 这里没有会员购买, 所以总是 false
    public static boolean USE_VIP() {
        return false;
    }
}
