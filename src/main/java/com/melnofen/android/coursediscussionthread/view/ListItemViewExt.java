/*
 * List item view that remembers the additional-info display string of its last fill. Before each
 * fill it tells a listener whether the new data's string differs from that one.
 */
package com.melnofen.android.coursediscussionthread.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.coursediscussionthread.viewdata.PostListItemData;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class ListItemViewExt extends BbKitListItemView {
    public OnDataChangedListener dataChangedListener;
    public String lastAdditionalInfo;

    public ListItemViewExt(Context context) {
        super(context);
    }

    public ListItemViewExt(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ListItemViewExt(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ListItemViewExt(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * False for null data or data that isn't post data; otherwise the "^ true" negates the
     * equality check, giving true when the display string differs from the last one stored.
     */
    public final boolean hasAdditionalInfoChanged(BbKitListItemData bbKitListItemData) {
        if (bbKitListItemData == null || !(bbKitListItemData instanceof PostListItemData)) {
            return false;
        }
        return StringUtil.equals(lastAdditionalInfo, ((PostListItemData) bbKitListItemData).getAdditionalContentInfo().getDisplayString()) ^ true;
    }

    @Override
    public void fillData(BbKitListItemData bbKitListItemData) {
        if (dataChangedListener != null) {
            // Notified before the stored string is updated, so the comparison is with the previous
            // fill.
            dataChangedListener.onDataChanged(hasAdditionalInfoChanged(bbKitListItemData));
        }
        // Recorded for any data type, but only compared for post data.
        lastAdditionalInfo = bbKitListItemData.getAdditionalContentInfo().getDisplayString();
        super.fillData(bbKitListItemData);
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        dataChangedListener = onDataChangedListener;
    }
}
