package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

/**
 * A node of the group list: a single item or a section of other groups. The adapter flattens the
 * groups into rows, so a group reports how many rows it spans and which item stands at a row.
 */
public interface Group {
    int getItemCount();

    /**
     * The item at the given row, counted from the first row of this group.
     */
    Item getItem(int position);
}
