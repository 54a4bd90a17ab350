/*
 * Generic content block. It inflates a shared frame holding an attachment container and a bottom
 * divider, then calls inflateView so the subclass can add its content during construction.
 * updateView stores the data and the editable flag; setView then runs setViewImpl before
 * setTrashIcon, so content is bound before the trash icon's visibility. The static helpers enable
 * or disable a block from the attachment's validity, recoloring text and dimming images. A tap on
 * the trash icon asks the listener for the delete dialog at this row's position.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class AssessmentBlockBaseView<T> extends AssessmentBaseView implements View.OnClickListener
{
    public ViewGroup mAttachmentViewContainer;
    public View mBottomDivider;
    public ViewGroup mContentView;
    public Context mContext;
    public T mData;
    public ImageView mTrashIcon;

    public AssessmentBlockBaseView(Context context)
    {
        super(context);
        // This must be set before initLayout. inflateView runs inside this constructor, before
        // subclass constructors and field initializers, so it can use mContext but no subclass
        // fields.
        mContext = context;
        initLayout();
    }

    private void initLayout()
    {
        LayoutInflater.from(mContext).inflate(R.layout.bbassessment_submission_block_base, this, true);
        mAttachmentViewContainer = (ViewGroup) findViewById(R.id.assignment_attachment_item_view_container);
        mBottomDivider = findViewById(R.id.bbassessment_block_list_item_bottom_divider);
        // Subclasses assign mContentView in inflateView, and later lookups of content views go
        // through it.
        if (mContentView == null)
        {
            inflateView();
        }
    }

    public static void bindAttachment(Attachment attachment, AssessmentBlockBaseView view, View clickableView)
    {
        if (view != null)
        {
            // An invalid attachment disables and greys the block and is logged, and no click
            // listener is set. A valid one gets this block as the click listener on clickableView.
            boolean valid = AssessmentAttachmentUtil.isValid(attachment);
            view.setEnabled(valid);
            applyEnabledState(view, valid);
            if (!valid)
            {
                Logr.error("invalid attachment, " + attachment);
            }
            else if (clickableView != null)
            {
                clickableView.setOnClickListener(view);
            }
        }
    }

    public static void applyEnabledState(ViewGroup container, boolean enabled)
    {
        // A null container gives a count of 0 and nothing changes. Nested groups are walked
        // recursively, so the whole subtree is updated.
        int count = container == null ? 0 : container.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View view = container.getChildAt(i);
            if (view instanceof ViewGroup)
            {
                applyEnabledState((ViewGroup) view, enabled);
            }
            else if (view instanceof TextView)
            {
                if (enabled)
                {
                    ((TextView) view).setTextColor(container.getResources().getColorStateList(R.color.bbassessment_text_default_selector));
                }
                else
                {
                    ((TextView) view).setTextColor(AssessmentResUtil.getColor(R.color.bbassessment_submission_text_color_disable));
                }
            }
            else if (view instanceof ImageView && view.getId() != R.id.submission_block_trash_icon)
            {
                // The trash icon is skipped, so it keeps full alpha. Other images drop to 0.4 when
                // disabled.
                view.setAlpha(enabled ? 1.0f : 0.4f);
            }
        }
    }

    public abstract void inflateView();

    public T getData()
    {
        return mData;
    }

    @Override
    public void onClick(View v)
    {
        // Only the trash icon is handled here. Subclasses handle their other views and call super
        // for the rest.
        if (v.getId() == R.id.submission_block_trash_icon && mAssessmentSubmissionViewListeners != null)
        {
            mAssessmentSubmissionViewListeners.showDeleteBlockDialog(getPosition());
        }
    }

    public void setBottomDividerVisibility(boolean visible)
    {
        mBottomDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setView()
    {
        setViewImpl();
        setTrashIcon();
    }

    public abstract void setViewImpl();

    public abstract void setTrashIcon();

    public void updateView(T data, boolean isEditable)
    {
        mData = data;
        mIsEditable = isEditable;

        setView();
    }
}
