/*
 * Shows the messages of the first CourseMessageListModel in a RecyclerView, or 30 placeholder rows
 * while isSkeletonShowing is set. Binding hands each row to MessageDetailsViewHolder.updateView
 * and passes the adapter itself as the overflow handler, so link taps reach linkClickListener.
 * Callers switch modes with showSkeletonLoading and updateMessageDetails. updateNewMessage and
 * removeMessageOnSendFailure add and drop the newest message in the same list object. The
 * ItemDecoration built once in the constructor adds bottom spacing under the last message.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * CourseMessageDetailsUltraListAdapter adapter
 */

public class CourseMessageDetailsUltraListAdapter extends
    VerticalRecyclerViewBaseAdapter<RecyclerView.ViewHolder> implements WebviewUtil.OverflowOptionsHandler
{
    public interface onLinkClicked{
        void startFileViewComponent(String url);
    }

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    public enum ViewType {
        COURSE_MESSAGE_ITEM, SKELETON_VIEW_ITEM
    }

    public Context context;
    public List<CourseMessageListModel> courseMessages;
    /**
     * When true, the item count and the view type ignore courseMessages completely.
     */
    public boolean isSkeletonShowing;
    public RecyclerView.ItemDecoration mItemDecoration;
    public onLinkClicked linkClickListener;
    /**
     * Passed unchanged to every bound row's web view load.
     */
    public final String webViewToken;
    public CourseMessageDetailsUltraListAdapter(Context context, onLinkClicked linkClickListener, String token) {
        this.context = context;
        this.linkClickListener = linkClickListener;
        this.webViewToken = token;
        initDecoration();
    }

    public void showSkeletonLoading(boolean show) {
        isSkeletonShowing = show;
        notifyDataSetChanged();
    }

    /**
     * Turns the skeleton off. Only element 0 of this list is ever read here, so it must hold at
     * least one model before the next layout pass.
     */
    public void updateMessageDetails(List<CourseMessageListModel> courseMessages) {
        isSkeletonShowing = false;
        this.courseMessages = courseMessages;
        notifyDataSetChanged();
    }

    /**
     * Mutates the list returned by getMessage and sets it back. After the add, size - 2 is the
     * former last row, whose divider depends on isLast. For example, with 3 messages the size
     * becomes 4 and row 2 is rebound.
     */
    public void updateNewMessage(MessagesModel messagesModel){
        if (courseMessages != null) {
            ArrayList<MessagesModel> modelArrayList = courseMessages.get(0).getMessage();
            modelArrayList.add(messagesModel);
            courseMessages.get(0).setMessage(modelArrayList);
            notifyItemChanged(modelArrayList.size() - 2);
            notifyDataSetChanged();
        }
    }

    /**
     * Index size - 2 is computed before removal, so it names the row that becomes last again. The
     * list must hold at least one message, or the remove index is -1.
     */
    public void removeMessageOnSendFailure() {
        if (courseMessages != null) {
            ArrayList<MessagesModel> modelArrayList = courseMessages.get(0).getMessage();
            notifyItemChanged(modelArrayList.size() - 2);
            modelArrayList.remove(modelArrayList.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns 30 placeholders during the skeleton, otherwise the first model's message count, and
     * 0 before any data arrives.
     */
    @Override
    public int getBasicItemCount() {
        if (isSkeletonShowing) {
            return 30;
        } else if (courseMessages != null) {
            return courseMessages.get(0).getMessage().size();
        }
        return 0;
    }

    /**
     * One view type per mode, so position does not matter.
     */
    @Override
    public int getBasicItemViewType(int position) {
        if (isSkeletonShowing) {
            return ViewType.SKELETON_VIEW_ITEM.ordinal();
        }
        return ViewType.COURSE_MESSAGE_ITEM.ordinal();
    }


    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.SKELETON_VIEW_ITEM.ordinal()) {
            return new SkeletonItemViewHolder(parent);
        }

        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.course_message_details_list_item, parent, false);
        return new MessageDetailsViewHolder(v);
    }

    @Override
    public void onBindBasicItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skeleton rows are static layouts with nothing to bind.
        if (holder instanceof SkeletonItemViewHolder) {
            return;
        }
        if (courseMessages != null) {
            // isLast lets the holder hide the divider under the final message.
            boolean isLast = position
                == courseMessages.get(0).getMessage().size() - 1;

            ((MessageDetailsViewHolder) holder).updateView(courseMessages.get(0).getMessage().get(position),
                courseMessages.get(0).getCourseId(), context, isLast, CourseMessageDetailsUltraListAdapter.this,webViewToken);
        }
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    @Override
    public void startFileViewComponent(String url) {
        linkClickListener.startFileViewComponent(url);
    }

    /**
     * Runs once from the constructor. The null check makes repeat calls keep the first decoration.
     */
    public void initDecoration() {

        if (mItemDecoration != null) {
            return;
        }
        mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                // The adapter position is shifted down by one before it is compared with basic
                // indices. With 5 messages, the view at adapter position 5 maps to index 4 and
                // gets the bottom offset.
                int childPosition = parent.getChildAdapterPosition(view) - 1;
                if (childPosition == getBasicItemCount() - 1) {
                    outRect.bottom = context.getResources()
                        .getDimensionPixelSize(R.dimen.course_message_decoration_bottom);
                }
            }
        };
    }
}
