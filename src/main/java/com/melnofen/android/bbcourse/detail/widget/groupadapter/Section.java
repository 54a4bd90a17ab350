/*
 * Counts and finds rows by walking the header first and then each child in turn. Each part's row
 * count is subtracted until the position falls inside one part, and nested sections recurse the
 * same way.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A group made of an optional header followed by its children, in the order they were added.
 */
public class Section implements Group {

    @Nullable
    public Group header;
    public final List<Group> children = new ArrayList<>();

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header, List<Group> children) {
        this.header = header;
        // A null children list is treated as empty; a given list is copied, so later changes to it
        // do not reach the section.
        if (children != null) {
            this.children.addAll(children);
        }
    }

    public void add(Group group) {
        children.add(group);
    }

    public List<Group> getChildren() {
        // The live list is returned, so changing it changes the rows.
        return children;
    }

    public int getHeaderCount() {
        return header == null ? 0 : header.getItemCount();
    }

    @Override
    public int getItemCount() {
        // The count is recomputed by walking the whole tree on every call.
        int count = getHeaderCount();
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        // Example: a header of 1 row and children of 2 and 3 rows; position 4 becomes index 3
        // after the header and 1 after the first child, so it resolves to row 1 of the second
        // child.
        int index = position;
        if (header != null) {
            if (index < header.getItemCount()) {
                return header.getItem(index);
            }
            index -= header.getItemCount();
        }
        for (Group child : children) {
            if (index < child.getItemCount()) {
                return child.getItem(index);
            }
            index -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }
}
