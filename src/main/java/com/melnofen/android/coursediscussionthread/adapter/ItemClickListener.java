package com.melnofen.android.coursediscussionthread.adapter;

import android.view.View;

/**
 * Description: The callback interface to be set to adapter when we want to get item content clicked event.
 */

public interface ItemClickListener<T> {
    void onItemContentClicked(View clickedView, int position, T endClickedEntity);
    void onXxRepliesClicked(View clickedView, int position, T endClickedEntity);
    /**
     * position is the adapter position of the post; attachmentIndex indexes that post's attachment
     * list, starting at 0.
     */
    void onAttachmentClicked(View clickedView, int position, int attachmentIndex);
    void onRepliesNeededClicked(View clickedView);
    void onGradingCriteriaClicked();
    void onCommentShowMoreClicked(boolean isShowMore);
    void onWebViewLinkClicked(String url);
}
