/*
 * Holds a next-due row, keeping its view as mItem so the base class binds data into it and, given
 * a subject, publishes the bound item when tapped.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewNextDueItemView;

import rx.subjects.PublishSubject;

public class NextDueViewHolder extends ViewHolderBase<NextDueItemData>
{

    public NextDueViewHolder(final CourseOverviewNextDueItemView mItem)
    {
        super(mItem);
        // Needed because ViewHolderBase's constructor does not set mItem.
        this.mItem = mItem;
    }

    public NextDueViewHolder(final CourseOverviewNextDueItemView mItem, final PublishSubject<CourseOverviewBaseItemData> subject)
    {
        // The listener is attached only after this(mItem) has assigned the view.
        this(mItem);
        setClickListener(subject);
    }
}
