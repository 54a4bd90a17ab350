package com.melnofen.android.bbcourse.detail.widget.groupadapter;

/**
 * Supplies how many grid spans an item takes, addressed by its section and its index inside that
 * section.
 */
public interface SpanSizeProvider {

    /**
     * Return the span size given a span.
     */
    int getSpanSize(int section, int index);
}
