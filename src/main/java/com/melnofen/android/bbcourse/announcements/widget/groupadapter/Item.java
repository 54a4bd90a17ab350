package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

/**
 * One row of the announcements list: a course detail list item bound to an announcements holder.
 */
public abstract class Item<VH extends BaseViewHolder> extends com.melnofen.android.bbcourse.detail.widget.groupadapter.Item<VH> implements Group {
}
