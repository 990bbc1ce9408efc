/*
 * Checks AudioInfoRecommendFragment against the book list it reads from its arguments as JSON
 * under LIST_KEY. Three books give a PublicStoreListAdapter with three items and no empty view. A
 * fragment without arguments shows the no-result layout and hides the list.
 */
package com.fensavio.amxsreader.ui.audio.fragment;

import static com.fensavio.amxsreader.ui.BoundViews.show;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import com.fensavio.amxsreader.model.BaseBookComic;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.ui.adapter.PublicStoreListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioInfoRecommendFragmentTest {

    @Test
    public void showsTheHandedBooksOrNoResult() throws Exception {
        BaseBookComic book = new BaseBookComic();
        book.name = "书";
        Bundle args = new Bundle();
        // The same object listed three times serializes to three separate array entries.
        args.putString(AudioInfoRecommendFragment.LIST_KEY, HttpUtils.getGson().toJson(new BaseBookComic[]{book, book, book}));
        AudioInfoRecommendFragment fragment = new AudioInfoRecommendFragment();
        fragment.setArguments(args);
        show(fragment);
        assertTrue(fragment.recyclerView.getAdapter() instanceof PublicStoreListAdapter);
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.noResultLayout.getVisibility());

        // A new fragment, since arguments have to be in place before it is shown.
        fragment = show(new AudioInfoRecommendFragment());
        assertEquals(View.VISIBLE, fragment.noResultLayout.getVisibility());
        assertEquals(View.GONE, fragment.recyclerViewLayout.getVisibility());
    }
}
