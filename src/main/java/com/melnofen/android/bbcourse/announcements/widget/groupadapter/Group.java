package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

/**
 * A node of the announcements list, flattened into rows like the course detail list's groups.
 */
public interface Group extends com.melnofen.android.bbcourse.detail.widget.groupadapter.Group {
}
