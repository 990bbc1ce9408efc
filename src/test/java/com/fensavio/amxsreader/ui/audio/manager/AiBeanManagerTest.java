package com.fensavio.amxsreader.ui.audio.manager;

import static org.junit.Assert.assertEquals;

import com.fensavio.amxsreader.model.BookChapter;
import com.fensavio.amxsreader.ui.read.manager.ChapterManager;
import com.fensavio.amxsreader.ui.read.page.TxtPage;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AiBeanManagerTest {

    private static BookChapter chapter(long bookId, long chapterId, long next) {
        BookChapter chapter = new BookChapter();
        chapter.book_id = bookId;
        chapter.chapter_id = chapterId;
        chapter.next_chapter = next;
        return chapter;
    }

    private static List<TxtPage> pages(String... texts) {
        List<TxtPage> list = new ArrayList<>();
        for (String text : texts) {
            TxtPage page = new TxtPage();
            page.position = list.size();
            page.lines = text.isEmpty() ? Collections.emptyList() : Arrays.asList(text.split("\\|"));
            list.add(page);
        }
        return list;
    }

    /** What the listener got: "true:text", "false:text" or "fail". */
    private static String read(List<TxtPage> list, int from) {
        String[] got = new String[1];
        AiBeanManager.getInstance().getTxtPageContent(chapter(1, 10, 11), list, list.get(from), new AiBeanManager.OnBookContentListener() {
            public void onSuccess(boolean isCurrentPage, String aiContent) { got[0] = isCurrentPage + ":" + aiContent; }
            public void onFail() { got[0] = "fail"; }
        });
        return got[0];
    }

    @After
    public void clear() {
        ChapterManager.getInstance().setChapterList(null);
    }

    @Test
    public void cachesOneChapterText() {
        AiBeanManager.getInstance().setBookChapterContent(chapter(1, 10, 11), "第十章");
        assertEquals("第十章", AiBeanManager.getInstance().getBookChapterContent(chapter(1, 10, 11)));
        assertEquals("", AiBeanManager.getInstance().getBookChapterContent(chapter(1, 11, 12)));
        assertEquals("", AiBeanManager.getInstance().getBookChapterContent(chapter(2, 10, 11)));
    }

    @Test
    public void joinsPagesFromTheCurrentOneOn() {
        List<TxtPage> list = pages("a|b", "c|d", "", "e");
        assertEquals("true:abcde", read(list, 0));
        assertEquals("true:cde", read(list, 1));
        // an empty page moves on to the next one
        assertEquals("true:e", read(list, 2));
    }

    @Test
    public void lastEmptyPageReportsNextChapterOrFail() {
        List<TxtPage> list = pages("a", "");
        assertEquals("fail", read(list, 1));
        ChapterManager.getInstance().setChapterList(Collections.singletonList(chapter(1, 11, 12)));
        assertEquals("false:", read(list, 1));
    }
}
