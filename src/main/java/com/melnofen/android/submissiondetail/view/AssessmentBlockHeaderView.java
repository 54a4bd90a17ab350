/*
 * Header row of the additional content section, with one of three states on each updateView. With
 * items, it shows a title and the submit time. When editable and empty, it shows an add-content
 * prompt, and otherwise nothing. Each call first removes whichever container was attached, then
 * inflates the needed one on first use or re-adds the cached instance, so at most one is attached.
 * A tap on add content asks the listener for the add-block dialog at this row's position.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import java.util.Date;

public class AssessmentBlockHeaderView extends AssessmentBaseView implements View.OnClickListener
{
    public ViewGroup headerContainer;
    public ViewGroup emptyContainer;

    public AssessmentBlockHeaderView(Context context)
    {
        super(context);
    }

    public AssessmentBlockHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.assessment_submission_header_add_content)
        {
            if (mAssessmentSubmissionViewListeners != null)
            {
                mAssessmentSubmissionViewListeners.showAddBlockDialog(getPosition());
            }
        }
    }

    public void updateView(Submission submission, boolean isEditable)
    {
        mIsEditable = isEditable;

        if (headerContainer != null)
        {
            removeView(headerContainer);
        }

        if (emptyContainer != null)
        {
            removeView(emptyContainer);
        }

        // submission must be non-null. When its additional content is null, nothing is shown, even
        // in editable mode.
        if (submission.getAdditionalContent() != null)
        {
            if (CollectionUtil.isNotEmpty(AssessmentUtil.getAdditionalItems(submission)))
            {
                if (headerContainer == null)
                {
                    // Inflating with this as the root attaches the layout, and the container is
                    // then found by id.
                    LinearLayout.inflate(getContext(), R.layout.bbassessment_submission_block_header, this);
                    headerContainer = (ViewGroup) findViewById(R.id.test_assignment_submission_header_container);
                }
                else
                {
                    addView(headerContainer);
                }

                TextView titleView = (TextView) headerContainer.findViewById(R.id.bbassessment_submission_header_title);
                titleView.setText(isEditable ? R.string.bbassessment_submission_additional_content_yours :
                        R.string.bbassessment_submission_submission_title);

                TextView timeStampView = (TextView) findViewById(R.id.bbassessment_submission_header_time_stamp);
                // Both 0 and Long.MAX_VALUE mean there is no submit date, so the time stamp is
                // hidden. Other values are epoch milliseconds.
                if (submission.getSubmitDate() == 0 || submission.getSubmitDate() == Long.MAX_VALUE)
                {
                    timeStampView.setVisibility(GONE);
                }
                else
                {
                    String dateStamp = DateFormatUtil.createShortDateTimeRelativeStringFromDate(new Date(submission.getSubmitDate()), getContext());
                    timeStampView.setText(dateStamp);
                    timeStampView.setVisibility(View.VISIBLE);
                }
            }
            else if (mIsEditable)
            {
                if (emptyContainer == null)
                {
                    LinearLayout.inflate(getContext(), R.layout.bbassessment_submission_block_header_empty_block, this);
                    // Both layouts use the same container id. The header container was removed
                    // above, so this lookup finds the newly inflated empty container.
                    emptyContainer = (ViewGroup) findViewById(R.id.test_assignment_submission_header_container);
                    // The listener is set only on the first inflation; the cached container keeps
                    // it.
                    emptyContainer.findViewById(R.id.assessment_submission_header_add_content).setOnClickListener(this);
                }
                else
                {
                    addView(emptyContainer);
                }
            }
        }
    }
}
