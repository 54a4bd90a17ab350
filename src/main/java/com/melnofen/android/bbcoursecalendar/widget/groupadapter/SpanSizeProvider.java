package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

/**
 * To provide a span size to the items in the group list.
 */
public interface SpanSizeProvider {
    /**
     * Returns how many of the spanCount columns the item at the given adapter position occupies.
     */
    int getSpanSize(int spanCount, int position);
}
