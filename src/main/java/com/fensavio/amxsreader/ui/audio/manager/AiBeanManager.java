/*
 * Keeps one process-wide cache of a chapter's text and builds the text to read aloud from the
 * current page onward. setBookChapterContent stores a chapter with its content, and
 * getBookChapterContent returns that content only for a chapter with the same book and chapter
 * ids. getTxtPageContent checks its inputs, then judgeTxtPage walks forward to the first page that
 * has lines. Results arrive through OnBookContentListener on the caller's thread.
 */
package com.fensavio.amxsreader.ui.audio.manager;

import com.fensavio.amxsreader.model.BookChapter;
import com.fensavio.amxsreader.ui.read.manager.ChapterManager;
import com.fensavio.amxsreader.ui.read.page.TxtPage;

import java.util.List;

public class AiBeanManager {

    private static AiBeanManager aiBeanManager;

    private BookChapter bookChapter;

    private String content;

    public static AiBeanManager getInstance() {
        if (aiBeanManager == null) {
            synchronized (AiBeanManager.class) {
                if (aiBeanManager == null) {
                    aiBeanManager = new AiBeanManager();
                }
            }
        }
        return aiBeanManager;
    }

    public void setBookChapterContent(BookChapter bookChapter, String content) {
        this.bookChapter = bookChapter;
        this.content = content;
    }

    public String getBookChapterContent(BookChapter bookChapter) {
        // Returns "" when nothing is stored or the ids differ, so callers cannot tell a miss from
        // cached empty content.
        if (this.bookChapter != null) {
            if (bookChapter.book_id == this.bookChapter.book_id && bookChapter.chapter_id == this.bookChapter.chapter_id) {
                return content;
            }
        }
        return "";
    }

    /**
     * Only the text is reset; the stored chapter remains, so a later lookup for it matches and
     * returns "".
     */
    public void clearContent() {
        content = "";
    }

    public void getTxtPageContent(BookChapter bookChapter, List<TxtPage> pageList, TxtPage txtPage, OnBookContentListener onBookContentListener) {
        if (onBookContentListener == null) {
            return;
        }
        if (bookChapter == null || pageList == null || pageList.isEmpty() || txtPage == null) {
            onBookContentListener.onFail();
            return;
        }
        judgeTxtPage(bookChapter, pageList, txtPage, onBookContentListener);
    }

    private void judgeTxtPage(BookChapter bookChapter, List<TxtPage> pageList, TxtPage txtPage, OnBookContentListener onBookContentListener) {
        // Example: in a three-page list, a current page at position 1 with lines appends pages 1
        // and 2, skipping empty ones, then fires onSuccess(true, text); position is used directly
        // as the list index.
        if (txtPage.lines != null && !txtPage.lines.isEmpty()) {
            int nowPosition = txtPage.position;
            //当前页数
            StringBuilder aiContent = new StringBuilder();
            if (nowPosition < pageList.size()) {
                for (int i= nowPosition; i < pageList.size();i++) {
                    TxtPage laterPage = pageList.get(i);
                    if (laterPage.lines != null && !laterPage.lines.isEmpty()) {
                        aiContent.append(laterPage.getLineTexts());
                    }
                }
            }
            onBookContentListener.onSuccess(true, aiContent.toString());
        } else {
            // An empty page recurses to the next position. If positions 1 and 2 of a three-page
            // list are both empty, position 3 is past the end, and whether ChapterManager has the
            // next chapter decides between onSuccess(false, "") and onFail.
            TxtPage nextTxtPage = getTxtPage(txtPage.position + 1, pageList);
            if (nextTxtPage == null) {
                if (ChapterManager.getInstance().getChapter(bookChapter.next_chapter) != null) {
                    onBookContentListener.onSuccess(false, "");
                } else {
                    onBookContentListener.onFail();
                }
            } else {
                judgeTxtPage(bookChapter, pageList, nextTxtPage, onBookContentListener);
            }
        }
    }

    private TxtPage getTxtPage(int page, List<TxtPage> pageList) {
        if (page >= pageList.size()) {
            return null;
        }
        return pageList.get(page);
    }

    public interface OnBookContentListener {
        void onSuccess(boolean isCurrentPage, String aiContent);

        void onFail();
    }
}
