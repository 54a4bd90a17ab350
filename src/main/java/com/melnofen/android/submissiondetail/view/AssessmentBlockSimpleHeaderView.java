/*
 * Header block that shows one string resource as its title. It inflates its layout on the first
 * update, then detaches and reattaches the same container on later updates.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;

public class AssessmentBlockSimpleHeaderView extends AssessmentBaseView
{
    public ViewGroup headerContainer;

    public AssessmentBlockSimpleHeaderView(Context context)
    {
        super(context);
    }

    public AssessmentBlockSimpleHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * resId must be a string resource id. The first call inflates and caches headerContainer, and
     * later calls remove and re-add that cached container before setting the title.
     */
    public void updateView(int resId)
    {
        if(headerContainer != null)
            removeView(headerContainer);
        if (headerContainer == null) {
            inflate(getContext(), R.layout.bbassessment_submission_block_header, this);
            headerContainer = (ViewGroup)findViewById(R.id.
                    test_assignment_submission_header_container);
        } else {
            addView(headerContainer);
        }
        ((TextView)findViewById(R.id.bbassessment_submission_header_title)).setText(resId);
    }
}
