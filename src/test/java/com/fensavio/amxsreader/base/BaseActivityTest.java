/*
 * A Robolectric test that opens SecurityCodeActivity with the modify_code extra set. It checks
 * that the top bar shows the update-account title and that tapping the back image finishes the
 * activity.
 */
package com.fensavio.amxsreader.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.ui.activity.SecurityCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void screenFromIntentShowsItsTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityCodeActivity.class).putExtra("modify_code", true);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and respond to clicks.
        SecurityCodeActivity activity = Robolectric.buildActivity(SecurityCodeActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.public_sns_topbar_title);
        // The expected text is read from the activity's own resources, so the test holds in any
        // locale.
        assertEquals(activity.getString(R.string.AccountSafe_title_update), title.getText().toString());
        activity.findViewById(R.id.public_sns_topbar_back_img).performClick();
        // isFinishing() is already true once finish() has been called, before the activity is
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
