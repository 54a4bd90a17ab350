// Stand-in for the Groupie library's Section (com.xwray:groupie, not served here): a group made of
// other groups, shown one after another.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {
    public final List<Group> children = new ArrayList<>();

    public void add(@NonNull Group group) {
        // Nothing is notified here: unlike the library's Section, a change made after the Section
        // is shown does not update the adapter until the adapter is notified.
        children.add(group);
    }

    public void add(int position, @NonNull Group group) {
        children.add(position, group);
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        children.addAll(groups);
    }

    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        children.addAll(position, groups);
    }

    public void clear() {
        children.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : children) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = position;
        for (Group group : children) {
            if (offset < group.getItemCount()) {
                return group.getItem(offset);
            }
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }
}
