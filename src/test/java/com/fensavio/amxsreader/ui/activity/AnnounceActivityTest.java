/*
 * Checks that AnnounceActivity puts the "title" extra in its title view and adds one TextView per
 * entry of the "content" string list, in list order, under contentLayout.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnnounceActivityTest {

    @Test
    public void showsTitleAndOneLinePerAnnouncement() {
        // The content goes in as an ArrayList because putStringArrayListExtra takes only that
        // type, so the fixed-size list from Arrays.asList is copied into one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnounceActivity.class)
                .putExtra("title", "活动公告")
                .putStringArrayListExtra("content", new ArrayList<>(Arrays.asList("第一条", "第二条")));
        AnnounceActivity activity = Robolectric.buildActivity(AnnounceActivity.class, intent).setup().get();
        assertEquals("活动公告", activity.titleTextView.getText().toString());
        // Two entries must give exactly two children, so the layout may hold nothing besides the
        // announcement lines.
        assertEquals(2, activity.contentLayout.getChildCount());
        assertEquals("第一条", ((TextView) activity.contentLayout.getChildAt(0)).getText().toString());
        assertEquals("第二条", ((TextView) activity.contentLayout.getChildAt(1)).getText().toString());
    }
}
