/*
 * A groupie item whose bind sets its view holder's divider to full width when lastOfGroup is set,
 * and otherwise to a divider indented to the primary text.
 */
package com.melnofen.mobile.android.bbkit.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.xwray.groupie.Item;

public class BBKitListItemDataWithDivider<VH extends BbKitListItemDividerViewHolder> extends Item<VH> {


    public boolean lastOfGroup = false;

    public BBKitListItemDataWithDivider() {
        super();
    }

    public void setLastOfGroup(boolean lastOfGroup) {
        this.lastOfGroup = lastOfGroup;
    }

    @Override
    @CallSuper
    public void bind(@NonNull VH viewHolder, int position) {
        // Both branches set the holder's flag, so a recycled holder never keeps the previous
        // item's divider mode.
        if (lastOfGroup) {
            viewHolder.showFullDivider();
        } else {
            viewHolder.needAdjustWidth();
        }
    }

    @Override
    public int getLayout() {
        return 0;
    }
}
