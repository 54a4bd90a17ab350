/*
 * Row view for one attachment section of the grading list. It inflates its layout into itself and
 * shows the attachment title, or the file name when the title is empty. On click it emits its
 * section to a shared PublishSubject. It follows the same pattern as
 * AssessmentGradingContentItemViewBase but extends LinearLayout directly and registers itself as
 * its own click listener.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import rx.subjects.PublishSubject;

/**
 * Row of one file the student uploaded; tapping it publishes its section, which opens the
 * attachment viewer at this file.
 */
public class AssessmentGradingContentAttachmentView extends LinearLayout implements View.OnClickListener {
    public BbKitTextView titleText;
    public AssessmentGradingAssignmentSection data;
    public PublishSubject<AssessmentGradingAssignmentSection> onItemClickListener;

    public AssessmentGradingContentAttachmentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(getContext(), R.layout.assessment_grading_content_attachment_view, this);
        titleText = (BbKitTextView) findViewById(R.id.assessment_grading_content_attachment_title);
        // The row listens to its own clicks, so a tap anywhere on it goes to onClick below.
        setOnClickListener(this);
    }

    public void setData(AssessmentGradingAssignmentSection data) {
        this.data = data;
        SubmissionAttachment attachment = data.getAttachment();
        if (attachment == null) {
            // With no attachment the text is cleared, so a reused row does not keep an earlier
            // title.
            titleText.setText(null);
        } else {
            // Falls back to the file name whenever StringUtil reports the title as empty.
            titleText.setText(StringUtil.isEmpty(attachment.getTitle()) ? attachment.getFileName() : attachment.getTitle());
        }
    }

    public void setOnItemClickListener(PublishSubject<AssessmentGradingAssignmentSection> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null && data != null) {
            // Nothing is emitted until both setData and setOnItemClickListener have been called.
            onItemClickListener.onNext(data);
        }
    }
}
