/*
 * Loads express feed, banner, rewarded-video and splash ads through the ad SDK's TTAdNative, and
 * turns the SDK callbacks into SdkAdLoadResult or OnRewardVerify calls. init must run first,
 * because it creates mTTAdNative and the shared AdSlot.Builder. Each overridden load method
 * reports a failure instead of sending a request when mTTAdNative is null. All loads reuse that
 * one builder, so sizes set by one load stay on it for later builds. Feed and banner ads render
 * through bindAdListener or buildBannerListener, which both attach bindDislike. Splash ads are put
 * straight into showAdLayout.
 */
package com.fensavio.amxsreader.ui.bwad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.ScreenSizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//广告平台是穿山甲
public class CsjSdkAd extends BaseSdkAdUtils {
    /**
     * Created in init and left null when TTAdManagerHolder.get() returns null; each of the four
     * overridden load methods checks it before doing anything else.
     */
    public TTAdNative mTTAdNative;
    /**
     * Last slot built. loadInformationFlowAd(boolean) builds it only while it is null, but the
     * banner, reward and splash loads overwrite it on every call.
     */
    private AdSlot adSlot;
    /**
     * Builder shared by all loads; it is set only together with mTTAdNative, so a non-null
     * mTTAdNative means it is set too.
     */
    private AdSlot.Builder builder;

    /**
     * Used for feed, banner and splash loads, whose results go to sdkAdLoadResult.
     */
    public CsjSdkAd(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        super(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLoadResult);
    }

    //激励视频广告
    public CsjSdkAd(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        // The reward load reports only through onRewardVerify with advertId, never through
        // sdkAdLoadResult.
        super(activity, adKey, advertId, onRewardVerify);
    }

    public CsjSdkAd(Activity activity, String adKey, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        super(activity, adKey, showAdLayout, sdkAdLoadResult);
    }

    @Override
    public void init() {
        // Pool that addAdCacheList and bindAdListener write AdPoolBeen entries into.
        adReadCachePool = AdReadCachePool.getInstance();
        TTAdManager adManager = TTAdManagerHolder.get();
        if (adManager != null) {
            mTTAdNative = adManager.createAdNative(activity);
            // The code id is adKey, and each load later adds its own express view size to this
            // same builder.
            builder = new AdSlot.Builder()
                    .setCodeId(adKey)
                    .setSupportDeepLink(true)
                    .setAdCount(1)//请求广告数量为1到3条 ,根据需求设置
                    .setImageAcceptedSize(640, 320);//这个参数设置即可，不影响模板广告的size
        }
    }

    //请求信息流广告
    @Override
    public void loadInformationFlowAd() {
        // Without an SDK instance the caller gets code 0 with an empty message, and TTAdShow
        // handles any code other than -100 as a failed load.
        if (mTTAdNative == null) {
            sdkAdLoadResult.onError(0, "");
            return;
        }
        // checkCacheList returns false, so this always goes on to a fresh request with isLoad
        // true.
        if (checkCacheList()) return;
        loadInformationFlowAd(true);
    }

    /**
     * With isLoad true the first returned ad is bound for display; with false the results only
     * fill the read cache.
     */
    public void loadInformationFlowAd(boolean isLoad) {
        // The slot is built once per instance, so its width and load type come from the call that
        // first made it non-null. The width is baseAd.ad_width minus 4 and the height is 0.
        if (adSlot == null) {
            adSlot = builder.setAdCount(1)
                    .setExpressViewAcceptedSize(baseAd.ad_width - 4, 0)
                    .setAdLoadType(!isLoad ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD).build();
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("HTTP2_error", "---" + code + "---" + message);
                sdkAdLoadResult.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without calling sdkAdLoadResult.
                if (ads == null || ads.isEmpty())
                    return;
                // Position 0 chains one more request with isLoad false after binding, and that
                // reply goes into the cache instead of being shown.
                if (isLoad) {
                    bindAdListener(ads.get(0));
                    if (positionFlag == 0)
                        loadInformationFlowAd(false);
                } else {
                    // isLoad is false here, so addAdCacheList starts at index 0 and caches every
                    // ad returned.
                    addAdCacheList(ads, isLoad);
                }
            }
        });
    }

    /**
     * addTTad true skips index 0, the ad being shown. For example, three ads with true cache
     * indexes 1 and 2, and with false all three. Each entry also records baseAd and positionFlag.
     */
    private void addAdCacheList(List<TTNativeExpressAd> ads, boolean addTTad) {
        int count = addTTad ? 1 : 0;
        for (int i = count; i < ads.size(); i++) {
            AdPoolBeen adPoolBeen = new AdPoolBeen(baseAd, ads.get(i), positionFlag);
            adReadCachePool.AdCacheList.add(adPoolBeen);
        }
    }

    private boolean checkCacheList() {
        return false;
    }


    @Override
    public void loadBannerAd() {
        if (mTTAdNative == null) {
            sdkAdLoadResult.onError(0, "");
            return;
        }
        // Overwrites adSlot on each call, using the exact ad_width by ad_height.
        adSlot = builder.setExpressViewAcceptedSize(baseAd.ad_width, baseAd.ad_height).build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("HTTP2banner_error", positionFlag + "---" + code + "---" + message);
                sdkAdLoadResult.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty())
                    return;
                TTNativeExpressAd mTTAd = ads.get(0);
                // 30 * 1000 = 30000 is passed as the slide interval.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // The listener and dislike callback are attached before render(), so the render
                // result reaches sdkAdLoadResult.
                buildBannerListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    @Override
    public void loadRewardVideoAd() {
        if (mTTAdNative == null) {
            // With no SDK instance the reward is reported as false with advertId, then an error
            // toast is shown.
            if (onRewardVerify != null)
                onRewardVerify.onReward(false, advertId);
            MyToash.ToashError(activity,  LanguageUtil.getString(activity, R.string.app_ad_load_error));
            return;
        }
        // The express size is the full screen width and height.
        adSlot = builder.setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight())
                .setUserID("user123")//用户id,必传参数
                .setOrientation(1)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure reports isRewardVerify, not a fixed false, so the caller gets
                // whatever that base field holds at this point.
                if (onRewardVerify != null)
                    onRewardVerify.onReward(isRewardVerify, advertId);
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                MyToash.Log("HTTP2video_error", adKey + "    " + code + "---" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // runOnUiThread puts the listener setup and showRewardVideoAd on the activity's UI
                // thread, and runs them at once if already there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onAdClose() {
                                MyToash.Log("HTTP2video_close", "close");
                                // The caller gets isRewardVerify as last set by onRewardVerify
                                // below, or its base-class value if that callback never fired.
                                if (onRewardVerify != null)
                                    onRewardVerify.onReward(isRewardVerify, advertId);
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onVideoError() {
                                // A playback error ends the flow like a close, using the current
                                // flag, and also shows an error toast.
                                if (onRewardVerify != null)
                                    onRewardVerify.onReward(isRewardVerify, advertId);
                                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                //视频广告完全播放结束，或者关闭并激励了，如果中途关闭并不激励，rewardVerify=false
                                isRewardVerify = rewardVerify;
                                MyToash.Log("HTTP2video_verify", "onRewardVerify" + rewardVerify);
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
                        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * For banners render success and render failure are forwarded. Clicks and shows are ignored.
     */
    private void buildBannerListener(TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                sdkAdLoadResult.onError(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                sdkAdLoadResult.onRenderSuccess(view, (int) width, (int) height);
            }
        });
        bindDislike(mTTAd);
    }

    //添加进广告列表
    public void bindAdListener(TTNativeExpressAd mTTAd) {
        // A render failure is logged and sent as onError with the SDK code; TTAdShow then draws
        // its placeholder, because that code is not -100.
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
                MyToash.Log("HTTP2ADonAdShow", type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyToash.Log("HTTP2ADrender_error", msg + "  " + code);
                sdkAdLoadResult.onError(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                sdkAdLoadResult.onRenderSuccess(view, (int) width, (int) height);
            }
        });
        mTTAd.render();
        bindDislike(mTTAd);
        // The shown ad is recorded in AdDiscardList with its positionFlag.
        adReadCachePool.AdDiscardList.add(new AdPoolBeen(mTTAd, positionFlag));
    }

    private void bindDislike(TTNativeExpressAd ad) {
        // Choosing a dislike reason clears and hides showAdLayout and reports code -100. TTAdShow
        // passes that code straight to its outer listener and draws no placeholder.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showAdLayout.removeAllViews();
                showAdLayout.setVisibility(View.GONE);
                sdkAdLoadResult.onError(-100, "");
                if (positionFlag == 0) {
                    // For position 0, an empty BaseAd is also posted on the default EventBus for
                    // its subscribers.
                    EventBus.getDefault().post(new BaseAd());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }

    //请求开机广告
    @Override
    public void loadSplashAd() {
        if (mTTAdNative == null) {
            sdkAdLoadResult.onError(0, "");
            return;
        }
        // Full-screen express size, overwriting adSlot.
        adSlot = builder
                .setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight())
                .build();
        // AdOutTime from the base class is the third argument, and expiry arrives at onTimeout as
        // code 0.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("HTTP2-1", code + "  " + message);
                sdkAdLoadResult.onError(code, message);
            }

            @Override
            public void onTimeout() {
                sdkAdLoadResult.onError(0, "");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    sdkAdLoadResult.onError(0, "");
                    return;
                }
                //获取SplashView
                showAdLayout.removeAllViews();
                // Earlier children are removed just before, so the splash view is the only child
                // of showAdLayout.
                showAdLayout.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over end the splash by calling onRenderSuccess with a null
                        // view and zero size; there is no separate finish callback.
                        sdkAdLoadResult.onRenderSuccess(null, 0, 0);
                    }

                    @Override
                    public void onAdTimeOver() {
                        // Time-over reports only while the activity is alive, whereas skip reports
                        // in every case.
                        if (activity != null && !activity.isFinishing()) {
                            sdkAdLoadResult.onRenderSuccess(null, 0, 0);
                        }
                    }
                });
            }
        }, AdOutTime);

    }
}
