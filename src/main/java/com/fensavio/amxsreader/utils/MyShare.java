package com.fensavio.amxsreader.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Share checks.
 */
public class MyShare {
    /**
     * True when some installed app can receive a shared image (ACTION_SEND of image/*).
     */
    public static boolean isEnableShare(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        return list != null && !list.isEmpty();
    }
}
