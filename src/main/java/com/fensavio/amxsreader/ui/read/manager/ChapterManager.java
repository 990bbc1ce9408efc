/*
 * Keeps the chapter list of the book now being read or listened to in one process-wide instance,
 * together with the current chapter id. The current chapter is looked up by id in whatever list is
 * loaded, so it becomes null when a new list lacks that id.
 */
package com.fensavio.amxsreader.ui.read.manager;

import com.fensavio.amxsreader.model.BookChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前阅读（收听）的书的章节列表，进程内唯一。
 */
public class ChapterManager {

    private static ChapterManager chapterManager;

    private final List<BookChapter> chapterList = new ArrayList<>();

    private long currentChapterId;

    public static ChapterManager getInstance() {
        if (chapterManager == null) {
            synchronized (ChapterManager.class) {
                if (chapterManager == null) {
                    chapterManager = new ChapterManager();
                }
            }
        }
        return chapterManager;
    }

    /**
     * 换成另一本书（或同一本书新加载）的章节，null 表示清空。
     */
    public void setChapterList(List<BookChapter> chapters) {
        // The list is refilled in place rather than replaced, so a list obtained earlier from
        // getChapterList shows the new chapters.
        chapterList.clear();
        if (chapters != null) {
            chapterList.addAll(chapters);
        }
    }

    public List<BookChapter> getChapterList() {
        return chapterList;
    }

    /**
     * 已加载的章节中 chapter_id 相同的一章，没有时为 null。
     */
    public BookChapter getChapter(long chapter_id) {
        for (BookChapter chapter : chapterList) {
            if (chapter.chapter_id == chapter_id) {
                return chapter;
            }
        }
        return null;
    }

    public void setCurrentChapterId(long chapter_id) {
        currentChapterId = chapter_id;
    }

    /**
     * 正在阅读的章节，不在已加载的章节中时为 null。
     */
    public BookChapter getCurrentChapter() {
        return getChapter(currentChapterId);
    }
}
