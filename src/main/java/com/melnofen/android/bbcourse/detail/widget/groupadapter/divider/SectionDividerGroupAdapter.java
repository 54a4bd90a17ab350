/*
 * Binds items as the base adapter does, then, when the first group is a DividerSection, asks it
 * for the divider at each bound position and stores it on the holder for
 * SectionDividerItemDecoration to size and draw. Only groups.get(0) is consulted, so positions are
 * read as positions inside that one section.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.detail.widget.groupadapter.Group;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class SectionDividerGroupAdapter extends GroupAdapter {

    public SectionDividerGroupAdapter(ViewHolderManager manager) {
        super(manager);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        super.onBindViewHolder(holder, position, payloads);

        if (CollectionUtil.size(groups) == 0) {
            return;
        }

        final Group group = groups.get(0);
        if (!(group instanceof DividerSection)) {
            return;
        }

        final DividerSection section = (DividerSection) group;
        bindDivider(section, holder, position);
    }

    public final void bindDivider(DividerSection section, RecyclerView.ViewHolder holder, int position) {
        // Every bound holder must be a BaseDividerViewHolder here or the cast throws. With no
        // divider, the holder's DividerInfo is left as it was; a new one carries the
        // unknown-height marker so the decoration resolves its height.
        final BaseDividerViewHolder viewHolder = (BaseDividerViewHolder) holder;
        @DrawableRes
        final int resource = section.getDivider(position);
        if (resource != DividerSection.DIVIDER_RESOURCE_NULL) {
            viewHolder.setDividerInfo(BaseDividerViewHolder.DividerInfo.createDividerInfo(resource));
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }
}
