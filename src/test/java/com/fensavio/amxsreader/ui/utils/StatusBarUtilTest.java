/*
 * Checks how StatusBarUtil drives ImmersionBar in one Robolectric activity, reading the results
 * from the BarParams fetched before any call. With app_dark_mode 1 the status bar font is dark,
 * and with 2 it is light. setStatusTextColor(activity, false) gives a dark font on the app's
 * white-or-black background colour, and setNavigationBar(activity, true) paints the navigation bar
 * gray_bg.
 */
package com.fensavio.amxsreader.ui.utils;

import static org.junit.Assert.*;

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
    public void darkModeFlipsTheFontAndBarsStayReadable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BarParams bar = ImmersionBar.with(activity).getBarParams();
        ShareUitls.putInt(activity, "app_dark_mode", 1);
        StatusBarUtil.setStatusTextColor(true, activity);
        assertTrue(bar.statusBarDarkFont);
        ShareUitls.putInt(activity, "app_dark_mode", 2);
        StatusBarUtil.setStatusTextColor(true, activity);
        assertFalse(bar.statusBarDarkFont);
        // app_dark_mode is still 2 here, yet this overload must give a dark font, so its result
        // does not follow the mode the way setStatusTextColor(true, activity) does.
        StatusBarUtil.setStatusTextColor(activity, false);
        assertTrue(bar.statusBarDarkFont);
        assertEquals(ColorsUtil.getAppBgWhiteOrBlackColor(activity), bar.statusBarColor);
        StatusBarUtil.setNavigationBar(activity, true);
        assertEquals(activity.getColor(com.fensavio.amxsreader.R.color.gray_bg), bar.navigationBarColor);
    }
}
