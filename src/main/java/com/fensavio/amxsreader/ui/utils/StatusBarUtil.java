/*
 * Wraps ImmersionBar to set status bar and navigation bar styling for one activity. Each method
 * builds a fresh ImmersionBar configuration and applies it with init(). Several methods invert the
 * requested dark-font choice when SystemUtil reports app dark mode, so callers pass the choice
 * meant for the light theme.
 */
package com.fensavio.amxsreader.ui.utils;

import android.app.Activity;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.utils.SystemUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil {

    /**
     * 全屏
     * @param isHide  为0时不隐藏，否则隐藏状态栏和导航栏
     */
    public static void setFullScreen(Activity activity, int isHide){
        // 0 applies ImmersionBar's default configuration; any other value hides both the status
        // bar and the navigation bar.
        if (isHide ==0) {
            ImmersionBar.with(activity).init();
        }else {
            ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }
    }

    /**
     * 设置适配系统窗口的状态栏
     * @param isDarkText 黑色或白色字体(true黑/false白)
     */
    public static void setFitsSystemWindows(Activity activity, boolean isDarkText){
        // Dark text gets the white background and light text gets black_1b; the value is a color
        // resource id.
        int color= isDarkText ? R.color.white : R.color.black_1b;
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(isDarkText)
                .statusBarColor(color)
                .init();
    }

    /**
     * activity设置状态栏颜色
     */
    public static void setColorStatus(Activity activity, int color){
        // The font is forced light whatever color is passed, and the color is read as a resource
        // id.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(color)
                .init();
    }

    /**
     * 状态栏字体
     * @param checked 是否黑色(true)or白色(false)，深色模式下取反
     * @param activity 当前页面
     */
    public static void setStatusTextColor(boolean checked,Activity activity){
        // A null activity makes this a no-op.
        if(activity==null){
            return;
        }
        // In dark mode a request for black text becomes white text, and the reverse.
        if(SystemUtil.isAppDarkMode(activity))
            checked = !checked;
        ImmersionBar.with(activity)
                .statusBarDarkFont(checked)
                .init();
    }

    /**
     * activity设置状态栏字体颜色
     * @param black true是黑字，false是白字
     */
    public static void setStatusTextColor(Activity activity, boolean black){
        if(activity==null){
            return;
        }
        if(SystemUtil.isAppDarkMode(activity))
            black = !black;
        // The background comes from ColorsUtil as a color int, so statusBarColorInt is used rather
        // than a resource id.
        ImmersionBar.with(activity)
                .transparentStatusBar().statusBarDarkFont(black)
                .statusBarColorInt(ColorsUtil.getAppBgWhiteOrBlackColor(activity))
                .init();
    }

    /**
     * activity设置状态栏字体颜色
     * @param black true是黑字，false是白字
     */
    public static void setStatusStoreColor(Activity activity, boolean black){
        if(SystemUtil.isAppDarkMode(activity))
            black = !black;
        // Same dark-mode inversion, but over a transparent bar.
        ImmersionBar.with(activity)
                .transparentStatusBar().statusBarDarkFont(black)
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * 白色状态栏
     */
    public static void setWhiteStatus(Activity activity){
        ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 黑色状态栏
     */
    public static void setBlackStatus(Activity activity){
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 根据系统主题设置状态栏
     */
    public static void setStatusWithTheme(Activity activity){
        // Dark mode gets light text and any other mode gets dark text.
        if(SystemUtil.isAppDarkMode(activity))
            setWhiteStatus(activity);
        else
            setBlackStatus(activity);
    }

    /**
     * 底部虚拟键盘背景颜色
     * @param isDarkTextIcon  是否深色图标
     */
    public static void setNavigationBar(Activity activity, boolean isDarkTextIcon){
        // Dark icons get gray_bg and light icons get black_bg, keeping the icons readable.
        int color= isDarkTextIcon ? R.color.gray_bg : R.color.black_bg;
        // Only the navigation bar is changed; the status bar keeps its current settings.
        ImmersionBar.with(activity)
            .navigationBarDarkIcon(isDarkTextIcon)
            .navigationBarColor(color)
            .init();
    }



}
