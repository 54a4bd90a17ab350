/*
 * Holds a group title row; unlike the other holders it keeps its own typed view reference and
 * binds through it, and it sets up no click forwarding.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGroupTitleItemView;

public class GroupTitleViewHolder extends ViewHolderBase<GroupTitleItemData>
{
    /**
     * Bound in place of the inherited mItem, which this class never assigns.
     */
    public CourseOverviewGroupTitleItemView groupTitleView;

    public GroupTitleViewHolder(CourseOverviewGroupTitleItemView _view)
    {
        super(_view);
        groupTitleView = _view;
    }

    @Override
    public void fillData(GroupTitleItemData data)
    {
        if (data != null) groupTitleView.fillData(data);
    }
}
