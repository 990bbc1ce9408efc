/*
 * Implements the BaseSdkAdUtils loader contract with the six-argument constructor, but init and
 * each load method have empty bodies. Calling them sends no request and never calls
 * sdkAdLoadResult.
 */
package com.fensavio.amxsreader.ui.bwad;

import android.app.Activity;
import android.widget.FrameLayout;

public class GdtSdkAd extends BaseSdkAdUtils {
    public GdtSdkAd(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        super(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLoadResult);
    }
    @Override
    public void loadInformationFlowAd() {

    }

    @Override
    public void loadBannerAd() {

    }

    @Override
    void init() {

    }

    @Override
    public void loadSplashAd() {

    }

    @Override
    public void loadRewardVideoAd() {

    }
}
