/*
 * Instructor row holder: the instructor view is stored as mItem for binding, and the optional
 * subject, named mClickMapper here, gets the bound data on each tap.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewInstructorItemView;

import rx.subjects.PublishSubject;

public class InstructorViewHolder extends ViewHolderBase<InstructorItemData>
{
    public InstructorViewHolder(final CourseOverviewInstructorItemView mItem)
    {
        super(mItem);
        // fillData and setClickListener both read this inherited field.
        this.mItem = mItem;
    }

    public InstructorViewHolder(final CourseOverviewInstructorItemView mItem, final PublishSubject<CourseOverviewBaseItemData> mClickMapper) {
        // Chaining first ensures mItem exists before setClickListener attaches to it.
        this(mItem);
        setClickListener(mClickMapper);
    }
}
