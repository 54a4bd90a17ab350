/*
 * Header above a graded submission, made of up to three sections: a grade row with a content-type
 * icon and grade pill, a review comment rendered in a WebView, and a grading-criteria row that
 * asks listeners to open the criteria. Both constructors inflate and wire every child view once
 * through setupViews. updateView then shows or hides each section from the Submission, so it can
 * be called again with new data. The sections are independent; a submission with a grade but no
 * comments or criteria id shows only the grade row.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class AssessmentGradedHeaderView extends AssessmentBaseView
{
    /**
     * This and the following view fields are set in setupViews and stay null until the constructor
     * has called it.
     */
    public View gradeContainer;
    public View criteriaContainer;
    public BbKitListItemView gradeListItemView;
    public View commentContainer;
    public WebView commentWebView;
    public LinearLayout secondaryGraphicalContainer;
    public BbKitGradePillView gradePillView;

    /**
     * Inflates the header layout into this view and caches its children. It is called from each
     * constructor and must run once per instance before updateView.
     */
    public final void setupViews()
    {
        setBackgroundColor(AssessmentResUtil.getColor(R.color.transparent));
        inflate(getContext(), R.layout.bbassessment_submission_graded_header, this);
        commentContainer = findViewById(R.id.grade_header_comment_container);
        gradeContainer = findViewById(R.id.grade_header_grade_container);
        criteriaContainer = findViewById(R.id.grade_header_criteria_container);
        gradeListItemView = (BbKitListItemView)gradeContainer.findViewById(R.id.grade_list_item_view);
        // The pill style and regular font are applied once here instead of on every update.
        gradeListItemView.setGradePillAppearanceRes(R.style.BbSubmissionGradePillViewStyle);
        gradeListItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
        commentWebView = (WebView)commentContainer.findViewById(R.id.wv_grade_comment);
        // The client is set once here, before any comment is loaded in updateView.
        setWebViewClient(commentWebView);
        secondaryGraphicalContainer = (LinearLayout) findViewById(R.id.bbkit_secondary_graphical_container);

        ImageView criteriaImageView = (ImageView)criteriaContainer.findViewById(R.id.icon);
        criteriaImageView.setImageResource(R.drawable.bbassessment_detail_section_criteria);
        ((TextView)criteriaContainer.findViewById(R.id.title)).setText(R.string.bbassessment_submission_grading_criteria);
        ((TextView)criteriaContainer.findViewById(R.id.detail)).setText(R.string.bbassessment_submission_tap_for_more_detail);
        // The 5 dp margin is converted to pixels for the screen density; at density 2 it becomes
        // 10 px.
        AssessmentUiUtil.setTopMargin(criteriaImageView, PixelUtil.getPXFromDIP(getContext(), 5));
    }

    public AssessmentGradedHeaderView(Context context)
    {
        super(context);
        setupViews();
    }

    public AssessmentGradedHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupViews();
    }

    public void updateView(final Submission submission, boolean isEditable)
    {
        // The flag is stored on the view, but the sections below depend only on the submission.
        mIsEditable = isEditable;
        if (submission.getSubmissionGrade() != null)
        {
            gradeContainer.setVisibility(VISIBLE);

            // The row is built as enabled but non-interactive. Its large icon is chosen from the
            // content type and assessment attribute, its title is a fixed string, and the grade is
            // the secondary graphic.
            BbKitListItemData listItemData = new BbKitListItemData();
            listItemData.setEnable(true);
            listItemData.setInteractive(false);
            IconGraphicalData iconData = new IconGraphicalData();
            iconData.setIconResId(BbKitIconUtil.contentIconWithType(submission.getContentType(),
                    submission.getAssessmentAttribute()).getDrawableId());
            iconData.setSizeType(IconGraphicalData.SizeType.LARGE);
            listItemData.setPrimaryGraphicalData(iconData);
            ContentInfoData contentInfoData = new ContentInfoData();
            listItemData.setPrimaryInfo(contentInfoData);
            contentInfoData.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_submission_grade_header_title));

            GradePillGraphicalData gradePillGraphicalData = new GradePillGraphicalData();
            gradePillGraphicalData.setGrade(submission.getSubmissionGrade());
            listItemData.setSecondaryGraphicalData(gradePillGraphicalData);
            gradeListItemView.fillData(listItemData, 3);
            // The row itself takes no taps; only the pill's expansion listener set below reacts.
            gradeListItemView.setClickable(false);

            // The pill is found once and cached. If the secondary view is not a
            // BbKitGradePillView, the field stays null and the lookup repeats on the next update.
            if (gradePillView == null) {
                View grandpillView = secondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
                if (grandpillView instanceof BbKitGradePillView) {
                    gradePillView = (BbKitGradePillView) grandpillView;
                }
            }
            if (gradePillView != null) {
                // Rewired on each update so that expansion works from this call's listItemData.
                gradePillView.setOnClickListenerForExpansionLogic(gradeListItemView, listItemData);
            }
        }
        else
        {
            gradeContainer.setVisibility(GONE);
        }

        // An empty or missing comment hides the whole comment section; otherwise the header title
        // is looked up across the entire header view.
        if(!StringUtil.isEmpty(submission.getReviewComments()))
        {
            ((TextView)findViewById(R.id.bbassessment_submission_header_title)).setText(R.string.bbassessment_submission_grade_header_comment_title);
            commentContainer.setVisibility(View.VISIBLE);
            // Load graded comment to commentWebView
            String html = (submission.getReviewComments());
            String cssStyleTag = AssessmentUiUtil.getCss();
            // Same CSS, beautify and hidden-tag steps as the text block, but here the base URL is
            // passed as-is, without adding a scheme.
            String content = cssStyleTag + html;
            content = BbKitWebViewHelper.getBeautifiedHtml(content);
            // Remove hidden tags from the content
            content = JsoupUtil.removeHiddenTags(content);
            String baseUrl = CommonUtil.getSchoolBaseUrl();
            commentWebView.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", "");
        }
        else
        {
            commentContainer.setVisibility(GONE);
        }

        if(!StringUtil.isEmpty(submission.getGradeCriteriaId()))
        {
            criteriaContainer.setVisibility(View.VISIBLE);
            // The listener captures this call's submission and is replaced on each update; the
            // listener set is checked at tap time, not when it is wired.
            criteriaContainer.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(mAssessmentSubmissionViewListeners != null)
                    {
                        mAssessmentSubmissionViewListeners.openCriteria(submission.getGradeCriteriaId());
                    }
                }
            });
        }
        else
        {
            criteriaContainer.setVisibility(GONE);
        }
    }
}
