package com.fensavio.amxsreader.utils.webUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fensavio.amxsreader.ui.utils.MyToash;

/**
 * Sets up a WebView for the app's pages: JavaScript on, links open in the same view, and a
 * WebChromeClient (myWebChromeClient) that lets a page pick a file. The activity hands its
 * onActivityResult to myWebChromeClient so the picked file reaches the page.
 */
public class WebJsEvent {
    public static final int FILE_CHOOSER_REQUEST = 1001;

    public MyWebChromeClient myWebChromeClient;

    public WebJsEvent(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, a followed link loads in this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        myWebChromeClient = new MyWebChromeClient(activity);
        webView.setWebChromeClient(myWebChromeClient);
    }

    /**
     * Hands url to an outside browser (an ACTION_VIEW intent).
     */
    public static void openOutWeb(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            MyToash.Log("WebJsEvent", "no browser for " + url);
        }
    }

    public static class MyWebChromeClient extends WebChromeClient {
        private final Activity activity;
        private ValueCallback<Uri[]> filePathCallback;

        public MyWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A page may ask again before the last pick came back: the old request gets nothing.
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(null);
            }
            this.filePathCallback = filePathCallback;
            try {
                activity.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST);
            } catch (ActivityNotFoundException e) {
                this.filePathCallback = null;
                return false;
            }
            return true;
        }

        /**
         * Gives the page the picked file(s), or null when the pick was cancelled.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) {
                return;
            }
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = clipData.getItemAt(i).getUri();
                    }
                } else if (data.getData() != null) {
                    result = new Uri[]{data.getData()};
                }
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }
}
