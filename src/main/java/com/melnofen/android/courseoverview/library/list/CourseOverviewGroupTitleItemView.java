/*
 * Header row of the course overview list. findViews adds the shadow view to the base views.
 * fillData sets the title from GroupTitleItemData and shows the shadow only when the data asks for
 * it. setViewer only stores the viewer, which fillData needs for its context and organization
 * flag, so it must be called before fillData.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;

/**
 * Section header of the overview list (needs attention, next due, course materials,
 * instructors), with an optional shadow above it that separates it from the group before.
 */
public class CourseOverviewGroupTitleItemView extends CourseOverviewNormalItemView<GroupTitleItemData> {
    /**
     * Set in findViews; fillData uses it directly, so findViews has to have run first.
     */
    public View mDividerShadow;

    public CourseOverviewGroupTitleItemView(Context context) {
        super(context);
    }

    public CourseOverviewGroupTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewGroupTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewGroupTitleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void findViews() {
        super.findViews();
        mDividerShadow = findViewById(R.id.id_course_overview_group_title_shadow);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_group_title_item;
    }

    /**
     * Headers are not clickable, so no click action is offered.
     */
    @Override
    public CourseOverviewGroupTitleItemView setViewer(CourseOverviewViewer viewer) {
        // Stores the viewer without calling the base setViewer, so whatever the base class does
        // there is skipped for headers; returning this keeps call chaining.
        this.mViewer = viewer;
        return this;
    }

    @Override
    public void fillData(GroupTitleItemData data) {
        setTextAndDes(mTitle, data.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        // GONE rather than INVISIBLE, so a header without a shadow takes no space for it.
        mDividerShadow.setVisibility(data.isShowDividerShadow() ? VISIBLE : GONE);
    }

    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData item) {
    }
}
