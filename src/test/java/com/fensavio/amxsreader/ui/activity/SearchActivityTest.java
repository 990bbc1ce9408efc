/*
 * Opens SearchActivity and checks three things: its grid grows to show every row, delete empties
 * the keyword box without closing the screen, and cancel finishes it.
 */
package com.fensavio.amxsreader.ui.activity;

import static com.fensavio.amxsreader.ui.BoundViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ArrayAdapter;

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
        // AdaptionGridViewNoMargin in the scroll view is as high as all its rows: 5 words, 2 columns, 3 rows
        activity.gridView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c", "d", "e"}));
        // Idling runs the layout pass, so the children and their heights exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.gridView.getChildCount());
        // Five items in two columns need ceil(5 / 2) = 3 rows, so the grid must be three row
        // heights tall.
        assertEquals(3 * activity.gridView.getChildAt(0).getHeight(), activity.gridView.getHeight());

        activity.activity_search_keywords.setText("三体");
        click(activity.activity_search_delete);
        assertEquals("", activity.activity_search_keywords.getText().toString());
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.activity_search_cancel));
        assertTrue(activity.isFinishing());
    }
}
