package com.fensavio.amxsreader.ui.activity;

import static com.fensavio.amxsreader.ui.BoundViews.assertAllBound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensavio.amxsreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void deleteClearsKeywordsAndCancelCloses() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertAllBound(activity);
        activity.activity_search_keywords.setText("三体");
        activity.activity_search_delete.performClick();
        assertEquals("", activity.activity_search_keywords.getText().toString());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.activity_search_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
