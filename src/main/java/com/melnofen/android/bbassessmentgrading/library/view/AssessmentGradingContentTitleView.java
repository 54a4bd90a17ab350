/*
 * Row view that inflates the content title layout, finds its text view once in initViews, and
 * shows a section's title in setData.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Title row of a group in the grading content, e.g. the instructions or the uploaded content.
 */
public class AssessmentGradingContentTitleView extends AssessmentGradingContentItemViewBase {
    /**
     * Set only in initViews, so it stays null until that has run.
     */
    public BbKitTextView titleText;

    public AssessmentGradingContentTitleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.assessment_grading_content_title_view;
    }

    @Override
    public void initViews() {
        titleText = (BbKitTextView) findViewById(R.id.assessment_grading_content_title);
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection data) {
        // The section is kept in the inherited data field before its title is shown, so setData
        // needs initViews to have run first.
        this.data = data;
        titleText.setText(data.getTitle());
    }
}
