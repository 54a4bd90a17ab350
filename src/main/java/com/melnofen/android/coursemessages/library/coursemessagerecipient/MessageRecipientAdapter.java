/*
 * Shows a flat list of ProfileModel entries in a RecyclerView. Entries that are RecipientModel
 * instances act as section headers (To, CC, BCC or From), and all other entries are person rows
 * bound by MessageRecipientItemView. The list, the current user id and the organization flag
 * arrive together through updateMessageRecipient, and every row bind reads them. A tap on a person
 * row passes that entry to the ItemClickListener.
 */
package com.melnofen.android.coursemessages.library.coursemessagerecipient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.data.RecipientModel;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MessageRecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ProfileModel> recipients;
    public ItemClickListener itemClickListener;
    public MessageRecipientViewer viewer;
    public String userId;
    public boolean isOrganization;

    public MessageRecipientAdapter(Context context, MessageRecipientViewer viewer, ItemClickListener itemClickListener) {
        this.context = context;
        this.viewer = viewer;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Any type other than CC, TO or BCC falls to the default and gets the "from" title.
     */
    public final String getRecipientTypeTitle(RecipientModel.RecipientType recipientType) {
        switch (recipientType) {
            case CC:
                return context.getString(R.string.bbcourse_messages_cc);
            case TO:
                return context.getString(R.string.bbcourse_messages_to);
            case BCC:
                return context.getString(R.string.bbcourse_messages_bcc);
            default:
                return context.getString(R.string.bbcourse_messages_from);
        }
    }

    @Override
    public int getItemCount() {
        // Until updateMessageRecipient supplies a list, the count is zero, so the methods below
        // that index into recipients are not reached.
        return recipients == null ? 0 : recipients.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // View type 0 means a header entry and 1 means a person row; onCreateViewHolder depends on
        // the same two numbers.
        return (recipients.get(position) instanceof RecipientModel) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        boolean isLastItem = false;
        try {
            // A person row counts as last when it is the final entry or the next entry is a
            // header; for [TO header, A, B, CC header, C], B (next is a header) and C (final
            // index) are last, so their bottom lines are hidden.
            isLastItem = position == recipients.size() - 1 || recipients.get(position + 1) instanceof RecipientModel;
        } catch (IndexOutOfBoundsException e) {
        }
        // The holder's class follows from the view type, so the header branch can cast its entry
        // to RecipientModel.
        if (holder instanceof MessageRecipientItemView) {
            ((MessageRecipientItemView) holder).fillData(recipients.get(position), isLastItem, userId, isOrganization);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is read from recipients at tap time, at the position captured when
                    // the row was bound.
                    itemClickListener.onItemClick(recipients.get(position));
                }
            });
        } else {
            ((HeaderViewHolder) holder).setHeaderText(getRecipientTypeTitle(((RecipientModel) recipients.get(position)).getRecipientType()));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        // Header rows inflate a plain layout here, while person rows inflate their own layout
        // inside MessageRecipientItemView.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bbcourse_message_recipient_header_item, parent, false);
            return new HeaderViewHolder(v);
        }
        return new MessageRecipientItemView(parent, viewer);
    }

    /**
     * Stores the given list reference itself, then rebinds every row with the new list, user id
     * and organization flag.
     */
    public void updateMessageRecipient(ArrayList<ProfileModel> recipientList, String userId, boolean isOrganization) {
        this.recipients = recipientList;
        this.userId = userId;
        this.isOrganization = isOrganization;
        notifyDataSetChanged();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public BBKitHeaderTitleView headerTitleView;

        public HeaderViewHolder(@NonNull final View itemView) {
            super(itemView);
            headerTitleView = itemView.findViewById(R.id.tv_header);
        }

        public void setHeaderText(final String headerText) {
            headerTitleView.setHeaderTitle(headerText);
        }
    }

    /**
     * Receives the ProfileModel of a tapped person row; header rows get no click listener.
     */
    public interface ItemClickListener {
        void onItemClick(ProfileModel profile);
    }

}
