/*
 * RecyclerView adapter that shows one row per attachment of a Content object, binding each row
 * through AttachmentViewHolder and passing a shared click listener to it. It keeps the Content it
 * is given rather than a copy: nulls are stripped from its attachments at construction, and
 * setContent clears and refills the list that content.getAttachments() returns instead of
 * replacing the reference. The row count is read straight from that list.
 */
package com.melnofen.android.contentattachmentviewer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.android.contentattachmentviewer.fragment.OnAttachmentItemClickListener;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.Collections;
import java.util.List;

import unnamed.AttachmentViewHolder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AttachmentViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Content content;
    public OnAttachmentItemClickListener clickListener;

    public AttachmentViewerAdapter(@NonNull Content content) {
        // All null entries are removed here.
        removeNullAttachments(content);
        this.content = content;
    }

    /**
     * Returns 0 when content or its list is null, so the adapter shows no rows instead of failing.
     */
    public final int getAttachmentCount() {
        if (content != null && content.getAttachments() != null) {
            return content.getAttachments().size();
        }
        return 0;
    }

    /**
     * An attachment counts as empty only when extension, filename and title are all empty; any one
     * of them being set keeps it.
     */
    public final boolean isEmptyAttachment(Attachment attachment) {
        return StringUtil.isEmpty(attachment.getFileExtension())
                && StringUtil.isEmpty(attachment.getFilename())
                && StringUtil.isEmpty(attachment.getTitle());
    }

    public final boolean shouldSkipAttachment(Attachment attachment) {
        return isEmptyAttachment(attachment);
    }

    public final void removeNullAttachments(@Nullable Content content) {
        if (content == null || content.getAttachments() == null) {
            return;
        }
        content.getAttachments().removeAll(Collections.singleton(null));
    }

    public Content getContent() {
        return content;
    }

    @Override
    public int getItemCount() {
        return getAttachmentCount();
    }

    /**
     * Ids equal positions, so an id follows a row's place in the list, not the attachment shown
     * there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder viewHolder = (AttachmentViewHolder) holder;

        List<Attachment> attachments = content.getAttachments();
        // getItemCount equals the list size here, so the offset is 0 and index equals position;
        // e.g. position 2 of 5 attachments binds index 2.
        int index = position - (getItemCount() - attachments.size());
        viewHolder.bindAttachment(attachments, index, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs the item layout's root view to be a BbKitListItemView.
        final BbKitListItemView rootView = (BbKitListItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.bbcontent_attachment_viewer_item_attachment, parent, false);
        return new AttachmentViewHolder(rootView);
    }

    /**
     * Nulls are removed from newContent first, so shouldSkipAttachment never gets null. Example:
     * incoming [A, null, B], where B has no extension, filename or title, leaves the list as [A].
     * A null newContent leaves it empty.
     */
    public void setContent(@Nullable Content newContent) {
        removeNullAttachments(newContent);
        content.getAttachments().clear();
        List<Attachment> attachments = newContent != null
                ? newContent.getAttachments() : null;
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                if (shouldSkipAttachment(attachments.get(i))) {
                    continue;
                }
                content.getAttachments().add(attachments.get(i));
            }
        }
        // Redraws every row, since no finer-grained change events are sent.
        notifyDataSetChanged();
    }

    public void setOnAttachmentItemClickListener(OnAttachmentItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
