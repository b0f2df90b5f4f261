/*
 * Generic page wrapper that the list beans extend. The subclass fixes R to its record type.
 */
package com.pelvelin.media.data;

import java.util.List;

/**
 * One page of a paged list as the API returns it: {current, pages, records}.
 */
public class PageBean<R> {

    /**
     * The page number this reply holds.
     */
    private int current;
    /**
     * The total page count. With current 3 and pages 3, this is the last page.
     */
    private int pages;
    /**
     * Null when the reply has no records field at all.
     */
    private List<R> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<R> getRecords() {
        return records;
    }

    public void setRecords(List<R> records) {
        this.records = records;
    }
}
