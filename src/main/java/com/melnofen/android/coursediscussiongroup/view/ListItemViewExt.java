/*
 * List item that tells its OnDataChangedListener on each fillData whether the additional content's
 * display string differs from the previous fill, and does so before the base class renders the new
 * data. The last display string is kept as the reference for the next comparison.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

/**
 * The extended list to support data changed callback
 */
public class ListItemViewExt extends BbKitListItemView {

    public OnDataChangedListener dataChangedListener;
    public String lastDisplayString;

    public ListItemViewExt(Context context) {
        super(context);
    }

    public ListItemViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemViewExt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(BbKitListItemData data) {
        // Called before super.fillData, so the listener acts before the new text is set;
        // ExpandableListItemView uses this to lift the line limit ahead of the next layout.
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged(isAdditionalContentChanged(data));
        }

        // Stored for every data type, though only ThreadListItemData is compared against it.
        lastDisplayString = data.getAdditionalContentInfo().getDisplayString();
        super.fillData(data);
    }

    public final boolean isAdditionalContentChanged(BbKitListItemData data) {

        // Any other data type reports false. For thread data, filling "A" and then "A" again
        // reports false, while "A" then "B" reports true.
        if (data != null && data instanceof ThreadListItemData) {

            ThreadListItemData threadData = (ThreadListItemData) data;
            String newDisplayString = threadData.getAdditionalContentInfo().getDisplayString();
            if (!StringUtil.equals(lastDisplayString, newDisplayString)){
                return true;
            }
        }

        return false;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        dataChangedListener = listener;
    }
}
