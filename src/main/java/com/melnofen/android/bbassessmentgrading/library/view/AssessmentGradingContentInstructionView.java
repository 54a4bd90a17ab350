/*
 * Row that renders the section's instruction html in a web view. The text passes through
 * getBeautifiedHtml and is loaded against the school base URL, so relative links and images
 * resolve against that URL.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

/**
 * Row with the assignment's instructions, shown as html.
 */
public class AssessmentGradingContentInstructionView extends AssessmentGradingContentItemViewBase {
    public AssessmentGradingResponseWebViewInViewPager instructionWebView;

    public AssessmentGradingContentInstructionView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.assessment_grading_content_instruction_view;
    }

    @Override
    public void initViews() {
        // This runs from the base constructor before this class's field initialisers. It works
        // because instructionWebView has no initialiser that would overwrite it.
        instructionWebView = (AssessmentGradingResponseWebViewInViewPager) findViewById(R.id.assessment_grading_content_instruction);
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection data) {
        this.data = data;
        String html = BbKitWebViewHelper.getBeautifiedHtml(data.getInstruction());
        instructionWebView.loadDataWithBaseURL(CommonUtil.getSchoolBaseUrl(), html, "text/html", "UTF-8", null);
    }
}
