/*
 * Grade row of the course overview list, built on CourseOverviewNormalItemView. findViews looks up
 * the grade pill and attaches a new pill helper to it. fillData then fills the title, the first
 * subtitle and the pill from GradesItemData. The helper is state shared by both: fillData sets its
 * empty type, gives the pill the grade and reads the content description from the helper.
 * findViews must therefore run before fillData, and the viewer must be set for its context and
 * organization flag.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.android.courseoverview.library.util.CourseOverviewGradePillHelper;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;

import java.util.List;

/**
 * Row for the course grade: its kind as title and the grade in a pill, which reads out through the
 * course overview pill helper; a missing grade leaves the pill empty.
 */
public class CourseOverviewGradesItemView extends CourseOverviewNormalItemView<GradesItemData> {
    public BbKitGradePillView mGradePill;
    /**
     * Created in findViews from the application context, so it holds no reference to the hosting
     * activity.
     */
    public CourseOverviewGradePillHelper mGradePillHelper;

    public CourseOverviewGradesItemView(Context context) {
        super(context);
    }

    public CourseOverviewGradesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewGradesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewGradesItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void findViews() {
        super.findViews();
        mGradePill = findViewById(R.id.id_course_overview_item_grade_pill);
        // A new helper is made each time findViews runs and replaces the one the pill held.
        mGradePillHelper = new CourseOverviewGradePillHelper(getContext().getApplicationContext());
        mGradePill.setHelper(mGradePillHelper);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_grades_item;
    }

    @Override
    public void fillData(GradesItemData data) {
        setTextAndDes(mTitle, data.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = data.getSubTitleList(mViewer.getContext());
        // An absent or empty subtitle list hides the subtitle; only the first entry is ever shown.
        if (CollectionUtil.isNotEmpty(subTitles)) {
            setTextAndDes(mSubTitle, subTitles.get(0));
        } else {
            mSubTitle.setVisibility(GONE);
        }
        // The empty type is set on the helper before setGrade, so it is already in place when the
        // pill takes the grade; the content description is read from the helper only after both.
        mGradePillHelper.setEmptyType(data.getEmptyType().value);
        mGradePill.setGrade(data.getGrade());
        mGradePill.setContentDescription(mGradePillHelper.getContentDescription());
        handleRTL(mEndIcon);
    }

    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData item) {
    }
}
