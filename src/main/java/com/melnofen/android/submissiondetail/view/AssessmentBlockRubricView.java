/*
 * Shows a rubric section only when the submission has a more-details URL. updateView first removes
 * any previously inflated container. When the URL is non-empty, it then inflates the rubric layout
 * with its header and a view-on-web link that opens that URL.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class AssessmentBlockRubricView extends AssessmentBaseView implements View.OnClickListener
{
    /**
     * Replaced on every updateView and read by onClick at tap time, so the link always opens the
     * URL from the latest update.
     */
    public String rubricMoreDetailsUrl;
    public ViewGroup rubricContainer;

    public AssessmentBlockRubricView(Context context)
    {
        super(context);
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.bbktv_view_on_web)
        {
            IntentUtil.openWebUrl(getContext(), rubricMoreDetailsUrl);
        }
    }

    public void updateView(Submission submission)
    {
        rubricMoreDetailsUrl = submission.getRubricMoreDetailsUrl();
        // Removing the old container first stops repeated updates from stacking duplicate rubric
        // layouts inside this view.
        if(rubricContainer != null)
            removeView(rubricContainer);
        if (!StringUtil.isEmpty(rubricMoreDetailsUrl))
        {
            inflate(getContext(), R.layout.bbassessment_submission_block_rubric_content, this);
            rubricContainer = (ViewGroup)findViewById(R.id.test_assignment_rubric_container);
            ((TextView)findViewById(R.id.bbktv_grade_details_header_title)).setText(R.string.
                    bbassessment_submission_more_grade_details_title);
            findViewById(R.id.bbktv_view_on_web).setOnClickListener(this);
        }
        else
        {
            removeView(rubricContainer);
        }
    }
}
