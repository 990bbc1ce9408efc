/*
 * Checks how WebViewActivity uses the extras it reads. The url is loaded into mWebView and the
 * title is shown in titleTextView. The back key steps through web history before finishing.
 * is_otherBrowser hands the url to an ACTION_VIEW intent. Each test builds its intent from
 * intent(), which always carries the privacy page url on the test server's base.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.net.HttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private String url;

    @Before
    public void setUp() {
        // Called only for its side effect on the test server before each test; the returned value
        // is not used.
        TestSupport.server();
        url = HttpUtils.baseUrl + "/page/privacy";
    }

    private WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
    }

    /**
     * Calls onKeyDown directly rather than dispatching the event, and returns whether the activity
     * consumed the back key.
     */
    private boolean back(WebViewActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsTheUrlExtraUnderItsTitle() {
        WebViewActivity activity = open(intent().putExtra("title", "隐私政策"));
        assertEquals(url, shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals("隐私政策", activity.titleTextView.getText().toString());
    }

    @Test
    public void backKeyWalksHistoryThenCloses() {
        WebViewActivity activity = open(intent());
        ShadowWebView web = shadowOf(activity.mWebView);
        // With two history entries, the first back press goes back once and the screen stays. The
        // second finds nothing to go back to and finishes, yet still reports the key as handled.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(HttpUtils.baseUrl + "/page/user-agreement");
        assertTrue(back(activity));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        assertTrue(back(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherBrowserGetsTheUrl() {
        WebViewActivity activity = open(intent().putExtra("is_otherBrowser", true));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }
}
