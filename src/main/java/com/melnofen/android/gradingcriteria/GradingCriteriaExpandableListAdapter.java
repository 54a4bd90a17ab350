/*
 * Feeds grading criteria to an ExpandableListView, with each GradingCriteriaItem as a group and
 * each of its criteria levels as a child row. The fragment creates the adapter empty, then swaps
 * in loaded items through setCriteriaItems and calls notifyDataSetChanged itself. Rows are
 * GroupView and LevelView instances, reused when the list hands back a recycled view and refilled
 * from the item at the requested position; both are told whether their group is the last one.
 */
package com.melnofen.android.gradingcriteria;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import com.melnofen.android.gradingcriteria.views.GroupView;
import com.melnofen.android.gradingcriteria.views.LevelView;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used for displaying grading criteria in a meaningful way.
 */
public class GradingCriteriaExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Pixel height read from a dimension resource once, in the constructor.
     */
    public int dividerHeight;
    public Context context;
    public List<GradingCriteriaItem> criteriaItems;

    public GradingCriteriaExpandableListAdapter(Context context) {
        this.context = context;
        initDividerHeight();
        // Starts empty so the list can be bound before data arrives; group count is then zero.
        criteriaItems = new ArrayList<>();
    }

    public final void initDividerHeight() {
        dividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.grading_criteria_expandable_list_view_divider_widget_height);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dividerHeight);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public GradingCriteriaLevel getChild(int groupPosition, int childPosition) {
        // Group and child positions index straight into the lists, so an out-of-range position
        // throws rather than returning null.
        return criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the child's position within its group, so the first level of every group has id
        // 0.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return criteriaItems.get(groupPosition).getCriteriaLevels().size();
    }

    @Override
    public GradingCriteriaItem getGroup(int groupPosition) {
        return criteriaItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return criteriaItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        LevelView child;
        if (convertView != null) {
            // A recycled view must be a LevelView made below; only its data is refilled, while the
            // layout params and background set at creation are kept.
            child = (LevelView) convertView;
        }
        else {
            child = new LevelView(context);
            child.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            child.setBackgroundColor(context.getResources().getColor(R.color.bbkit_white));
        }
        GradingCriteriaLevel level = getChild(groupPosition, childPosition);
        // The level view gets the group's type along with whether this is the group's last child
        // and whether the group is the last one.
        child.fillData(isLastChild, getGroup(groupPosition).getType(), level, isLastGroup(groupPosition));
        return child;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView group;
        if (convertView != null) {
            group = (GroupView) convertView;
        } else {
            group = new GroupView(context);
            group.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            group.setBackgroundResource(R.drawable.grading_criteria_group_view_bg);
        }
        // The group view gets its expanded state, the item itself, and whether it is the last
        // group.
        group.fillData(isExpanded, getGroup(groupPosition), isLastGroup(groupPosition));
        return group;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public final boolean isLastGroup(int groupPosition) {
        // With three groups only position 2 is last; with none, getGroupCount() - 1 is -1 and no
        // position matches.
        return groupPosition == getGroupCount() - 1;
    }

    public void setCriteriaItems(List<GradingCriteriaItem> criteriaItems) {
        // Keeps the given list itself, not a copy, so later changes to it show after the next
        // notify; it must not be null since the counts call size() on it.
        this.criteriaItems = criteriaItems;
    }
}
