package com.fensavio.amxsreader.model;

/**
 * One book, comic or audio item of a store section (Gson bean).
 */
public class BaseBookComic {
    public long book_id;
    public String name;
    public String cover;
    public String author;
    public String description;
}
