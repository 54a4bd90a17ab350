/*
 * Base RecyclerView adapter for the message lists. It offers two view types, skeleton and default,
 * and a lazily built decoration that adds bottom space only under the last row. It also tracks
 * tablet selection by rebinding the old and new selected rows.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public abstract class BaseMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int SKELETON_LOADING_TYPE = 0;
    public int DEFAULT_TYPE = 1;
    public boolean isSkeletonLoading;
    public Context mContext;
    public RecyclerView.ItemDecoration mItemDecoration;
    public int selectedPosition = 0;

    public void initDecoration() {
        // The decoration is built only once, so repeated calls keep the same instance.
        if (mItemDecoration != null)
            return;

        mItemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getItemCount is read on each layout pass, so the extra space follows whichever
                // row is last now.
                if (parent.getChildAdapterPosition(view) == getItemCount() - 1)
                    outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.course_message_decoration_bottom);
            }

        };
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    @Override
    public int getItemViewType(int position) {
        return isSkeletonLoading ? SKELETON_LOADING_TYPE : DEFAULT_TYPE;
    }

    public void notifyItemSelected(int position) {
        // only available for tablet
        if (!DeviceUtil.isTablet(mContext)) {
            return;
        }
        // The new row and then the previous row are rebound before selectedPosition moves. On
        // phones selectedPosition is never changed here.
        notifyItemChanged(position);

        notifyItemChanged(selectedPosition);
        selectedPosition = position;
    }

}
