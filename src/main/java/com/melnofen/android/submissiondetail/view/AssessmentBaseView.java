/*
 * Base row for the submission list: vertical, white, focusable, full width and wrapping its
 * content height. Callers set the listeners, the editable flag, the list position and the embedded
 * attachments on it. setWebViewClient configures a WebView so that each non-empty link tap is
 * intercepted. The tapped URL is matched against the attachments to find a file id, and the id and
 * URL go to the listener instead of being loaded. Subclasses report clicks using getPosition.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionViewListeners;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

import java.util.List;

public abstract class AssessmentBaseView extends LinearLayout
{
    public AssessmentSubmissionViewListeners mAssessmentSubmissionViewListeners;
    public boolean mIsEditable;
    public boolean mIsExpanding;
    /**
     * This index is passed to listener callbacks such as the add and delete dialogs.
     */
    public int mPosition;

    /**
     * These attachments are searched for a URL match when a link in a WebView is tapped. The field
     * may be null.
     */
    public List<Attachment> attachments;

    public AssessmentBaseView(Context context)
    {
        super(context);
        initView();
    }

    public AssessmentBaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    /**
     * Called from both constructors. Because it is final, subclasses cannot override code that
     * runs before their own constructors.
     */
    public final void initView()
    {
        setOrientation(VERTICAL);
        setFocusable(true);
        setBackgroundColor(AssessmentResUtil.getColor(R.color.bbkit_white));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BbKitWebViewClient createWebViewClient()
    {
        return new BbKitWebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Any non-empty URL is consumed by returning true, so the WebView never navigates
                // on its own. An empty or null URL returns false and the WebView handles it.
                if (!StringUtil.isEmpty(url))
                {
                    // The lookup goes through getEmbeddedAttachments, so a subclass override
                    // changes which list is searched. When nothing matches, fileId is "".
                    String fileId = getFileIdFromAttachments(url, getEmbeddedAttachments());

                    if (mAssessmentSubmissionViewListeners != null)
                    {
                        mAssessmentSubmissionViewListeners.onFeedbackLinkClicked(fileId, url);
                    }
                    return true;
                }
                return false;
            }
        };
    }

    public List<Attachment> getEmbeddedAttachments()
    {
        return attachments;
    }

    public String getFileIdFromAttachments(String url, List<Attachment> attachments)
    {
        if (CollectionUtil.isNotEmpty(attachments))
        {
            for (int i = 0; i < attachments.size(); i++)
            {
                if (url.equalsIgnoreCase(attachments.get(i).getFileUrl()))
                {
                    return attachments.get(i).getFileId();
                }
            }
        }
        return "";
    }

    public int getPosition()
    {
        return mPosition;
    }

    public void setAssessmentSubmissionViewListeners(AssessmentSubmissionViewListeners assessmentSubmissionViewListeners)
    {
        mAssessmentSubmissionViewListeners = assessmentSubmissionViewListeners;
    }

    public void setAttachments(List<Attachment> embeddedAttachments)
    {
        attachments = embeddedAttachments;
    }

    public void setPosition(int position)
    {
        mPosition = position;
    }

    public void setTopMargin(boolean hasMargin)
    {
        AssessmentUiUtil.setTopMargin(this, hasMargin ? getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_block_margin_vertical) : 0);
    }

    public void setWebViewClient(WebView webView)
    {
        // Common settings are applied first and then partly overridden. JavaScript may open
        // windows and zoom controls are off. Wide viewport and overview mode are disabled, so
        // pages lay out at the WebView's own width.
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(createWebViewClient());
    }

}
