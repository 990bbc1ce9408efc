/*
 * Two regex checks on text; a null input gives false rather than throwing.
 */
package com.fensavio.amxsreader.utils;

import java.util.regex.Pattern;

public class RegularUtlis {
    // 中国大陆手机号: 1 开头, 第二位 3-9, 共 11 位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isContainChinese(String str) {
        // find() needs just one character in U+4E00–U+9FA5 anywhere, so "ab中" gives true.
        return str != null && CHINESE.matcher(str).find();
    }
}
