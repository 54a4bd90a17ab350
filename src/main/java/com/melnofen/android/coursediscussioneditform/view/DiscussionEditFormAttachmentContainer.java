/*
 * Shows attachments as a vertical list of rows built from DocumentAttribute items.
 * updateAttachmentsList rebuilds every row from scratch and copies the items into attachments. It
 * also hands each row the click and remove listeners registered at that moment. Listeners are held
 * by weak reference, so the container does not keep them alive, and one that is unset or collected
 * is passed to rows as null.
 */
package com.melnofen.android.coursediscussioneditform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursediscussioneditform.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiscussionEditFormAttachmentContainer extends LinearLayout {

    public List<DocumentAttribute> attachments;
    /**
     * Register the listeners before updateAttachmentsList, because rows built earlier keep the
     * listeners they were given.
     */
    public WeakReference<OnAttachmentItemClickListener> itemClickListenerRef;
    public WeakReference<OnAttachmentItemRemoveListener> itemRemoveListenerRef;

    public DiscussionEditFormAttachmentContainer(Context context) {
        super(context);
        attachments = new ArrayList<>();
    }

    public DiscussionEditFormAttachmentContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attachments = new ArrayList<>();
    }

    public DiscussionEditFormAttachmentContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachments = new ArrayList<>();
    }

    public void setAttachmentItemRemoveListener(OnAttachmentItemRemoveListener itemRemoveListener){
        itemRemoveListenerRef = new WeakReference<>(itemRemoveListener);
    }

    public void setItemClickListener(OnAttachmentItemClickListener itemClickListener){
        itemClickListenerRef = new WeakReference<>(itemClickListener);
    }

    /**
     * Views and the stored list are cleared first, so repeated calls never duplicate rows. An
     * empty list leaves the container empty, and a null list makes addAll throw.
     */
    public void updateAttachmentsList(List<DocumentAttribute> attachmentItems, boolean readMode){
        removeAllViews();
        attachments.clear();
        attachments.addAll(attachmentItems);
        for(DocumentAttribute document : attachmentItems){
            DiscussionEditFormAttachmentView attachmentView = (DiscussionEditFormAttachmentView) LayoutInflater.from(getContext()).inflate(R.layout.bbcourse_discussion_edit_form_attachment_item, this, false);
            // Seed post attachments get their own background color
            int bgId = R.color.bbcourse_discussion_edit_form_attachment_seed_bg;
            // In read mode the row keeps its layout's own background. In edit mode it gets the
            // seed-post colour.
            if(!readMode){
                attachmentView.setBackgroundResource(bgId);
            }

            addView(attachmentView);
            attachmentView.setAttachment(document, itemClickListenerRef == null ? null : itemClickListenerRef.get(), readMode, itemRemoveListenerRef == null ? null : itemRemoveListenerRef.get());
        }
    }
}
