/*
 * Groupie list item that shows a group heading in the appkit_group_title_item layout. The string
 * given to the constructor is handed to a TitleContentViewHolder on every bind.
 */
package com.melnofen.android.contentItem;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.xwray.groupie.Item;

import unnamed.TitleContentViewHolder;

public class AppKitTitleContentItem extends Item<TitleContentViewHolder> {

    public String title;

    public AppKitTitleContentItem(@NonNull String t) {
        title = t;
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_group_title_item;
    }

    /**
     * title is public and carries no annotation, so bindText gets whatever value the field holds
     * at bind time.
     */
    @Override
    public void bind(TitleContentViewHolder viewHolder, int position) {
        viewHolder.bindText(title);
    }

    @NonNull
    @Override
    public TitleContentViewHolder createViewHolder(@NonNull View itemView) {
        return new TitleContentViewHolder(itemView);
    }
}
