/*
 * Layout that shows at most one attachment as a list item: each update clears the old view and
 * list, then inflates a fresh item for the new attachment. The click and remove listeners are held
 * weakly and read at update time, so they must be set before updateAttachmentsList to reach the
 * item.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CourseMessagesAttachmentContainer extends LinearLayout {

    /**
     * Weak references keep the container from holding its listeners alive; a listener that has
     * been collected is passed on as null.
     */
    public WeakReference<OnAttachmentItemClickListener> itemClickListener;
    public WeakReference<OnAttachmentItemRemoveListener> removeListener;
    /**
     * Holds at most one entry, since each update clears it before adding.
     */
    public List<DocumentAttribute> attachments = new ArrayList<>();

    public CourseMessagesAttachmentContainer(Context context) {
        super(context);
    }

    public CourseMessagesAttachmentContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseMessagesAttachmentContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAttachmentItemRemoveListener(OnAttachmentItemRemoveListener listener) {
        removeListener = new WeakReference<>(listener);
    }

    public void setItemClickListener(OnAttachmentItemClickListener listener) {
        itemClickListener = new WeakReference<>(listener);
    }

    /**
     * readOnlyMode is passed on as the item's showDelete argument, so true shows the delete
     * button.
     */
    public void updateAttachmentsList(DocumentAttribute attachment, boolean readOnlyMode) {
        removeAllViews();
        attachments.clear();
        // A null attachment leaves the container and attachments empty.
        if (attachment == null) {
            return;
        }
        attachments.add(attachment);
        CourseMessagesAttachmentView attachmentView = (CourseMessagesAttachmentView)
                LayoutInflater.from(getContext()).inflate(R.layout.bbcourse_messages_attachment_item, this, false);
        addView(attachmentView);
        // Either listener may be null here if it was never set or has been collected; the item
        // then has no click or remove action.
        OnAttachmentItemClickListener itemClickListener = this.itemClickListener == null ? null : this.itemClickListener.get();
        OnAttachmentItemRemoveListener removeListener = this.removeListener == null ? null : this.removeListener.get();
        attachmentView.setAttachment(attachment, itemClickListener, readOnlyMode, removeListener);
    }
}
