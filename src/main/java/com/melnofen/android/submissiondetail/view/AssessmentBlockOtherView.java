/*
 * Block that shows one attachment as a row with a title and a file icon, plus a trash icon when
 * editable. Tapping the row asks the listener to open the attachment, and trash taps go to the
 * base class. On tablets the title uses the regular font style.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentBlockOtherView extends AssessmentBlockBaseView<Attachment>
{
    public Attachment attachment;

    public AssessmentBlockOtherView(Context context)
    {
        super(context);
    }

    @Override
    public void inflateView()
    {
        // Inflating with a root returns that root, so mContentView is the attachment container
        // itself, not the inflated layout.
        mContentView = (ViewGroup) LinearLayout.inflate(mContext, R.layout.bbassessment_submission_block_other, mAttachmentViewContainer);
        if (DeviceUtil.isTablet(mContext)) {
            BbKitTextView fileTitle = (BbKitTextView) mContentView.findViewById(R.id.assignment_attachment_file_title);
            fileTitle.setFontStyle(BbKitFontStyle.REGULAR);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == this)
        {
            if (mAssessmentSubmissionViewListeners != null)
            {
                mAssessmentSubmissionViewListeners.openAttachment(getData());
            }
        }
        else
        {
            super.onClick(v);
        }
    }

    @Override
    public void setTrashIcon()
    {
        // The trash icon is looked up once and cached. Its listener is set again on every bind.
        if (mTrashIcon == null)
        {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.submission_block_trash_icon);
        }

        mTrashIcon.setOnClickListener(this);

        if (mIsEditable)
        {
            mTrashIcon.setVisibility(VISIBLE);
        }
        else
        {
            mTrashIcon.setVisibility(GONE);
        }
    }

    @Override
    public void setViewImpl()
    {
        attachment = getData();

        TextView titleView = (TextView) mContentView.findViewById(R.id.assignment_attachment_file_title);
        titleView.setText(AssessmentAttachmentUtil.getAttachmentTitle(attachment));

        ImageView iconView = (ImageView) mContentView.findViewById(R.id.assignment_attachment_file_icon);
        iconView.setImageResource(AssessmentAttachmentUtil.getAttachmentIconRes(attachment));

        // The row itself is the clickable view. An invalid attachment greys the row, and this call
        // sets no listener on it.
        bindAttachment(attachment, this, this);
    }
}
