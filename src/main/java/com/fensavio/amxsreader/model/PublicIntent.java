package com.fensavio.amxsreader.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fensavio.amxsreader.ui.activity.WebViewActivity;

/**
 * A jump target from the server (start page, push): skip_type says what content is. skip_type 5
 * and up (but 8) are ad SDK start pages that show no image; ad_android_key is then the SDK slot.
 */
public class PublicIntent {
    public int skip_type;
    public String image;
    public String ad_android_key;
    public String content;
    public String title;

    /**
     * The screen for a target, or null when the app has none for it: a URL content opens the web
     * page (back from it returns to the main screen), other contents have no screen here.
     */
    public static Intent intentTo(Activity activity, int skip_type, String content, String title) {
        if (activity == null || TextUtils.isEmpty(content)) {
            return null;
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", content);
            intent.putExtra("title", title);
            intent.putExtra("flag", "flag");
            return intent;
        }
        return null;
    }
}
