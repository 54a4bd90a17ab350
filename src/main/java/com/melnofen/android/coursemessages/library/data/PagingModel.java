/*
 * Holds the paging data for a message list: count, limit, offset and a nextPage string.
 */
package com.melnofen.android.coursemessages.library.data;

/**
 * @Description: Paging model
 */
public class PagingModel {

    public int count;

    public int limit;

    public int offset;

    public String nextPage;

    /**
     * Leaves the numbers at 0 and nextPage null until the setters fill them.
     */
    public PagingModel(){

    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Stores the string as given; nothing here checks or parses it.
     */
    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
