package com.fensavio.amxsreader.model;

/**
 * 书籍的一个章节（Gson 解析）。
 * next_chapter 为下一章的 chapter_id，没有下一章时为 0。
 */
public class BookChapter {

    public long book_id;

    public long chapter_id;

    public long next_chapter;

    public String chapter_title;
}
