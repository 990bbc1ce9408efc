/*
 * Returns color ints for the app's day or night mode. Each getter passes a light and a dark color
 * resource to pick, which checks SystemUtil.isAppDarkMode on every call. Nothing is cached, so
 * results follow a mode change at once.
 */
package com.fensavio.amxsreader.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.utils.SystemUtil;

// 日间/夜间模式下的颜色
public class ColorsUtil {
    /**
     * light and dark are color resource ids. The result is a resolved color int, not an id.
     */
    private static int pick(Context context, int light, int dark) {
        return ContextCompat.getColor(context, SystemUtil.isAppDarkMode(context) ? dark : light);
    }

    // 文字颜色
    public static int getFontWhiteOrBlackColor(Context context) {
        return pick(context, R.color.black_1b, R.color.white);
    }

    // 页面背景
    public static int getAppBgWhiteOrBlackColor(Context context) {
        return pick(context, R.color.white, R.color.black_bg);
    }

    // 卡片、输入框等的底色
    public static int getAppBackGroundColor(Context context) {
        return pick(context, R.color.gray_bg, R.color.black_1b);
    }

    // 分割线
    public static int getAppLineBgColor(Context context) {
        // This getter shares its resource pair with the card-background and disabled-button
        // getters. Changing one of those resources changes all three, while giving one getter its
        // own pair affects only that getter.
        return pick(context, R.color.gray_bg, R.color.black_1b);
    }

    // 不可提交时按钮的底色和文字
    public static int getComfitBgColor(Context context) {
        return pick(context, R.color.gray_bg, R.color.black_1b);
    }

    public static int getComfitTextBgColor(Context context) {
        return pick(context, R.color.gray_b0, R.color.gray_9);
    }

    // 登录按钮不可点时的底色
    public static int getLoginBgColor(Context context) {
        return pick(context, R.color.gray_b0, R.color.gray_9);
    }

    // 邀请页公告轮播的底色
    public static int getInviteCarouselColor(Context context) {
        return pick(context, R.color.red_f0, R.color.black_1b);
    }

    public static void setTintColor(ImageView imageView, int color) {
        // Applies one tint to every state of the image. The color must be a resolved int, such as
        // a value returned above, not a resource id.
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }
}
