/*
 * Callback receiving the adapter Item that was tapped and the view that was clicked.
 */
package com.melnofen.android.bbcourse.announcements.widget;

import android.view.View;

import com.melnofen.android.bbcourse.announcements.widget.groupadapter.Item;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
