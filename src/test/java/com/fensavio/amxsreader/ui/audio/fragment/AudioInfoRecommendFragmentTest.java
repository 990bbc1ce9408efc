package com.fensavio.amxsreader.ui.audio.fragment;

import static com.fensavio.amxsreader.ui.BoundViews.assertAllBound;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fensavio.amxsreader.model.BaseBookComic;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.ui.adapter.PublicStoreListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioInfoRecommendFragmentTest {

    private static AudioInfoRecommendFragment open(Bundle args) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioInfoRecommendFragment fragment = new AudioInfoRecommendFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertAllBound(fragment);
        return fragment;
    }

    @Test
    public void showsTheHandedBooks() throws Exception {
        List<BaseBookComic> books = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            BaseBookComic book = new BaseBookComic();
            book.book_id = i;
            book.name = "书" + i;
            books.add(book);
        }
        Bundle args = new Bundle();
        args.putString(AudioInfoRecommendFragment.LIST_KEY, HttpUtils.getGson().toJson(books));
        AudioInfoRecommendFragment fragment = open(args);
        assertEquals(PublicStoreListAdapter.class, fragment.recyclerView.getAdapter().getClass());
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(3, fragment.recyclerView.getChildCount());
        assertEquals(View.GONE, fragment.noResultLayout.getVisibility());
    }

    @Test
    public void noBooksShowsNoResult() throws Exception {
        AudioInfoRecommendFragment fragment = open(null);
        assertEquals(View.VISIBLE, fragment.noResultLayout.getVisibility());
        assertEquals(View.GONE, fragment.recyclerViewLayout.getVisibility());
    }
}
