package com.fensavio.amxsreader.ui.utils;

import com.fensavio.amxsreader.net.HttpUtils;

/**
 * Default addresses of the user agreement (USER) and the privacy policy (PRIVACY), served by the
 * app's server. LoginActivity opens them when the prefs "app_user" / "app_privacy" hold none.
 * They are built from HttpUtils.baseUrl when this class is first used (LoginActivity reads them at
 * click time), so baseUrl must be set before: the tests and the launcher set it at start.
 */
public class PublicCallBackSpan {
    public static String USER = HttpUtils.baseUrl + "/page/user-agreement";
    public static String PRIVACY = HttpUtils.baseUrl + "/page/privacy";
}
