/*
 * Binds one course-material row: it keeps the material item view as the shared mItem, so the base
 * class can fill it with data and, when a subject is given, emit the bound item on each tap.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewMaterialNormalItemView;

import rx.subjects.PublishSubject;

public class CourseMaterialViewHolder extends ViewHolderBase<CourseMaterialItemData>
{
    public CourseMaterialViewHolder(final CourseOverviewMaterialNormalItemView mItem)
    {
        super(mItem);
        // The base constructor only stores the itemView, so mItem must be set here before fillData
        // or setClickListener dereference it.
        this.mItem = mItem;
    }

    public CourseMaterialViewHolder(final CourseOverviewMaterialNormalItemView mItem, final PublishSubject<CourseOverviewBaseItemData> subject)
    {
        // Delegating first guarantees mItem is assigned before setClickListener attaches the
        // listener to it.
        this(mItem);
        setClickListener(subject);
    }
}
