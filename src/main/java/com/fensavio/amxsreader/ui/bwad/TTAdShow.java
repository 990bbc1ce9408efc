/*
 * Puts feed and banner ads into a FrameLayout and runs the server-checked rewarded-video flow. The
 * six-argument constructor wires a CsjSdkAd to an inner SdkAdLoadResult, so loader results pass
 * through loadAdError or showAd before the outer listener sees them. loadAd then requests a banner
 * for positionFlag 3 and a feed ad otherwise. Reward ads go through the static loadRewardAd, which
 * asks /advert/video-check for a BaseAd and starts a CsjSdkAd reward load from it. addAllView adds
 * transparent corner tap areas when VIP mode is on.
 */
package com.fensavio.amxsreader.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BWNApplication;
import com.fensavio.amxsreader.constant.Constant;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.dialog.AdClickDialog;
import com.fensavio.amxsreader.ui.read.manager.ReadSettingManager;
import com.fensavio.amxsreader.ui.read.page.PageStyle;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.SystemUtil;

public class TTAdShow {
    private Activity activity;
    private BaseSdkAdUtils baseSdkAdUtils;
    private BaseAd baseAd;

    private FrameLayout showAdLayout;//要显示的布局
    /**
     * Caller's listener, given only by the six-argument constructor; loadAdError and showAd skip
     * it when it is null.
     */
    private SdkAdLoadResult sdkAdLoadResultOut;
    /**
     * 3 means banner; 0 and -1 change the background choices; other values get feed handling.
     */
    private int positionFlag;

    /**
     * Leaves baseSdkAdUtils null, as the no-argument constructor does.
     */
    public TTAdShow(Activity activity, FrameLayout showAdLayout, BaseAd baseAd) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.showAdLayout = showAdLayout;
    }

    public TTAdShow() {

    }

    public TTAdShow(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        this.activity = activity;
        this.positionFlag = positionFlag;
        this.showAdLayout = showAdLayout;
        this.sdkAdLoadResultOut = sdkAdLoadResult;
        // Inner listener handed to CsjSdkAd, so loader events reach the layout code here first.
        SdkAdLoadResult sdkAdLoadResultIn = new SdkAdLoadResult() {
            @Override
            public void onError(int code, String msg) {
                // -100 is the dislike code from CsjSdkAd.bindDislike, which has already cleared
                // the layout, so no placeholder is drawn.
                if (code == -100)//不感兴趣
                    sdkAdLoadResultOut.onError(-100, "");
                else
                    loadAdError(code, msg);
            }

            @Override
            public void onRenderSuccess(View ad_view, int width, int height) {
                showAd(ad_view, width, height);
            }
        };
        // The loader is a CsjSdkAd whatever baseAd holds.
        baseSdkAdUtils = new CsjSdkAd(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLoadResultIn);
    }

    /**
     * Needs the six-argument constructor, the only one that creates baseSdkAdUtils.
     */
    public void loadAd() {
        if (positionFlag != 3)
            baseSdkAdUtils.loadInformationFlowAd();
        else
            baseSdkAdUtils.loadBannerAd();
    }

    /**
     * Draws a fallback in showAdLayout while the activity is alive, then tells the outer listener
     * code 0 with a null message. The loader's code and message appear only in the click log.
     */
    private void loadAdError(int code, String message) {
        if (showAdLayout != null && activity != null && !activity.isFinishing()) {
            if (positionFlag != 3) {
                // Feed positions get a placeholder image with 8dp bottom padding, replacing any
                // earlier children.
                if (showAdLayout.getChildCount() != 0)
                    showAdLayout.removeAllViews();
                showAdLayout.setPadding(0, 0, 0, ImageUtil.dp2px(activity, 8));
                FrameLayout.LayoutParams params_logo = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                ImageView adview = new ImageView(activity);
                adview.setScaleType(ImageView.ScaleType.FIT_END);
                showAdLayout.addView(adview, params_logo);
                // Dark mode uses the black image and background, except position -1, which always
                // gets the white version.
                if (SystemUtil.isAppDarkMode(activity) && positionFlag != -1) {
                    adview.setImageResource(R.mipmap.icon_def_ad_black_bg);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.black_ad)));
                } else {
                    adview.setImageResource(R.mipmap.icon_def_ad_white_bg);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.white_ad)));
                }
                showAdLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyToash.Log("HTTP2error", positionFlag + "---" + code + "---" + message);
                    }
                });
            } else {
                // Banners keep their first child and drop the rest; for example, three children
                // leave one, and one or none stay as they are.
                int childCount = showAdLayout.getChildCount();
                if (childCount > 1)
                    showAdLayout.removeViews(1, childCount - 1);
                showAdLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyToash.Log("HTTP2banner_error", positionFlag + "---" + code + "---" + message);
                    }
                });
            }
        }
        if (sdkAdLoadResultOut != null)
            sdkAdLoadResultOut.onError(0, null);
    }

    //显示广告
    public void showAd(View ad_view, int width, int height) {
        // Feed ads are added and reported outward; banners replace the layout's children and make
        // no outer callback.
        if (positionFlag != 3) {
            addAdView(ad_view, positionFlag);
            if (sdkAdLoadResultOut != null)
                sdkAdLoadResultOut.onRenderSuccess(ad_view, width, height);
        } else {
            showAdLayout.removeAllViews();
            showAdLayout.addView(ad_view);
        }
    }

    /**
     * Adds the view without clearing existing children, after setting 2dp padding and a
     * background: gray_bg for position 0, the app background color otherwise.
     */
    public void addAdView(View ad_view, int positionFlag) {
        int padding_px = ImageUtil.dp2px(activity, 2);
        showAdLayout.setPadding(padding_px, padding_px, padding_px, padding_px);
        int bgColor;
        if (positionFlag == 0) {
            bgColor = ContextCompat.getColor(activity, R.color.gray_bg);
        } else {
            bgColor = ColorsUtil.getAppBackGroundColor(activity);
        }
        showAdLayout.setBackground(MyShape.setMyShape(activity, 2, bgColor));
        showAdLayout.addView(ad_view);
    }

    /**
     * Night mode or the BG_7 page style gives black_bg and anything else white; does nothing
     * without an activity.
     */
    private void setLayoutBgColor(FrameLayout relativeLayout) {
        if (activity == null)
            return;
        if (BWNApplication.applicationContext.isUseNightMode() || ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_7)
            relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_bg));
        else
            relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
    }

    //VIP模式下在布局角落添加透明点击区域，点击弹出广告提示框
    private static void addView(Activity activity, FrameLayout relativeLayout, int dp, int verticalGravity, int horizontalGravity) {
        // Does nothing unless Constant.USE_VIP() is true. The dp value becomes the pixel size of
        // both sides, and tapping the square opens AdClickDialog.
        if (!Constant.USE_VIP()) return;
        int size = ImageUtil.dp2px(activity, dp);
        View view = new View(activity);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        FrameLayout.LayoutParams params_imageview = new FrameLayout.LayoutParams(size, size);
        params_imageview.gravity = verticalGravity | horizontalGravity;
        relativeLayout.addView(view, params_imageview);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdClickDialog.showDialog(activity);
            }
        });
    }

    /**
     * Result of getReward. getReward passes true in all three of its calls, so loadRewardAd
     * decides by baseAd and its key.
     */
    private interface OnRewardAd {
        void result(boolean result, BaseAd baseAd);
    }

    /**
     * Reward outcome for the caller, with the advert id, or an empty string when none is known.
     */
    public interface OnRewardVerify {
        void onReward(boolean result, String advert_id);
    }

    public static void loadRewardAd(Activity activity, int position_name, OnRewardVerify onRewardVerify) {
        // With ads off, the caller gets false with an empty id, an error toast appears, and no
        // request is sent.
        if (!Constant.isHasAd(activity)) {
            if (onRewardVerify != null)
                onRewardVerify.onReward(false, "");
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
            return;
        }
        getReward(activity, position_name, new OnRewardAd() {
            @Override
            public void result(boolean result, BaseAd baseAd) {
                // Needs a parsed BaseAd with a non-empty ad_android_key. Otherwise false is
                // reported, with the advert id when a BaseAd exists.
                if (result && baseAd != null && !TextUtils.isEmpty(baseAd.ad_android_key)) {
                    BaseSdkAdUtils sdkAdUtils = null;
                    // Only ad_type 2 is handled. For other types no loader is created and onReward
                    // reports false with the advert id.
                    if (baseAd.ad_type == 2) {
                        sdkAdUtils = new CsjSdkAd(activity, baseAd.ad_android_key, baseAd.advert_id, onRewardVerify);
                    }
                    if (sdkAdUtils != null)
                        sdkAdUtils.loadRewardVideoAd();
                    else if (onRewardVerify != null)
                        onRewardVerify.onReward(false, baseAd.advert_id);
                } else {
                    if (onRewardVerify != null)
                        onRewardVerify.onReward(false, baseAd != null ? baseAd.advert_id : "");
                }
            }
        });
    }

    /**
     * 获取播放奖励广告参数
     */
    private static void getReward(Activity activity, int position_name, OnRewardAd onRewardAd) {
        // position_name is sent as the position parameter. An empty response or a request error
        // gives a null BaseAd, which loadRewardAd reports as false.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("position", position_name);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/advert/video-check", params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            BaseAd baseAd = HttpUtils.getGson().fromJson(response, BaseAd.class);
                            if (onRewardAd != null)
                                onRewardAd.result(true, baseAd);
                        } else if (onRewardAd != null)
                            onRewardAd.result(true, null);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        if (onRewardAd != null)
                            onRewardAd.result(true, null);
                    }
                });
    }

    /**
     * Four 50dp areas, one in each corner; all are skipped when VIP mode is off.
     */
    public static void addAllView(Activity activity, FrameLayout relativeLayout) {
        addView(activity, relativeLayout, 50, Gravity.TOP, Gravity.LEFT);
        addView(activity, relativeLayout, 50, Gravity.TOP, Gravity.RIGHT);
        addView(activity, relativeLayout, 50, Gravity.BOTTOM, Gravity.LEFT);
        addView(activity, relativeLayout, 50, Gravity.BOTTOM, Gravity.RIGHT);
    }
}
