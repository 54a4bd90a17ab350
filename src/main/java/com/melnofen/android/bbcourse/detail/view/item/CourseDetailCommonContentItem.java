/*
 * Adapter item that binds one CourseDetailCommonContent to a CourseDetailCommonContentViewHolder.
 */
package com.melnofen.android.bbcourse.detail.view.item;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailCommonContentViewHolder;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Item;

public class CourseDetailCommonContentItem extends Item<CourseDetailCommonContentViewHolder> {

    @NonNull
    public final CourseDetailCommonContent content;

    public CourseDetailCommonContentItem(@NonNull CourseDetailCommonContent content) {
        super();
        this.content = content;
    }

    @Override
    public int getLayout() {
        // Matches the holder's LAYOUT_RES, which pairs this item with the common content holder.
        return R.layout.course_detail_content_common_layout;
    }

    @Override
    public void bind(CourseDetailCommonContentViewHolder holder, int position) {
        // Each bind replaces all of the holder's child views with views for this content.
        holder.setContent(this.content);
    }
}
