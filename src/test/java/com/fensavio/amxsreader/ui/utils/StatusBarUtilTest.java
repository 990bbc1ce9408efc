package com.fensavio.amxsreader.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fensavio.amxsreader.utils.ShareUitls;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilTest {

    @Test
    public void darkModeFlipsTheStatusBarFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BarParams params = ImmersionBar.with(activity).getBarParams();
        ShareUitls.putInt(activity, "app_dark_mode", 1);
        StatusBarUtil.setStatusTextColor(true, activity);
        assertTrue(params.statusBarDarkFont);

        ShareUitls.putInt(activity, "app_dark_mode", 2);
        StatusBarUtil.setStatusTextColor(true, activity);
        assertFalse(params.statusBarDarkFont);
        StatusBarUtil.setStatusTextColor(activity, false);
        assertTrue(params.statusBarDarkFont);
        // the bar takes the dark background colour itself, not a resource id
        assertEquals(ColorsUtil.getAppBgWhiteOrBlackColor(activity), params.statusBarColor);
    }
}
