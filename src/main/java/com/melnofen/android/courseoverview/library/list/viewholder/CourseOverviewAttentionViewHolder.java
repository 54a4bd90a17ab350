/*
 * Holder for an attention row: it registers the attention view as mItem, and the two-argument form
 * also forwards taps on that view, carrying the currently bound data, to the given subject.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewAttentionView;

import rx.subjects.PublishSubject;

public class CourseOverviewAttentionViewHolder extends ViewHolderBase<CourseOverviewAttentionData>
{
    public CourseOverviewAttentionViewHolder(final CourseOverviewAttentionView mItem)
    {
        super(mItem);
        // Without this assignment the inherited fillData and setClickListener would have no view
        // to work on.
        this.mItem = mItem;
    }

    public CourseOverviewAttentionViewHolder(final CourseOverviewAttentionView mItem, final PublishSubject<CourseOverviewBaseItemData> subject)
    {
        // Order matters: this(mItem) sets mItem, then the listener is attached to that same view.
        this(mItem);
        setClickListener(subject);
    }
}
