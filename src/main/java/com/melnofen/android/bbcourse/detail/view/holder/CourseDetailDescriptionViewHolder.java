/*
 * Shows a course description as HTML, with a title view alongside it. initialize looks up both
 * text views from the item view, and only after that can setTitle and setDescription write into
 * them.
 */
package com.melnofen.android.bbcourse.detail.view.holder;

import android.text.Html;
import android.view.View;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.BaseDividerViewHolder;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CourseDetailDescriptionViewHolder extends BaseDividerViewHolder {

    @ViewHolderLayoutRes
    public static final int LAYOUT_RES = R.layout.course_detail_item_description_layout;

    public BbKitTextView titleView;
    public BbKitTextView descriptionView;

    public CourseDetailDescriptionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initialize() {
        titleView = itemView.findViewById(R.id.tv_title);
        descriptionView = itemView.findViewById(R.id.tv_desc);
    }

    public void setDescription(String description) {
        // Html.fromHtml turns markup into styled text, so tags in the description render as
        // formatting instead of appearing literally.
        descriptionView.setText(Html.fromHtml(description));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
