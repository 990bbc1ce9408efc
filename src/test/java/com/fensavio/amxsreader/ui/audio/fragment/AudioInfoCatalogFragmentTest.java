package com.fensavio.amxsreader.ui.audio.fragment;

import static com.fensavio.amxsreader.ui.BoundViews.assertAllBound;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.model.BookChapter;
import com.fensavio.amxsreader.ui.read.manager.ChapterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioInfoCatalogFragmentTest {

    @After
    public void clear() {
        ChapterManager.getInstance().setChapterList(null);
        ChapterManager.getInstance().setCurrentChapterId(0);
    }

    private static AudioInfoCatalogFragment open() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioInfoCatalogFragment fragment = new AudioInfoCatalogFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertAllBound(fragment);
        return fragment;
    }

    private static void click(AudioInfoCatalogFragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String firstShown(AudioInfoCatalogFragment fragment) {
        LinearLayoutManager manager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
        return ((TextView) manager.findViewByPosition(manager.findFirstVisibleItemPosition())).getText().toString();
    }

    @Test
    public void listsSortsAndGoesToCurrentChapter() throws Exception {
        List<BookChapter> chapters = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            BookChapter chapter = new BookChapter();
            chapter.book_id = 7;
            chapter.chapter_id = i;
            chapter.chapter_title = "第" + i + "章";
            chapters.add(chapter);
        }
        ChapterManager.getInstance().setChapterList(chapters);
        ChapterManager.getInstance().setCurrentChapterId(30);
        AudioInfoCatalogFragment fragment = open();
        assertEquals("共40章", fragment.textViews.get(0).getText().toString());
        assertEquals("第30章", fragment.chapterText.getText().toString());
        assertEquals(View.GONE, fragment.noResultLayout.getVisibility());
        assertEquals("第1章", firstShown(fragment));

        click(fragment, R.id.fragment_audio_info_sort);
        assertEquals("倒序", fragment.textViews.get(1).getText().toString());
        assertEquals("第40章", firstShown(fragment));
        click(fragment, R.id.fragment_audio_info_goto_player_layout);
        assertEquals("第30章", firstShown(fragment));

        click(fragment, R.id.fragment_audio_info_sort);
        assertEquals("正序", fragment.textViews.get(1).getText().toString());
        assertEquals("第1章", firstShown(fragment));
        click(fragment, R.id.fragment_audio_info_anthology);
        assertEquals("第30章", firstShown(fragment));
        click(fragment, R.id.fragment_audio_info_sort);
        click(fragment, R.id.fragment_audio_info_goto_player_image);
        assertEquals("第30章", firstShown(fragment));
    }

    @Test
    public void noChaptersShowsNoResult() throws Exception {
        AudioInfoCatalogFragment fragment = open();
        assertEquals("共0章", fragment.textViews.get(0).getText().toString());
        assertEquals(View.VISIBLE, fragment.noResultLayout.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
    }
}
