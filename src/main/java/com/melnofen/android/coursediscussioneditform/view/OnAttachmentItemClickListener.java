/*
 * Receives the document bound to an enabled attachment row when that row is tapped.
 */
package com.melnofen.android.coursediscussioneditform.view;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public interface OnAttachmentItemClickListener {
    void onAttachmentItemClick(@NonNull DocumentAttribute document);
}
