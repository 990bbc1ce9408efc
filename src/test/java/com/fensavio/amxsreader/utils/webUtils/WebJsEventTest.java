/*
 * Follows one file pick through WebJsEvent's WebChromeClient. onShowFileChooser must start the
 * chooser intent for a result. onActivityResult, given that request code, RESULT_OK and a data
 * Uri, must hand the Uri to the page's callback as a one-element array.
 */
package com.fensavio.amxsreader.utils.webUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebJsEventTest {

    @Test
    public void pickedFileGoesBackToThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebJsEvent event = new WebJsEvent(activity, new WebView(activity));
        // A holder so the callback lambda can store the Uri array it receives for the final
        // assert.
        Uri[][] got = new Uri[1][];
        // The params describe a single-file open of images; their createIntent gives the
        // ACTION_GET_CONTENT intent the activity is then checked for.
        event.myWebChromeClient.onShowFileChooser(null, value -> got[0] = value, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, sent.intent.getAction());
        Uri file = Uri.parse("content://media/1");
        // Reuses the request code Robolectric recorded for the started chooser, so the result
        // matches the pending pick rather than some other request.
        event.myWebChromeClient.onActivityResult(sent.requestCode, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got[0]);
    }
}
