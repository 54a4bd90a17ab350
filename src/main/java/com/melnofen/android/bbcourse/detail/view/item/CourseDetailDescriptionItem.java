/*
 * Adapter item that carries a description string into CourseDetailDescriptionViewHolder; bind sets
 * only the description text.
 */
package com.melnofen.android.bbcourse.detail.view.item;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailDescriptionViewHolder;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Item;

public class CourseDetailDescriptionItem extends Item<CourseDetailDescriptionViewHolder> {

    @Nullable
    public String mText;

    public CourseDetailDescriptionItem(@Nullable String text) {
        mText = text;
    }

    @Override
    public int getLayout() {
        // Uses the holder's own layout constant, so the item and holder stay paired.
        return CourseDetailDescriptionViewHolder.LAYOUT_RES;
    }

    @Override
    public void bind(CourseDetailDescriptionViewHolder holder, int position) {
        holder.setDescription(mText);
    }

}
