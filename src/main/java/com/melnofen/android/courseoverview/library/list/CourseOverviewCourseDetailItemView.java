/*
 * Course-detail row that extends the material row with a third subtitle line. initViews binds the
 * second and third subtitle views from this row's layout. fillData lets the parent fill the shared
 * parts first, then shows or hides the third line.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

public class CourseOverviewCourseDetailItemView extends CourseOverviewMaterialNormalItemView{
    public BbKitTextView mThirdSubTitle;
    public CourseOverviewCourseDetailItemView(Context context) {
        super(context);
    }
    public CourseOverviewCourseDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewCourseDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CourseOverviewCourseDetailItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public void initViews(Context context){
        super.initViews(context);
        // Binds mSecondSubTitle to this layout's second-subtitle id after the parent's initViews
        // has run.
        mSecondSubTitle = findViewById(R.id.id_course_overview_item_second_sub_title);
        mThirdSubTitle = findViewById(R.id.id_course_overview_item_third_sub_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragmnet_course_overview_course_detail;
    }

    @Override
    public void fillData(CourseMaterialItemData data) {
        super.fillData(data);
        List<ItemInfo> subTitles = data.getSubTitleList(mViewer.getContext());
        // The third line needs bit 0x20 of the show/hide mark and at least three subtitles. For
        // example, a mark of 0x21 with 3 subtitles shows index 2, while a mark of 0x01 hides the
        // line.
        if ((data.getShowHideMark() & 0x20) > 0 && CollectionUtil.size(subTitles) >= 3) {
            setTextAndDes(mThirdSubTitle, data.getSubTitleList(mViewer.getContext()).get(2));
        }else {
            // The line is hidden explicitly so that a view which showed a third line for earlier
            // data does not keep it.
            mThirdSubTitle.setVisibility(GONE);
        }
    }
}
