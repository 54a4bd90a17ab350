/*
 * Adapter that binds message rows or skeleton placeholders from a list it owns, which is mutated
 * under a shared lock. It delegates row rendering to MessageViewHolder, and selection to the
 * TabletMessageSelection singleton plus the base class's selectedPosition. A click is forwarded to
 * MessageClickListener, which also updates the singleton first on tablets.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseMessageListAdapter extends BaseMessageListAdapter {

    public interface MessageClickListener {
        void onMessageClick(MessagesModel item, int position);
    }

    /**
     * This list is cleared and refilled in place, never replaced. Replacing it would change which
     * list getItemCount and the click handlers read.
     */
    public List<MessagesModel> messages = new ArrayList<>();
    public final Object lock = new Object();
    public MessagesModel selectedMessage;
    public MessageClickListener messageClickListener;
    public boolean isOrganization;
    public String courseViewType;

    public CourseMessageListAdapter(Context context, MessageClickListener listener, String courseViewType, boolean isOrganization) {
        this.mContext = context;
        this.messageClickListener = listener;
        this.courseViewType = courseViewType;
        this.isOrganization = isOrganization;
        initDecoration();
    }

    /**
     * With no selection or a null message this returns false. Ultra view types compare
     * conversation ids and others compare message ids, ignoring case.
     */
    public final boolean isSelectedMessage(MessagesModel message) {

        if (TabletMessageSelection.getInstance() == null || TabletMessageSelection.getInstance().getSelectedMessage() == null) {
            return false;
        }

        if (message == null) {
            return false;
        }

        if (CommonUtil.isUltra(courseViewType)) {
            return message.getConversationId().equalsIgnoreCase(TabletMessageSelection.getInstance().getSelectedMessage().getConversationId());
        } else {
            return message.getMessageId().equalsIgnoreCase(TabletMessageSelection.getInstance().getSelectedMessage().getMessageId());
        }
    }

    public final void updateSelectedPosition(MessagesModel messagesModel, int position) {
        MessagesModel model = TabletMessageSelection.getInstance().getSelectedMessage();
        // This runs on each bind, so selectedPosition ends up at the row that matches the
        // singleton. notifyItemSelected can then rebind the right previous row.
        if (model != null && CommonUtil.isUltra(courseViewType) && model.getConversationId().equals(messagesModel.getConversationId())) {
            this.selectedPosition = position;
        } else if (model != null && model.getMessageId() != null && model.getMessageId().equals(messagesModel.getMessageId())) {
            this.selectedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided per item by its skeleton flag, so placeholders and real rows get
        // different holders.
        return (messages.get(0) != null && messages.get(position).isSkeletonLoading()) ? SKELETON_LOADING_TYPE : DEFAULT_TYPE;
    }

    public MessagesModel getSwipeDeleteObject(int position) {
        synchronized (lock) {
            return messages.get(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // enter message detail page
        if (holder instanceof MessageViewHolder) {
            // courseViewType is passed first because updateView branches on it. Positions come
            // from holder.getAdapterPosition(), which reflects the holder's current position.
            synchronized (lock) {
                ((MessageViewHolder) holder).updateGlobalVariables(courseViewType);
                ((MessageViewHolder) holder).updateView(messages.get(holder.getAdapterPosition()), isOrganization);
                updateSelectedPosition(messages.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        try {
                            selectedMessage = messages.get(holder.getAdapterPosition());
                            // On tablets, tapping the row already shown in the detail pane does
                            // nothing.
                            if (DeviceUtil.isTablet(mContext) && CourseMessageListAdapter.this.isSelectedMessage(selectedMessage)) {
                                return;
                            }

                            if (DeviceUtil.isTablet(mContext)) {
                                // The singleton is set before the listener runs, so the listener
                                // sees the new selection. The highlight is then moved with
                                // notifyItemSelected.
                                TabletMessageSelection.getInstance().setSelectedMessage(selectedMessage);
                                messageClickListener.onMessageClick(messages.get(holder.getAdapterPosition()), holder.getAdapterPosition());

                                notifyItemSelected(holder.getAdapterPosition());
                            } else {
                                ((MessageViewHolder) holder).removeUnReadIndicator(view);
                                messageClickListener.onMessageClick(messages.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                            }
                        } catch (Exception e) {
                            // Any failure in the click, such as a stale position, is printed and
                            // the tap is ignored.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != SKELETON_LOADING_TYPE) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_message_list_item, parent, false);
            return new MessageViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_message_skeleton_list_item, parent, false);
            return new SkeletonViewHolder(rootView);
        }
    }

    public void removeItem(int position) {
        synchronized (lock) {
            messages.remove(position);
        }
        // Paired with undoItem, which reinserts the model at the same index so the row reappears
        // where it was.
        notifyItemRemoved(position);
    }

    public void undoItem(int position, MessagesModel model) {
        synchronized (lock) {
            messages.add(position, model);
        }
        notifyItemInserted(position);
    }

    public synchronized void updateMessages(List<MessagesModel> messages, String courseViewType) {
        this.courseViewType = courseViewType;
        synchronized (lock) {
            // Clearing also drops any skeleton placeholders added by updateSkeletonLoading. The
            // new items are copied into this adapter's own list.
            this.messages.clear();
            this.messages.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void updateSkeletonLoading(boolean isCompact ) {
        // 4 placeholders are added for compact mode and 20 otherwise. They are appended after any
        // existing items.
        int loadingCount =  isCompact ? 4 : 20;
        for( int i = 0; i < loadingCount; i++ ) {
            MessagesModel skeletonModel = new MessagesModel(true);
            messages.add(skeletonModel);
        }
        notifyDataSetChanged();
    }

    public static class SkeletonViewHolder extends DividerViewHolder<View> {

        public SkeletonViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public void setCurrentUserId(String userId) {
    }
}
