/*
 * Adds nothing to the course detail holder, so announcement holders fit the class type that this
 * package's ViewHolderManager.Builder accepts.
 */
package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import android.view.View;

/**
 * Holder of one row: the course detail list's holder, whose initialize the adapter calls once
 * after creating it.
 */
public abstract class BaseViewHolder extends com.melnofen.android.bbcourse.detail.widget.groupadapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
