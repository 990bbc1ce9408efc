/*
 * Typed get and put wrappers around one private SharedPreferences file named by NAME. Each getter
 * returns its default when the key is absent, and each put writes one key with apply().
 */
package com.fensavio.amxsreader.utils;

import android.content.Context;
import android.content.SharedPreferences;

// 应用设置与登录信息 (SharedPreferences)
public class ShareUitls {
    private static final String NAME = "amxsreader";

    private static SharedPreferences get(Context context) {
        // Going through the application context lets callers from any component reach the same
        // file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return get(context).getBoolean(key, def);
    }

    /**
     * apply() returns before the disk write, but a get right after it already sees the new value
     * in memory.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return get(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return get(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }
}
