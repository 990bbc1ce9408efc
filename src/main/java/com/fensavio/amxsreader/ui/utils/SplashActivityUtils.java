/*
 * Runs the splash screen flow. On first run it shows a permission dialog, then reads OpenInstall
 * install or wake-up data and hands control to the update callback. loadAd then either starts an
 * SDK splash ad with a 5-second fallback, or shows a server image with a countdown. One Handler
 * drives both the countdown and the fallback, and each path ends in gotoMainActivity(1).
 * setStartPage must run before loadAd, because loadAd reads startPage without a null check and the
 * countdown text uses skipText.
 */
package com.fensavio.amxsreader.ui.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BWNApplication;
import com.fensavio.amxsreader.model.PublicIntent;
import com.fensavio.amxsreader.ui.activity.MainActivity;
import com.fensavio.amxsreader.ui.activity.SplashActivity;
import com.fensavio.amxsreader.ui.bwad.BaseSdkAdUtils;
import com.fensavio.amxsreader.ui.bwad.CsjSdkAd;
import com.fensavio.amxsreader.ui.bwad.SdkAdLoadResult;
import com.fensavio.amxsreader.ui.dialog.AuthorityDialogFragment;
import com.fensavio.amxsreader.ui.push.PushBeanManager;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.UpdateApp;
import com.fensavio.amxsreader.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

public class SplashActivityUtils {
    /**
     * Set only by setStartPage; onClick tolerates null but loadAd does not.
     */
    public PublicIntent startPage;
    public SplashActivity activity;
    public FrameLayout adSplashLayout;

    public SplashActivityUtils(SplashActivity activity) {
        this.activity = activity;
        this.adSplashLayout  = activity.adSplashLayout;
    }

    /**
     * Localized suffix shown after the countdown number, or alone once the count reaches zero.
     */
    public String skipText;

    /**
     * Passes a newer launch intent to the same wake-up listener, so a link opened while the splash
     * is alive can still store an invite code.
     */
    public void onNewIntent(Intent intent) {
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }
    /**
     * Shared by onNewIntent and initOpenInstall; empty payloads are dropped, so setAppData only
     * sees non-empty strings.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            if(!TextUtils.isEmpty(appData.getData())) {
                setAppData(appData);
            }
        }
    };

    /**
     * A first launch asks OpenInstall for install parameters; any later launch reads wake-up
     * parameters from the intent that started the activity.
     */
    private void initOpenInstall(boolean isFirst) {
        if (isFirst) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    if(!TextUtils.isEmpty(appData.getData())) {
                        setAppData(appData);
                    }
                }
            });
        } else {
            OpenInstall.getWakeUp(activity.getIntent(), wakeUpAdapter);
        }
    }
    /**
     * Stores only the invite_code key; malformed JSON is caught and printed, and any previously
     * stored value is left as it was.
     */
    private void setAppData(AppData appData) {
        try {
            JSONObject json = new JSONObject(appData.getData());
            if (json.has("invite_code")) {
                UserUtils.setOpenInstallValue(activity, json.getString("invite_code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setStartPage(PublicIntent startPage){
        ShareUitls.putBoolean(activity, "USE_AD_HOME",true);
        this.startPage = startPage;
        skipText = LanguageUtil.getString(activity, R.string.splashactivity_skip);
    }


    /**
     * The flag defaults to true, so the dialog appears until initInfo clears it. It is posted to
     * adSplashLayout so it shows once the layout is attached. Declining opens a second dialog with
     * flag 2, and declining that one finishes the activity; accepting either dialog runs initInfo.
     */
    public void showAccessDialog(UpdateApp.UpdateAppInterface updateAppInterface){
        if (ShareUitls.getBoolean(activity,"IsShowAccessPermission",true)){
            adSplashLayout.post(new Runnable() {
                @Override
                public void run() {
                    new AuthorityDialogFragment(activity,new AuthorityDialogFragment.OkCommit() {
                        @Override
                        public void success() {
                            initInfo(updateAppInterface);
                        }
                        @Override
                        public void fail() {
                            AuthorityDialogFragment dialogFragmentAll=new AuthorityDialogFragment(activity, new AuthorityDialogFragment.OkCommit() {
                                @Override
                                public void success() {
                                    initInfo(updateAppInterface);
                                }

                                @Override
                                public void fail() {
                                    activity.finish();
                                }
                            });
                            dialogFragmentAll.setflag(2);
                            dialogFragmentAll.show(activity.getSupportFragmentManager(),"AuthorityDialogFragmentAgain");
                        }
                    }).show(activity.getSupportFragmentManager(), "AuthorityDialogFragment");
                }
            });

        }else{
            requestReadPhoneState(updateAppInterface);
        }
    }
    private void initInfo(UpdateApp.UpdateAppInterface updateAppInterface){
        // Clearing the flag before SDK init means every later launch skips the dialog and goes
        // straight to requestReadPhoneState.
        ShareUitls.putBoolean(activity,"IsShowAccessPermission",false);
        BWNApplication.applicationContext.initSdk();//初始话sdk的东西  第三方的等等
        requestReadPhoneState(updateAppInterface);
    }
    /**
     * Reads OpenInstall data, then always calls Next with an empty string and null, which
     * continues the caller's startup.
     */
    public void requestReadPhoneState(UpdateApp.UpdateAppInterface updateAppInterface) {
        initOpenInstall(activity.isFirst);
        updateAppInterface.Next("", null);
    }


    /**
     * Countdown seconds. The first tick, sent with no delay, lowers this from 6 to 5, matching the
     * "5" that loadImgAd shows first.
     */
    private int time = 6;

    /**
     * Returns true when an ad or image is shown. Because && binds before ||, the SDK branch runs
     * when skip_type is above 4 and not 8, or when there is no image. Examples: skip_type 8 with
     * an image shows the image; skip_type 5 with a key loads the Csj ad; skip_type 6 with a key
     * returns false.
     */
    public boolean loadAd() {
        MyToash.Log("HTTP2--2", startPage.skip_type + "");
        // SDK广告类型或没有图片时走SDK开屏广告，否则显示图片广告
        if (startPage.skip_type > 4 && startPage.skip_type != 8 || TextUtils.isEmpty(startPage.image)) {
            if (!TextUtils.isEmpty(startPage.ad_android_key)) {
                // Drops any pending countdown or fallback, then queues message 3 for 5000 ms, so
                // the main screen opens even if the SDK never calls back.
                activity.activity_home_viewpager_sex_next.setVisibility(View.GONE);
                if (handler != null) {
                    handler.removeMessages(0);
                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(3, 5000);
                }

                BaseSdkAdUtils adTmp = null;
                // Only skip_type 5 builds an ad, so other SDK types leave adTmp null and return
                // false.
                if (startPage.skip_type == 5) {
                    adTmp = new CsjSdkAd(activity, startPage.ad_android_key, activity.adSplashLayout, adLoadResult);
                }
                if (adTmp != null) {
                    adTmp.loadSplashAd();
                    return true;
                }
            }
            return false;
        }
        loadImgAd();
        return true;
    }

    /**
     * Error and render success both end the splash through gotoMainActivity(1); the queued message
     * 3 stays pending unless finish() removes it.
     */
    SdkAdLoadResult adLoadResult = new SdkAdLoadResult() {
        @Override
        public void onError(int code, String message) {
            activity.gotoMainActivity(1);
        }

        @Override
        public void onRenderSuccess(View view, int width, int height) {
            activity.gotoMainActivity(1);
        }
    };

    /**
     * Shows "5" plus skipText and loads the image with full disk caching; message 0 with zero
     * delay starts the countdown at once.
     */
    private void loadImgAd() {
        activity.activity_home_viewpager_sex_next.setText(5 + skipText);
        Glide.with(activity).load(startPage.image).centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.activity_splash_im);
        activity.activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    /**
     * Taps do nothing without a start page, for skip_type 5, for skip_type 0 or below, or for
     * empty content.
     */
    public void onClick() {
        if (startPage != null && startPage.skip_type != 5) {
            if (startPage.skip_type > 0 && !TextUtils.isEmpty(startPage.content)) {
                if (!activity.HOME_AD) {
                    // A push target that is already stored means an earlier tap is being handled,
                    // so a second launch is skipped.
                    if (PushBeanManager.getInstance().getPushManager() != null) return;
                    // Disabling the image blocks further taps while MainActivity opens with the
                    // stored push data.
                    activity.activity_splash_im.setEnabled(false);
                    PushBeanManager.getInstance().setPushManager(startPage.title, startPage.content, String.valueOf(startPage.skip_type));
                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    intent.putExtra("isDefaultOpen", true);//为了保证是默认开启的 变量赋值为TRUE
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_stay);
                    activity.isJump = true;
                } else {
                    Intent intent = PublicIntent.intentTo(activity, startPage.skip_type, startPage.content, startPage.title);
                    if (intent != null) {
                        activity.activity_splash_im.setEnabled(false);
                        activity.startActivity(intent);
                    }
                    // The splash finishes even when intentTo returns null and nothing is started.
                    activity.finish();
                }
            }
        }
    }

    /**
     * Message 0 is the countdown tick and message 3 the SDK fallback. Trace: ticks at 0, 1, 2, 3,
     * 4 and 5 s move time through 5, 4, 3, 2, 1 and 0. The last tick shows skipText alone and
     * opens the main screen about five seconds after the countdown starts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity != null) {
                if (msg.what == 0) {
                    time--;
                    activity.activity_home_viewpager_sex_next.setText((time == 0 ? "" : time + " ") + skipText);
                    if (time != 0) {
                        // Once finish() has nulled the field, a tick that is already running does
                        // not queue another one.
                        if (handler != null)
                            handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        activity.gotoMainActivity(1);
                    }
                } else if (msg.what == 3) {
                    activity.gotoMainActivity(1);
                }
            }
        }
    };

    /**
     * Removes both message kinds and drops the Handler; later loadAd or loadImgAd calls then start
     * no timers.
     */
    public void finish(){

        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(3);
            handler = null;
        }
    }

}
