/*
 * Fills the response row from a section. setData first shows or hides the late-submission time,
 * then rebuilds blockContainer from the section's SubmissionBlock list. Attachment blocks become
 * inflated rows numbered in order; tapping one stores its index in the section and emits the
 * section through the base onClick. Every other block becomes a new web view whose link taps go to
 * responseSubject instead of navigating.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Date;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Row with the student's response: its text blocks as html and its attachment blocks as rows.
 * A late submission also shows when it was submitted. Links tapped in the html are published to
 * the response subject, attachment rows to the click subject.
 */
public class AssessmentGradingContentResponseView extends AssessmentGradingContentItemViewBase {
    public PublishSubject<String> responseSubject;
    public BbKitTextView lateText;
    public LinearLayout blockContainer;

    public AssessmentGradingContentResponseView(Context context, PublishSubject<String> responseSubject) {
        super(context);
        // Assigned after super(), which has already run initViews. It is only read later, when a
        // link in a web view is tapped.
        this.responseSubject = responseSubject;
    }

    @Override
    public int getLayoutId() {
        return R.layout.assessment_grading_content_response_view;
    }

    @Override
    public void initViews() {
        lateText = (BbKitTextView) findViewById(R.id.assessment_grading_content_response_late);
        blockContainer = (LinearLayout) findViewById(R.id.assessment_grading_content_response_blocks);
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection data) {
        this.data = data;
        // Long.MAX_VALUE marks a submission that is not late
        Long submitDate = data.getSubmitDate();
        // Both null and Long.MAX_VALUE hide the late text. Any other value is read as epoch
        // milliseconds and shown formatted.
        if (submitDate != null && submitDate != Long.MAX_VALUE) {
            lateText.setText(getResources().getString(R.string.assessment_grading_content_late_submission,
                    DateFormatUtil.getDateTimeStringFromDate(new Date(submitDate), getResources())));
            lateText.setVisibility(VISIBLE);
        } else {
            lateText.setVisibility(GONE);
        }

        // The container is cleared first, so repeated setData calls do not stack blocks; the web
        // views are created anew on every call.
        blockContainer.removeAllViews();
        List<SubmissionBlock> blocks = data.getResponseList();
        // A null list leaves the container empty, but the late text above has already been
        // updated.
        if (blocks == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int attachmentIndex = 0;
        for (SubmissionBlock block : blocks) {
            // Blocks without a type are skipped, because a switch on a null enum throws
            // NullPointerException.
            if (block.getType() == null) {
                continue;
            }
            switch (block.getType()) {
                case ATTACHMENT:
                    View row = inflater.inflate(R.layout.assessment_grading_content_attachment_view, blockContainer, false);
                    ((BbKitTextView) row.findViewById(R.id.assessment_grading_content_attachment_title))
                            .setText(getAttachmentTitle(block));
                    // Only attachments are counted. For example, blocks TEXT, ATTACHMENT, TEXT,
                    // ATTACHMENT get indexes 0 and 1. The final copy gives each listener its own
                    // index.
                    final int index = attachmentIndex++;
                    row.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // the viewer opens at the tapped one of the response's attachments
                            AssessmentGradingContentResponseView.this.data.setAttachmentIndex(index);
                            // Delegates to the base onClick, which emits only when a subject and
                            // data are both set.
                            AssessmentGradingContentResponseView.this.onClick(v);
                        }
                    });
                    blockContainer.addView(row);
                    break;
                case TEXT:
                case WEB:
                // TEXT, WEB and any other non-null type all take the html path.
                default:
                    AssessmentGradingResponseWebViewInViewPager webView = new AssessmentGradingResponseWebViewInViewPager(getContext());
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Any non-empty URL is consumed and published, and the web view does
                            // not navigate. With an empty URL or no subject, returning false lets
                            // the WebView load the URL itself.
                            if (!StringUtil.isEmpty(url) && responseSubject != null) {
                                responseSubject.onNext(url);
                                return true;
                            }
                            return false;
                        }
                    });
                    // The same html preparation and base URL as the instruction row are used here.
                    String html = BbKitWebViewHelper.getBeautifiedHtml(block.getText());
                    webView.loadDataWithBaseURL(CommonUtil.getSchoolBaseUrl(), html, "text/html", "UTF-8", null);
                    blockContainer.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    break;
            }
        }
    }

    private String getAttachmentTitle(SubmissionBlock block) {
        if (block.getAttachment() == null) {
            // Returns an empty title when the block has no attachment, rather than null.
            return "";
        }
        return StringUtil.isEmpty(block.getAttachment().getTitle())
                ? block.getAttachment().getFileName() : block.getAttachment().getTitle();
    }
}
