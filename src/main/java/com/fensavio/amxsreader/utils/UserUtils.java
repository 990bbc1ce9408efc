/*
 * Stores an invite code under the key invite_code in the app's shared preferences through
 * ShareUitls.
 */
package com.fensavio.amxsreader.utils;

import android.content.Context;

public class UserUtils {
    // 安装或唤起时带来的邀请码
    public static void setOpenInstallValue(Context context, String inviteCode) {
        ShareUitls.putString(context, "invite_code", inviteCode);
    }
}
