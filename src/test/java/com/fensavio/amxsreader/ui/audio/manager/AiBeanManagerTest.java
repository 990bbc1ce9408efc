/*
 * Tests AiBeanManager's singleton. One part is its chapter text cache keyed by book and chapter.
 * The other is getTxtPageContent, which joins page lines from a given page onward and reports
 * through OnBookContentListener. When no text is left, the outcome depends on whether
 * ChapterManager holds the next chapter, and that list is cleared afterwards.
 */
package com.fensavio.amxsreader.ui.audio.manager;

import static org.junit.Assert.assertEquals;

import com.fensavio.amxsreader.model.BookChapter;
import com.fensavio.amxsreader.ui.read.manager.ChapterManager;
import com.fensavio.amxsreader.ui.read.page.TxtPage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AiBeanManagerTest {
    private final AiBeanManager manager = AiBeanManager.getInstance();

    /**
     * next_chapter is always chapterId + 1, so chapter 10 points to 11.
     */
    private static BookChapter chapter(long bookId, long chapterId) {
        BookChapter c = new BookChapter();
        c.book_id = bookId;
        c.chapter_id = chapterId;
        c.next_chapter = chapterId + 1;
        return c;
    }

    /** Reads from page `from` of pages "line|line" ("" empty): "true:text", "false:text" or "fail". */
    private String read(int from, String... texts) {
        List<TxtPage> pages = new ArrayList<>();
        for (String text : texts) {
            TxtPage page = new TxtPage();
            page.position = pages.size();
            page.lines = text.isEmpty() ? Collections.emptyList() : Arrays.asList(text.split("\\|"));
            pages.add(page);
        }
        // The one-element array lets the anonymous listener store its result; reading it straight
        // after the call needs the listener to run synchronously, otherwise null is returned.
        String[] got = {null};
        manager.getTxtPageContent(chapter(1, 10), pages, pages.get(from), new AiBeanManager.OnBookContentListener() {
            public void onSuccess(boolean isCurrentPage, String aiContent) { got[0] = isCurrentPage + ":" + aiContent; }
            public void onFail() { got[0] = "fail"; }
        });
        return got[0];
    }

    @Test
    public void cachesOneChapterText() {
        manager.setBookChapterContent(chapter(1, 10), "第十章");
        assertEquals("第十章", manager.getBookChapterContent(chapter(1, 10)));
        // A different chapter id or book id gives the empty string rather than null.
        assertEquals("", manager.getBookChapterContent(chapter(1, 11)));
        assertEquals("", manager.getBookChapterContent(chapter(2, 10)));
    }

    @Test
    public void joinsPagesFromTheCurrentOneOnSkippingEmptyOnes() {
        assertEquals("true:abcde", read(0, "a|b", "c|d", "", "e"));
        assertEquals("true:cde", read(1, "a|b", "c|d", "", "e"));
        assertEquals("true:e", read(2, "a|b", "c|d", "", "e"));
        // no page left: the next chapter loaded, or nothing
        assertEquals("fail", read(1, "a", ""));
        ChapterManager.getInstance().setChapterList(Collections.singletonList(chapter(1, 11)));
        assertEquals("false:", read(1, "a", ""));
        ChapterManager.getInstance().setChapterList(null);
    }
}
