package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

/**
 * Callback for a tap on an attachment row.
 */
public interface OnAttachmentItemClickListener {
    /**
     * Invoked when the attachment is clicked
     *
     * @param document Attachment data object
     */
    void onAttachmentItemClick(@NonNull DocumentAttribute document);
}
