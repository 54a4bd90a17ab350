/*
 * Groupie list item that shows one message string in the appkit_empty_content_item layout. The
 * text stored at construction is pushed into an EmptyContentViewHolder each time Groupie binds the
 * item.
 */
package com.melnofen.android.contentItem;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.xwray.groupie.Item;

import unnamed.EmptyContentViewHolder;

public class AppKitEmptyContentItem extends Item<EmptyContentViewHolder> {

    /**
     * The constructor sets this, but the field is public, so a caller may swap the message and the
     * new text shows at the next bind.
     */
    @NonNull
    public String text;

    public AppKitEmptyContentItem(@NonNull String t) {
        text = t;
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_empty_content_item;
    }

    @Override
    public void bind(@NonNull EmptyContentViewHolder viewHolder, int position) {
        viewHolder.bindText(text);
    }

    @NonNull
    @Override
    public EmptyContentViewHolder createViewHolder(@NonNull View itemView) {
        return new EmptyContentViewHolder(itemView);
    }
}
