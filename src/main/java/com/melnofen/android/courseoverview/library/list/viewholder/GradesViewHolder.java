/*
 * Grades row holder whose view becomes the shared mItem, so the inherited fillData binds it and an
 * optional subject receives the bound item whenever the row is clicked.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGradesItemView;

import rx.subjects.PublishSubject;

public class GradesViewHolder extends ViewHolderBase<GradesItemData>
{
    public GradesViewHolder(final CourseOverviewGradesItemView mItem)
    {
        super(mItem);
        // Stored in the inherited field that fillData and setClickListener both rely on.
        this.mItem = mItem;
    }

    public GradesViewHolder(final CourseOverviewGradesItemView mItem, final PublishSubject<CourseOverviewBaseItemData> subject)
    {
        // mItem is set by the chained constructor before the click listener is wired.
        this(mItem);
        setClickListener(subject);
    }
}
