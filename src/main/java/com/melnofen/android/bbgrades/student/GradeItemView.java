/*
 * A row layout for one student grade. Every constructor inflates the same layout into this view
 * and gives the grade header a styled pill helper; fillData then copies a grade model's grade,
 * course name and comment into that header.
 */
package com.melnofen.android.bbgrades.student;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

public class GradeItemView extends RelativeLayout {

    public BbKitGradeHeader gradeHeader;

    public GradeItemView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Final because every constructor calls it, so a subclass cannot override code that runs
     * before its own fields are set.
     */
    public final void initViews(Context context) {
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        GradeItemView.inflate(context, R.layout.bb_fragment_grades_rv_item, this);
        gradeHeader = (BbKitGradeHeader) findViewById(R.id.bb_fragment_grades_item_grade);
        BbKitGradePillHelper gradePillHelper = new BbKitGradePillHelper(getContext());
        gradePillHelper.setAppearance(R.style.GradeBaseGradePillStyle);
        gradeHeader.getGradePillView().setHelper(gradePillHelper);
    }

    public void fillData(GradeModel grade) {
        gradeHeader.setGrade(grade.getGrade(), 1);
        gradeHeader.setTitle(grade.getCourseName());
        gradeHeader.setSubtitle(grade.getComment());
    }

    public GradeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GradeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Usable only on API 21 and up, because the four-argument super constructor exists only from
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GradeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
