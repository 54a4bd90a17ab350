/*
 * Receives the document bound to an attachment row when its trash icon is tapped.
 */
package com.melnofen.android.coursediscussioneditform.view;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public interface OnAttachmentItemRemoveListener {
    void onAttachmentItemRemoved(@NonNull DocumentAttribute document);
}
