/*
 * Header for a composite grade: a large grade pill or an empty placeholder, graded and submitted
 * info text, an optional due-date timestamp and a container for one extra view. initView sets the
 * background, inflates the layout and caches its child views. Fields whose ids the inflated layout
 * lacks stay null, and the info-text and container setters check for that. setGradeAndSubmitedInfo
 * writes to a single combined text view when the layout has one and otherwise fills three separate
 * views.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.attribute.ContentAttributeUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbAssessmentCompositeGradeHeader extends LinearLayout{

    /**
     * Shown in place of gradeView and the pill when the grade is of text type.
     */
    public View gradeEmptyView;

    public BbKitTextView mGradedInfoTv;
    public BbKitTextView mSubmittedInfoTv;
    public BbKitTextView submittedInfoAppendTv;
    /**
     * Combined graded-and-submitted view; when it is present, setGradeAndSubmitedInfo writes only
     * to it.
     */
    public BbKitTextView mGradeAndSubmittedInfoTv;
    public BbKitGradePillView mPillView;
    public View gradeView;

    public BbKitTextView mTimestampTv;
    public LinearLayout mUltraContainer;

    public BbAssessmentCompositeGradeHeader(Context context) {
        super(context);
        initView(context);
    }

    public BbAssessmentCompositeGradeHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbAssessmentCompositeGradeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentCompositeGradeHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        setBackgroundResource(R.drawable.bbassessment_composite_grade_header_background_selector);
        LayoutInflater.from(context).inflate(R.layout.bbassessment_composite_grade_header, this, true);
        gradeView = findViewById(R.id.bbkit_composite_grade_header_grade);
        gradeEmptyView = findViewById(R.id.bbkit_composite_grade_header_grade_empty);
        mPillView = (BbKitGradePillView) findViewById(R.id.bbkit_composite_grade_header_pill);
        mTimestampTv = (BbKitTextView) findViewById(R.id.bbkit_composite_grade_header_timestamp_tv);
        mGradedInfoTv = (BbKitTextView) findViewById(R.id.bbkit_composite_grade_header_graded_info_tv);
        mSubmittedInfoTv = (BbKitTextView) findViewById(R.id.bbkit_composite_grade_header_submitted_info_tv);
        submittedInfoAppendTv = (BbKitTextView) findViewById(R.id.bbkit_composite_grade_header_submitted_info_append_tv);
        mGradeAndSubmittedInfoTv = (BbKitTextView) findViewById(R.id.bbkit_composite_grade_header_graded_info_phone);
        mUltraContainer = (LinearLayout) findViewById(R.id.bbkit_composite_grade_header_ultra_container);
        // The pill here always uses the large appearance, while check list rows use the small one.
        mPillView.setAppearance(R.style.BbKit_GradePillViewStyle_Large);
    }

    public void addUltraView(View view) {
        // Default params wrap content in both directions.
        addUltraView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    }

    public void addUltraView(View view, LinearLayout.LayoutParams params){
        if(mUltraContainer != null){
            // Clearing first means the container holds at most one view, and each call replaces
            // the previous one.
            mUltraContainer.removeAllViews();
            mUltraContainer.addView(view, params);
        }
    }

    public final boolean isTextGrade(Grade grade) {
        // A null grade counts as not text, so setGrade takes the pill branch for it.
        if(grade != null) {
            return grade.getGradeType() == Grade.GradeType.TEXT;
        }
        return false;
    }

    public LinearLayout getUltraContainer() {
        return mUltraContainer;
    }

    public void setGrade(Grade grade) {
        // Text grades get no pill: the pill and grade view are hidden and the placeholder is
        // shown. Any other grade, including null, is passed to the pill.
        if(isTextGrade(grade)){
            mPillView.setVisibility(View.GONE);
            gradeView.setVisibility(View.GONE);
            gradeEmptyView.setVisibility(View.VISIBLE);
        }
        else {
            mPillView.setVisibility(View.VISIBLE);
            mPillView.setGrade(grade);
            gradeView.setVisibility(View.VISIBLE);
            gradeEmptyView.setVisibility(View.GONE);
        }
    }

    public void setGradeAndSubmitedInfo(CharSequence gradeInfo, CharSequence submitInfo, CharSequence append){
        if(mGradeAndSubmittedInfoTv != null){
            // The combined string is built from a format resource with gradeInfo and submitInfo,
            // so append is not shown in this mode.
            mGradeAndSubmittedInfoTv.setText(AssessmentOverviewUtil.getString(R.string.bbassessment_overview_header_graded_submitted_format, gradeInfo, submitInfo));
        }
        else {
            if(mGradedInfoTv != null) {
                mGradedInfoTv.setText(gradeInfo);
            }

            if(mSubmittedInfoTv != null) {
                mSubmittedInfoTv.setText(submitInfo);
            }

            if(submittedInfoAppendTv != null) {
                submittedInfoAppendTv.setText(append);
            }
        }
    }

    public void setTimestamp(long timestamp) {
        // Long.MAX_VALUE marks "no timestamp" and hides the view; any other value is formatted by
        // commonFormatDueDate.
        if (timestamp == Long.MAX_VALUE) {
            mTimestampTv.setVisibility(GONE);
        } else {
            mTimestampTv.setVisibility(VISIBLE);
            mTimestampTv.setText(ContentAttributeUtil.commonFormatDueDate(timestamp, getResources(), false));
        }
    }
}
