/*
 * Wraps an attachment list item and draws divider image views above and below it. fillData passes
 * item data to the inner list item view and restyles its text. setPositionProperty is given the
 * item's place in a list: it adds a full-width top divider for the first item, and a bottom
 * divider that is full width for the last item or inset otherwise. onFinishInflate must run before
 * fillData because it looks up the content view.
 */
package com.melnofen.android.coursediscussionthread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursediscussionthread.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class AttachmentView extends LinearLayout {
    public BbKitListItemView contentView;
    public ImageView topDivider;
    public ImageView bottomDivider;
    /**
     * Whether the current bottom divider was built for the last item; lets setPositionProperty
     * skip rebuilding when that hasn't changed.
     */
    public boolean bottomDividerFullWidth;

    public AttachmentView(Context context) {
        super(context);
    }

    public AttachmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.bbliv_attachment_content);

    }

    public void fillData(final BbKitListItemData bbKitListItemData) {
        contentView.fillData(bbKitListItemData);
        // These run after the inner fillData, so the regular font and the selector colour are the
        // last values set.
        contentView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
        contentView.getSecondaryTextView().setTextColor(getResources().getColorStateList(R.color.bbcourse_discussion_thread_color_grading_criteria_subtitle_text_color_selector));
        contentView.setEnabled(true);
    }

    public void setPositionProperty(boolean isFirstItem, boolean isLastItem) {
        // A first item that already has a top divider keeps it. Otherwise, if a bottom divider
        // exists or the item is first, the old top divider is removed and a new one is added only
        // for a first item. So a reused view that is no longer first loses its top divider.
        if (topDivider != null && isFirstItem) {
            //do nothing
        } else if (bottomDivider != null || isFirstItem) {
            if (topDivider != null) {
                this.removeView(topDivider);
            }
            if (isFirstItem) {
                topDivider = new ImageView(getContext());
                topDivider.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                getResources().getDimensionPixelSize(R.dimen.bbcourse_discussion_thread_attachment_divider_height)
                        )
                );
                topDivider.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bbcourse_discussion_thread_attachment_divider_full_width));
                // Index 0 puts the divider above the content.
                addView(topDivider, 0);
            }
        }

        // Rebuilt on first use or when last-item status flips. Example: a view reused from the
        // last place to a middle place swaps the full-width image for the inset one.
        if (bottomDivider == null || bottomDividerFullWidth != isLastItem) {
            if (bottomDivider != null) {
                this.removeView(bottomDivider);
            }
            bottomDivider = new ImageView(getContext());
            bottomDivider.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.bbcourse_discussion_thread_attachment_divider_height)
                    )
            );

            if (isLastItem) {
                bottomDivider.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bbcourse_discussion_thread_attachment_divider_full_width));
            } else {
                bottomDivider.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bbcourse_discussion_thread_attachment_divider_with_start_padding));
            }
            // Adding at the child count places the divider after all other children.
            addView(bottomDivider, getChildCount());
        }

        bottomDividerFullWidth = isLastItem;
    }

    public BbKitListItemView getAttachmentContentView() {
        return contentView;
    }
}
