package com.fensavio.amxsreader.ui.bwad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.utils.ScreenSizeUtils;

/**
 * An ad slot as the server describes it (Gson bean). ad_type 0 means content, anything else an ad.
 */
public class BaseAd {
    public int ad_type;
    public String ad_android_key;
    public String advert_id;
    // Accepted ad size in dp; 0 until setAd fills the width from the screen.
    public int ad_width;
    public int ad_height;

    /**
     * Loads this slot's ad into layout through TTAdShow. positionFlag 3 is a banner, any other
     * value a feed ad; a failed load leaves TTAdShow's placeholder in layout.
     */
    public void setAd(Activity activity, FrameLayout layout, int positionFlag) {
        if (ad_width <= 0) {
            float density = activity.getResources().getDisplayMetrics().density;
            ad_width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() / density) - 20;
        }
        TTAdShow ttAdShow = new TTAdShow(activity, this, ad_android_key, positionFlag, layout, new SdkAdLoadResult() {
            @Override
            public void onError(int code, String msg) {
                MyToash.Log("HTTP2ad_error", positionFlag + "---" + code);
            }

            @Override
            public void onRenderSuccess(View view, int width, int height) {
            }
        });
        ttAdShow.loadAd();
    }
}
