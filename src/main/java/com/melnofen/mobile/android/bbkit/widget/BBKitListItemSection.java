package com.melnofen.mobile.android.bbkit.widget;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.Collection;
import java.util.Iterator;

/**
 * A Section that marks the last item added through addAllData as the last of its group,
 * so that item draws a full-width divider.
 */

public class BBKitListItemSection extends Section {

    /**
     * Deprecated so callers use addAllData, which is the only add path that sets lastOfGroup.
     */
    @Override
    @Deprecated
    public void add(@NonNull Group group) {
        super.add(group);
    }

    @Override
    @Deprecated
    public void addAll(@NonNull Collection<? extends Group> groups) {
        super.addAll(groups);
    }

    /**
     * Only the last element of this batch is flagged; items flagged by earlier batches keep their
     * flag, so each batch ends with a full divider.
     */
    public void addAllData(@NonNull Collection<? extends BBKitListItemDataWithDivider> groups) {
        super.addAll(groups);
        // set lastOfGroup for the last data in collection
        if (CollectionUtil.isNotEmpty(groups)) {
            BBKitListItemDataWithDivider last = null;
            // Walks the whole collection because a Collection has no direct access to its last
            // element; for three items only the third is flagged.
            for (BBKitListItemDataWithDivider data : groups) {
                last = data;
            }
            if (last != null) {
                last.setLastOfGroup(true);
            }
        }
    }

    @Override
    @Deprecated
    public void add(int position, @NonNull Group group) {
        super.add(position, group);
    }

    @Override
    @Deprecated
    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        super.addAll(position, groups);
    }
}
