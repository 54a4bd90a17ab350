package com.melnofen.android.coursediscussiongroup.adapter;

import android.view.View;

/**
 * Receives row clicks and link clicks from rendered content; onItemClicked fires only for rows
 * whose data is clickable.
 */
public interface ItemClickListener<T> {
    void onItemClicked(View itemView, int position, T itemDetail);

    void onWebLinkClicked(String url);

    /**
     * On expand comment show more view
     * @param isExpand True: expand the comment, False: collapse the comment
     */
    void onCommentShowMoreClicked(boolean isExpand);

    /**
     * On expand description show more view
     * @param isExpand True: expand the description, False: collapse the description
     */
    void onDescriptionShowMoreClicked(boolean isExpand);
}
