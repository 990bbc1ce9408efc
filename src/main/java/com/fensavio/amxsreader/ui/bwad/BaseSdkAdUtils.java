package com.fensavio.amxsreader.ui.bwad;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * One ad platform's loader. Each constructor stores its arguments and then calls init(), so a
 * subclass is ready to load as soon as it is built.
 */
public abstract class BaseSdkAdUtils {
    protected Activity activity;
    protected BaseAd baseAd;
    protected String adKey;
    protected String advertId;
    protected int positionFlag;
    protected FrameLayout showAdLayout;
    protected SdkAdLoadResult sdkAdLoadResult;
    protected TTAdShow.OnRewardVerify onRewardVerify;
    // Set once the reward video reports a verified reward.
    protected boolean isRewardVerify;
    protected AdReadCachePool adReadCachePool;
    // Splash load timeout in milliseconds, handed to the SDK.
    protected int AdOutTime = 3000;

    //信息流、banner广告
    public BaseSdkAdUtils(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.adKey = adKey;
        this.positionFlag = positionFlag;
        this.showAdLayout = showAdLayout;
        this.sdkAdLoadResult = sdkAdLoadResult;
        init();
    }

    //激励视频广告
    public BaseSdkAdUtils(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        this.activity = activity;
        this.adKey = adKey;
        this.advertId = advertId;
        this.onRewardVerify = onRewardVerify;
        init();
    }

    //开屏广告
    public BaseSdkAdUtils(Activity activity, String adKey, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        this.activity = activity;
        this.adKey = adKey;
        this.showAdLayout = showAdLayout;
        this.sdkAdLoadResult = sdkAdLoadResult;
        init();
    }

    abstract void init();

    public abstract void loadInformationFlowAd();

    public abstract void loadBannerAd();

    public abstract void loadSplashAd();

    public abstract void loadRewardVideoAd();
}
