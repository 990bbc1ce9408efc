/*
 * Shows a page in a WebView, or hands the URL to an outside browser and closes when the launching
 * intent asks for that. initView reads the url, flag and title extras, builds the WebJsEvent
 * helper around the WebView and loads the page. Theme changes and WebPageRefresh events reload the
 * same url. Leaving through the back key or the top-bar button first starts MainActivity when it
 * has not started and flag is "flag", then finishes.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BWNApplication;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.eventbus.WebPageRefresh;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.SystemUtil;
import com.fensavio.amxsreader.utils.webUtils.WebJsEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_webview)
    WebView mWebView;
    private String url;
    /**
     * Leaving this screen starts MainActivity only when this equals "flag" and MainActivity has
     * not started yet.
     */
    private String flag;
    private WebJsEvent webJsEvent;

    @Override
    public int initContentView() {
        immersive = translucent = true;
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        url = intent.getStringExtra("url");
        boolean is_otherBrowser = intent.getBooleanExtra("is_otherBrowser", false);
        //使用外部浏览器浏览
        if (is_otherBrowser) {
            // A null or empty url falls through to the in-app WebView path even when an outside
            // browser was asked for.
            if (url != null && !TextUtils.isEmpty(url)) {
                WebJsEvent.openOutWeb(activity, url);
                // The browser has the page now, so this screen closes. This path returns before
                // webJsEvent is created and before the top-bar back listener is set.
                finish();
                return;
            }
        }

        flag = intent.getStringExtra("flag");
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        webJsEvent = new WebJsEvent(activity, mWebView);
        mWebView.loadUrl(url);
        OnBack();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {

    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));

        mWebView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WebPageRefresh pageRefresh) {
        // Events can still arrive after finish() has been called, so the reload is skipped then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first walks the WebView's own history and leaves the screen only when there is
            // no earlier page. Returning true consumes the key in both cases.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (!BWNApplication.applicationContext.isMainActivityStartUp() && flag != null && flag.equals("flag")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Passes activity results on to the chrome client. On the outside-browser path
            // webJsEvent stays null, and the resulting exception is swallowed.
            webJsEvent.myWebChromeClient.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    public void OnBack() {
        // Applies the same exit rule as the back key but has no history step, so the top-bar
        // button always leaves the screen.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BWNApplication.applicationContext.isMainActivityStartUp() && flag != null && flag.equals("flag")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

}
