/*
 * Shows one assessment attempt as a list row. buildListItemData turns an Attempt into a title, a
 * subtitle carrying the formatted modify time, an enabled flag and grade pill data.
 * setSingleAttemptView binds that data, shows or hides a comment icon, and gives the grade pill a
 * pending-grade helper for submitted attempts. All three constructors run initViews2, which puts
 * the comment icon first in the secondary graphical container and caps the subtitle at two lines.
 * The grade pill view and the pending helper are each created or looked up once and then cached in
 * fields, so later binds of a reused row reuse them.
 */
package com.melnofen.android.assessmentdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptStatus;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.util.PendingGradePillHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

import java.util.Date;

public class AssessmentExtraIvListItemView extends BbKitListItemView {
    /**
     * Found on the first bind after fillData and cached. It stays null if the secondary view is
     * not a BbKitGradePillView, and then the pill steps in setSingleAttemptView are skipped.
     */
    public BbKitGradePillView gradePillView;
    /**
     * Created lazily on the first bind of a SUBMITTED attempt and shared by every later bind of
     * this row.
     */
    public PendingGradePillHelper pendingGradePillHelper;
    /**
     * Only created when mSecondaryGraphicalContainer exists at construction time, so it may be
     * null and each use is guarded.
     */
    public ImageView commentIcon;

    public AssessmentExtraIvListItemView(Context context) {
        super(context);
        initViews2();
    }

    public AssessmentExtraIvListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews2();
    }

    public AssessmentExtraIvListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews2();
    }

    /**
     * Same as the full overload, but with no primary icon: null leaves the row's primary graphical
     * data unset.
     */
    public void setSingleAttemptView(boolean forbidClick, Attempt attempt, int serialNumber, final OnClickListener listener) {
        setSingleAttemptView(forbidClick, null, attempt, serialNumber, listener);
    }

    /**
     * The attempt must be non-null here, because buildListItemData returns null for a null attempt
     * and its result is dereferenced on the next line.
     */
    public void setSingleAttemptView(boolean forbidClick, GraphicalData attemptIconInfo, Attempt attempt, int serialNumber, final OnClickListener listener) {
        BbKitListItemData data = buildListItemData(attemptIconInfo, attempt, serialNumber);

        // forbidClick can only switch a row off. It never re-enables a row that buildListItemData
        // disabled because the device is offline or the attempt is not enabled.
        if (data.isEnable() && forbidClick)
            data.setEnable(false);

        if (commentIcon != null) {
            if (attempt.isHasComment()) {
                commentIcon.setVisibility(VISIBLE);
                commentIcon.setImageResource(R.drawable.bbassessment_feedback_selector);
            } else {
                commentIcon.setVisibility(GONE);
            }
        }

        // The attempt is stored as the view tag, so a listener that receives this view can read
        // the attempt back with getTag().
        this.setTag(attempt);
        // A disabled row gets no click listener at all, not just a listener that ignores clicks.
        this.setOnClickListener(data.isEnable() ? listener : null);
        this.fillData(data, 3);

        // The pill view is looked up only after fillData has bound the grade data, and only until
        // it has been found once.
        if (gradePillView == null) {
            View secondaryView = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            if (secondaryView instanceof BbKitGradePillView) {
                gradePillView = (BbKitGradePillView) secondaryView;
            }
        }

        if (gradePillView != null) {
            // Non-submitted attempts set the helper to null, so a reused row that last showed a
            // submitted attempt does not keep showing the pending style.
            if (attempt.getAttemptStatus() == AttemptStatus.SUBMITTED) {
                if (pendingGradePillHelper == null) {
                    pendingGradePillHelper = new PendingGradePillHelper(getContext());
                }
                gradePillView.setHelper(pendingGradePillHelper);
            } else {
                gradePillView.setHelper(null);
            }
            gradePillView.setOnClickListenerForExpansionLogic(this, data);
        }
    }

    /**
     * Returns null for a null attempt. The row is disabled whenever there is no internet
     * connection, whatever attempt.isEnabled() says. Otherwise it follows the attempt's own flag,
     * and the row is always marked non-interactive.
     */
    public final BbKitListItemData buildListItemData(GraphicalData attemptIconInfo, Attempt attempt, int serialNumber) {
        if (attempt == null) {
            return null;
        }
        // get last modify time
        Date date = new Date(attempt.getModifyDate());
        // getModifyDate is used as epoch milliseconds for the Date, which is then formatted with
        // the module's resources.
        String modifyTime = DateFormatUtil.getDateTimeStringFromDate(date, AssessmentResUtil.getResources(), true);

        BbKitListItemData data = new BbKitListItemData();

        if (!DeviceUtil.isConnectedToInternet(this.getContext())) {
            data.setEnable(false);
        } else {
            data.setEnable(attempt.isEnabled());
        }
        data.setInteractive(false);
        ContentInfoData infoPrimary = new ContentInfoData();
        ContentInfoData infoSecondary = new ContentInfoData();

        // The pill stays empty when there is no grade, or when the score is exactly
        // Double.MAX_VALUE. A present grade must have a non-null score, because doubleValue is
        // called on it.
        GradePillGraphicalData grade = new GradePillGraphicalData();
        if (attempt.getGrade() != null) {
            if (attempt.getGrade().getScore().doubleValue() != Double.MAX_VALUE) {
                grade.setGrade(attempt.getGrade());
            }
        }

        // DRAFT rows get the draft title and subtitle. SUBMITTED and every other status share the
        // same text: for example, attempt 2 gets the attempt_index title formatted with 2 and the
        // submit subtitle with the modify time.
        if (attempt.getAttemptStatus() == AttemptStatus.DRAFT) {
            infoPrimary.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_title_draft));
            infoSecondary.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_subtitle_draft, modifyTime));
        } else if (attempt.getAttemptStatus() == AttemptStatus.SUBMITTED) {
            infoPrimary.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_index, attempt.getAttemptNumber()));
            infoSecondary.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_subtitle_submit, modifyTime));
        } else {
            infoPrimary.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_index, attempt.getAttemptNumber()));
            infoSecondary.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_item_subtitle_submit, modifyTime));
        }
        // The primary graphic is set only when the caller supplies one, so the short overload
        // leaves it at the BbKitListItemData default.
        if (attemptIconInfo != null)
            data.setPrimaryGraphicalData(attemptIconInfo);
        data.setPrimaryInfo(infoPrimary);
        data.setSecondaryInfo(infoSecondary);
        data.setSecondaryGraphicalData(grade);
        return data;
    }

    /**
     * The commentIcon == null check keeps a repeat call from adding a second icon. Index 0 places
     * the icon before the container's existing children, so it sits to the left of the grade pill.
     */
    public final void initViews2() {
        if (mSecondaryGraphicalContainer != null && commentIcon == null) {
            commentIcon = new ImageView(getContext());
            int size = AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_grade_comment_icon_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT);
            mSecondaryGraphicalContainer.addView(commentIcon, 0, params);

            // The margins are set on params after addView has already taken them, so
            // setLayoutParams below re-applies them to the icon.
            params.setMarginStart(AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_detail_content_margin));
            params.bottomMargin = AssessmentResUtil.getDimensionPixelOffset(R.dimen.bbassessment_divider_height);
            commentIcon.setLayoutParams(params);
            commentIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // mSecondaryTextView must already exist from the superclass constructor. Two lines gives
        // room for the longer draft subtitle and date text.
        mSecondaryTextView.setMaxLines(2);
        setGradePillAppearanceRes(R.style.AssessmentGradePillViewStyle);
    }
}
