/*
 * Shows a text block in one of two ways. Editable blocks show plain text in a TextView and open a
 * text dialog on tap. Read-only blocks render the HTML content in a WebView with the shared CSS
 * prepended. onTextUpdated switches back to the TextView after an edit. setViewImpl has to run
 * before onClick or onTextUpdated, because it looks up textContent and webContent.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

public class AssessmentBlockTextView extends AssessmentBlockBaseView<String>
{
    public TextView textContent;
    public WebView webContent;

    public AssessmentBlockTextView(Context context)
    {
        super(context);
    }
    
    public final void loadHtmlContent(String html)
    {
        String baseUrl = CommonUtil.getSchoolBaseUrl();

        html = AssessmentUiUtil.getCss() + html;
        html = BbKitWebViewHelper.getBeautifiedHtml(html);
        // Remove hidden tags from the content
        html = JsoupUtil.removeHiddenTags(html);

        // The client is set before loadDataWithBaseURL so that it is in place for this load.
        setWebViewClient(webContent);
        if (!URLUtil.isHttpUrl(baseUrl) && !URLUtil.isHttpsUrl(baseUrl))
        {
            webContent.loadDataWithBaseURL("https://" + baseUrl, html, "text/html", "UTF-8", "");
        }
        else
        {
            webContent.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", "");
        }
    }

    @Override
    public void inflateView()
    {
        mContentView = (ViewGroup)inflate(mContext, R.layout.bbassessment_submission_block_text,
                mAttachmentViewContainer);

        // The click listener is set in setViewImpl for editable blocks.
    }

    @Override
    public void onClick(View borderedView)
    {
        // Only a tap on the block itself opens the dialog, and that listener is only set for
        // editable blocks. The dialog starts from the text currently shown, which may be text set
        // by onTextUpdated.
        if(borderedView == this)
        {
            if(mIsEditable && mAssessmentSubmissionViewListeners != null)
            {
                String currentText = textContent.getText().toString();
                mAssessmentSubmissionViewListeners.showTextDialog(getPosition(), currentText, true);
            }
        }
        else
        {
            super.onClick(borderedView);
        }
    }

    /**
     * Receives edited text and forces the plain-text view visible, even if the block was showing
     * HTML in the WebView.
     */
    public void onTextUpdated(CharSequence charSequence)
    {
        textContent.setVisibility(View.VISIBLE);
        webContent.setVisibility(View.GONE);
        textContent.setText(charSequence);
    }

    @Override
    public void setTrashIcon()
    {
        if(mTrashIcon == null)
            mTrashIcon = (ImageView)mContentView.findViewById(R.id.submission_block_trash_icon);
        mTrashIcon.setOnClickListener(this);
        if(mIsEditable)
            mTrashIcon.setVisibility(VISIBLE);
        else
            mTrashIcon.setVisibility(View.GONE);
    }

    @Override
    public void setViewImpl()
    {
        String content = getData();
        textContent = (TextView)mContentView.findViewById(R.id.submission_block_text_content);
        webContent = (WebView)mContentView.findViewById(R.id.submission_web_content);

        // Plain text is set in both modes, so textContent always holds the text the edit dialog
        // starts from.
        textContent.setText(HtmlUtil.getPlainText(content));
        if(mIsEditable)
        {
            textContent.setVisibility(View.VISIBLE);
            webContent.setVisibility(View.GONE);
            setOnClickListener(this);

        }
        // Load content with WebView in not editable mode
        else
        {
            textContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);
            loadHtmlContent(content);
            setClickable(false);
        }
    }
    
}
