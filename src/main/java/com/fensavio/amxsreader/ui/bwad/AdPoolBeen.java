package com.fensavio.amxsreader.ui.bwad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * A loaded feed ad kept in AdReadCachePool, with the slot it was loaded for.
 */
public class AdPoolBeen {
    public BaseAd baseAd;
    public TTNativeExpressAd ttNativeExpressAd;
    public int positionFlag;

    public AdPoolBeen(BaseAd baseAd, TTNativeExpressAd ttNativeExpressAd, int positionFlag) {
        this.baseAd = baseAd;
        this.ttNativeExpressAd = ttNativeExpressAd;
        this.positionFlag = positionFlag;
    }

    public AdPoolBeen(TTNativeExpressAd ttNativeExpressAd, int positionFlag) {
        this(null, ttNativeExpressAd, positionFlag);
    }
}
