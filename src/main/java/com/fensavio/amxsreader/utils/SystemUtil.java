/*
 * Decides dark mode from a stored setting, falling back to the system night flag, maps that to a
 * theme, and checks whether a package is installed.
 */
package com.fensavio.amxsreader.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.fensavio.amxsreader.R;

public class SystemUtil {
    /**
     * Dark mode: the app setting "app_dark_mode" (0 follow the system, 1 light, 2 dark) decides;
     * by default the system's night mode is followed.
     */
    public static boolean isAppDarkMode(Context context) {
        int mode = ShareUitls.getInt(context, "app_dark_mode", 0);
        // Any stored value other than 0 overrides the system, and only 2 means dark, so a value
        // such as 3 counts as light.
        if (mode != 0) {
            return mode == 2;
        }
        // uiMode packs several fields together; the mask keeps only the night bits, so
        // UI_MODE_NIGHT_NO or UNDEFINED both give light.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getTheme(Context context) {
        return isAppDarkMode(context) ? R.style.AppTheme_Dark : R.style.AppTheme;
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        // A null or empty name returns false without asking the package manager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
