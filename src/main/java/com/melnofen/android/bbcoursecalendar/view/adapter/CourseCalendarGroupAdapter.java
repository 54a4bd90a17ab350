/*
 * Group adapter that runs the normal bind and then, when the first group is a DividerSection, asks
 * that section for a divider at the bound position. Any divider it gets is passed on to the view
 * holder. Later groups are never asked.
 */
package com.melnofen.android.bbcoursecalendar.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarBaseViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseCalendarGroupAdapter extends GroupAdapter {
    public CourseCalendarGroupAdapter(ViewHolderManager manager) {
        super(manager);
    }

    @Override
    public void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // No groups, or a first group of another kind, ends the bind with no divider work.
        if (CollectionUtil.size(groups) == 0)
            return;
        Group first = groups.get(0);
        if (!(first instanceof DividerSection))
            return;
        DividerSection dividerSection = (DividerSection) first;
        // The adapter position is passed unchanged, and the divider manager reads it as a position
        // inside the section.
        bindDivider(dividerSection, holder, position);
    }

    public final void bindDivider(DividerSection dividerSection, RecyclerView.ViewHolder holder, int absoluteAdapterPosition) {
        // Every holder reaching this adapter must be a CourseCalendarBaseViewHolder, or this cast
        // throws ClassCastException.
        CourseCalendarBaseViewHolder courseCalendarBaseViewHolder = (CourseCalendarBaseViewHolder) holder;
        int res = dividerSection.getDivider(absoluteAdapterPosition);
        // With no divider, the holder is left untouched.
        if (res == DividerSection.SectionDividerManager.DIVIDER_RESOURCE_NULL)
            return;
        CourseCalendarBaseViewHolder.DividerInfo info = CourseCalendarBaseViewHolder.DividerInfo.createDividerInfo(res);
        courseCalendarBaseViewHolder.setDividerInfo(info);
    }
}
