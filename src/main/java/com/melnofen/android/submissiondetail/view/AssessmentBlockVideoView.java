/*
 * Shows a video attachment block with a title, a play icon that opens the attachment, and a
 * download link. The link appears only for a remote file that has no local copy. setTrashIcon
 * shows or hides the trash container by editability. It also shows a divider only when the
 * download link and the trash container are both visible, so its result depends on the link
 * visibility that setViewImpl set before it.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentBlockVideoView extends AssessmentBlockBaseView<Attachment>
{
    public AssessmentBlockVideoView(Context context)
    {
        super(context);
    }

    @Override
    public void inflateView()
    {
        mContentView = (ViewGroup) (inflate(mContext, R.layout.bbassessment_submission_block_video, mAttachmentViewContainer));

        if(DeviceUtil.isTablet(mContext))
        {
            ((BbKitTextView)mContentView.findViewById(R.id.assignment_attachment_video_title)).setFontStyle(BbKitFontStyle.REGULAR);
        }

        // The block root takes no taps, so only child views with listeners reach onClick.
        setClickable(false);
    }

    @Override
    public void onClick(View borderedView)
    {
        // Download passes only the remote file URL, while play passes the whole attachment; any
        // other id, such as the trash icon, goes to the base handler.
        if(borderedView.getId() == R.id.assignment_attachment_video_download)
        {
            if(mAssessmentSubmissionViewListeners != null)
                mAssessmentSubmissionViewListeners.downloadStart(getData().getFileUrl());
        }
        else if(borderedView.getId() == R.id.assignment_attachment_video_play_icon)
        {
            if(mAssessmentSubmissionViewListeners != null)
                mAssessmentSubmissionViewListeners.openAttachment(getData());

        }
        else
        {
            super.onClick(borderedView);
        }
    }

    @Override
    public void setTrashIcon()
    {
        if(mTrashIcon == null)
            mTrashIcon = (ImageView)mContentView.findViewById(R.id.submission_block_trash_icon);
        mTrashIcon.setOnClickListener(this);
        // Visibility is applied to the container that wraps the icon, so the icon and its
        // surroundings hide together.
        View trashContainer = mContentView.findViewById(R.id.assignment_trash_container);

        if(mIsEditable)
        {
            trashContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            trashContainer.setVisibility(View.GONE);
        }

        // For example, an editable block with a visible download link shows the divider, while a
        // read-only block hides it whatever the link state is.
        TextView downLoadView = (TextView)findViewById(R.id.assignment_attachment_video_download);
        View splitView = findViewById(R.id.assignment_split_view);
        if (downLoadView != null && downLoadView.getVisibility() == View.VISIBLE &&
                trashContainer.getVisibility() == View.VISIBLE)
        {
            splitView.setVisibility(View.VISIBLE);
        }
        else
        {
            splitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewImpl()
    {
        Attachment attachment = getData();
        String title = AssessmentAttachmentUtil.getAttachmentTitle(attachment);
        ((TextView) mContentView.findViewById(R.id.assignment_attachment_video_title)).setText(title);

        bindAttachment(attachment, this, mContentView.findViewById(R.id.assignment_attachment_video_play_icon));

        TextView downloadTextView = (TextView)findViewById(R.id.assignment_attachment_video_download);
        // The link is hidden when there is no attachment, when a local path exists, or when the
        // remote URL is empty; an attachment with both a local path and a URL therefore gets no
        // link.
        if (attachment == null || !StringUtil.isEmpty(attachment.getLocalPath()) ||
                StringUtil.isEmpty(attachment.getFileUrl()))
        {
            downloadTextView.setVisibility(View.GONE);
        }
        else
        {
            downloadTextView.setVisibility(View.VISIBLE);
            // The string resource is parsed as HTML, so any markup in it is rendered as styled
            // text.
            downloadTextView.setText(Html.fromHtml(getResources().getString(R.string.
                    bbassessment_submission_block_video_download)));
            downloadTextView.setOnClickListener(this);
        }
    }
}
