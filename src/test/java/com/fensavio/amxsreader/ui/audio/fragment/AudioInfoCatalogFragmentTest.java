/*
 * Checks AudioInfoCatalogFragment against the chapter list it takes from ChapterManager's
 * singleton. It covers the count text, the current chapter, the no-result view when the list is
 * empty, and which chapter sits at the top after sorting and after each go-to-current control. The
 * list is cleared after the test so the singleton does not carry it into other tests.
 */
package com.fensavio.amxsreader.ui.audio.fragment;

import static com.fensavio.amxsreader.R.id.*;
import static com.fensavio.amxsreader.ui.BoundViews.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavio.amxsreader.model.BookChapter;
import com.fensavio.amxsreader.ui.read.manager.ChapterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioInfoCatalogFragmentTest {
    private final AudioInfoCatalogFragment fragment = new AudioInfoCatalogFragment();

    @After
    public void clear() {
        ChapterManager.getInstance().setChapterList(null);
    }

    /**
     * Clicks the view with that id, then returns the text of the first visible row; the cast
     * expects each row to be a TextView.
     */
    private String clickThenTop(int id) {
        click(fragment.getView().findViewById(id));
        LinearLayoutManager manager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
        return ((TextView) manager.findViewByPosition(manager.findFirstVisibleItemPosition())).getText().toString();
    }

    @Test
    public void listsSortsAndGoesToCurrentChapterOrShowsNoResult() throws Exception {
        List<BookChapter> chapters = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            chapters.add(new BookChapter());
            chapters.get(i - 1).chapter_id = i;
            chapters.get(i - 1).chapter_title = "第" + i + "章";
        }
        // Shown before any list is set, so the count reads zero chapters and the no-result layout
        // is visible.
        AudioInfoCatalogFragment empty = show(new AudioInfoCatalogFragment());
        assertEquals("共0章", empty.textViews.get(0).getText().toString());
        assertEquals(View.VISIBLE, empty.noResultLayout.getVisibility());

        ChapterManager.getInstance().setChapterList(chapters);
        ChapterManager.getInstance().setCurrentChapterId(30);
        show(fragment);
        assertEquals("共40章", fragment.textViews.get(0).getText().toString());
        assertEquals("第30章", fragment.chapterText.getText().toString());
        assertEquals(View.GONE, fragment.noResultLayout.getVisibility());

        // With 40 chapters, sorting puts chapter 40 on top. Each go-to control then brings the
        // current chapter 30 to the top in either order.
        assertEquals("第40章", clickThenTop(fragment_audio_info_sort));
        assertEquals("倒序", fragment.textViews.get(1).getText().toString());
        assertEquals("第30章", clickThenTop(fragment_audio_info_goto_player_layout));
        assertEquals("第1章", clickThenTop(fragment_audio_info_sort));
        assertEquals("正序", fragment.textViews.get(1).getText().toString());
        assertEquals("第30章", clickThenTop(fragment_audio_info_anthology));
        // A third sort returns to reversed order, so the last control is also checked against the
        // reversed list.
        clickThenTop(fragment_audio_info_sort);
        assertEquals("第30章", clickThenTop(fragment_audio_info_goto_player_image));
    }
}
