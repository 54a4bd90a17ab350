/*
 * Lists an assessment's non-draft attempts under a grade header and opens the chosen attempt
 * through the app navigator. startAssessmentGradesActivity packs an AssessmentDetail and an
 * AssessmentInitParameter into the intent, and onCreate unpacks them into fields. The adapter,
 * view holder and click handler read those fields through the protected getters. A tap on a row
 * whose tag is an Attempt becomes a navigator URL along a SCORM, student RWD, file view or
 * submission path. Submission results that come back are relayed to the caller before this screen
 * finishes, and a telemetry event is logged on create and again on destroy.
 */
package com.melnofen.android.assessmentdetail.activity;

import static com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission.KEY_PARAMETER_COURSEWORK_ID;
import static com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission.KEY_PARAMETER_COURSE_ID;
import static com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission.OPTIONAL_PARAM_IS_ORGANIZATION;
import static com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission.REQUEST_CODE_START_SUBMISSION;
import static com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission.RESULT_CODE_SAVING_SUBMISSION;
import static com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission.RESULT_CODE_SUBMITTING_SUBMISSION;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptStatus;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeStrategyType;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUiUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.android.assessmentdetail.view.AssessmentExtraIvListItemView;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * show all grades
 */
public class AssessmentGradesActivity<P extends Presenter> extends BbActivity implements View.OnClickListener {

    private BbToolbar toolbar;
    private LayoutInflater inflater;
    /**
     * Grade strategy shown in the header subtitle when the assessment is not missed.
     */
    private GradeStrategyType gradeStrategyType = null;
    private RecyclerView gradeList;
    private String detailTitle = "";

    /**
     * Rows in the list: one header row plus one per non-draft attempt; stays 0 until onCreate sets
     * it.
     */
    private int itemCount = 0;

    private Grade grade;
    /**
     * Chooses between the missed and current header titles and is also passed to each attempt row.
     */
    private boolean isMissed = false;
    /**
     * Holds only non-draft attempts, in the detail's order; stays null when there are none, so
     * getAttempts can return null.
     */
    private List<Attempt> attempts;
    /**
     * Assessment-level view URL; when it is non-empty, taps on the non-SCORM, non-RWD path open a
     * file view instead of a submission URL, and it is the fallback when an attempt has no view
     * URL of its own.
     */
    private String viewUrl = "";
    private AssessmentDetail assessmentDetail;
    /**
     * Checked against the built URL in onClick to decide whether to show the unsupported dialog
     * instead of navigating.
     */
    private AssessmentDetail.UnSupportReason unsupportReason = AssessmentDetail.UnSupportReason.NONE;
    /**
     * Built once in onCreate; supplies the course id, coursework id and organization flag for
     * every tap.
     */
    private HashMap<String, String> submissionParams;
    private AssessmentInitParameter initParameter;
    private ViewGroup offlineBarContainer;

    /**
     * Shared by the create and destroy telemetry events, so both carry the same Result, ContextId
     * and ObjectId and only Type is overwritten.
     */
    private HashMap<String, String> telemetryParams = new HashMap<>();

    /**
     * Fire an intent to start this activity
     *
     * @param activity
     * @param assessmentDetail
     * @param initParameter
     */
    public static void startAssessmentGradesActivity(FragmentActivity activity,
            AssessmentDetail assessmentDetail, AssessmentInitParameter initParameter) {
        // These keys must match the ones onCreate reads; both objects travel inside one nested
        // bundle stored under PARAM_ATTEMPTS.
        Intent intent = new Intent(activity, AssessmentGradesActivity.class);
        Bundle params = new Bundle();
        BundleUtil.saveIntoBundle(params, "PARAM_ASSESSMENT_DETAIL", assessmentDetail);
        BundleUtil.saveIntoBundle(params, "PARAM_ASSESSMENT_INIT_PARAMETER", initParameter);
        intent.putExtra("PARAM_ATTEMPTS", params);
        // Started for result with the submission request code, so the caller gets whatever
        // onActivityResult relays from an opened attempt under that same code.
        activity.startActivityForResult(intent, REQUEST_CODE_START_SUBMISSION);
        // Slides in from the left in right-to-left layouts and from the right otherwise;
        // onBackPressed mirrors this on exit.
        if (BbRtlUtil.isRtl(activity)) {
            activity.overridePendingTransition(R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
        } else {
            activity.overridePendingTransition(R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
        }
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for attempts opened for result in openAttempt land here; other request
        // codes are ignored and the screen stays open.
        if (requestCode == REQUEST_CODE_START_SUBMISSION) {
            // Saving and submitting codes pass through unchanged so the caller can tell them
            // apart; any other result, cancel included, becomes RESULT_OK, and the screen closes
            // in both cases.
            if (resultCode == RESULT_CODE_SAVING_SUBMISSION
                    || resultCode == RESULT_CODE_SUBMITTING_SUBMISSION) {
                setResult(resultCode, data);
            } else {
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Both back and the toolbar navigation icon report RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED, null);
        finish();
        if (BbRtlUtil.isRtl(this)) {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        } else {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }
    }

    @Override
    public void onClick(View v) {
        // Rows are expected to carry their Attempt as the view tag; clicks on any other view are
        // ignored.
        Object tag = v.getTag();
        if (tag instanceof Attempt) {
            final String courseId = submissionParams.get(KEY_PARAMETER_COURSE_ID);
            final String courseworkId = submissionParams.get(KEY_PARAMETER_COURSEWORK_ID);
            Attempt attempt = (Attempt) tag;
            String url = "";
            // SCORM assessments open one URL built from the detail and the init parameter,
            // whichever attempt was tapped, unless the SCO is unsupported.
            if (AssessmentUtil.isScorm(assessmentDetail)) {
                if (!AssessmentUtil.isUnsupportedSco(assessmentDetail)) {
                    url = AssessmentUtil.getScormUrl(assessmentDetail, initParameter);
                } else {
                    showUnsupportedDialog(courseId, courseworkId);
                    return;
                }
            } else if (CommonUtil.isStudentRwd(courseId)) {
                String attemptString = AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title,
                        detailTitle, attempt.getAttemptNumber());
                initParameter.setSingleAttempt(String.valueOf(true));
                url = AssessmentUtil.getSubmissionUrl(AssessmentUtil.getSubmissionParams(assessmentDetail, initParameter,
                        attempt.getAttemptNumber()), attempt, attemptString);
            } else {
                String parentViewUrl = viewUrl;
                final String attemptTitle = AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title,
                        detailTitle, attempt.getAttemptNumber());
                boolean isForOrganization = Boolean.parseBoolean(submissionParams.get(OPTIONAL_PARAM_IS_ORGANIZATION));
                // Without an assessment view URL, the submission URL is built from the params
                // prepared in onCreate; otherwise a file view opens the attempt's own view URL,
                // falling back to the assessment's.
                if (StringUtil.isEmpty(parentViewUrl)) {
                    url = AssessmentUtil.getSubmissionUrl(submissionParams, attempt, attemptTitle);
                } else {
                    String viewUrl = !StringUtil.isEmpty(attempt.getViewUrl()) ? attempt.getViewUrl() : parentViewUrl;
                    url = AssessmentUtil.getFileViewComponent(attemptTitle, viewUrl, isForOrganization);
                }
                // An unsupported URL shows the dialog and returns before any navigation.
                if (!StringUtil.isEmpty(url) && AssessmentUtil.isUnsupported(url, unsupportReason)) {
                    showUnsupportedDialog(courseId, courseworkId);
                    return;
                }
            }
            // An empty URL leaves the tap without effect.
            if (!StringUtil.isEmpty(url)) {
                openAttempt(attempt, url);
            }
        }
    }

    /**
     * Handle latest configuration change.
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the list width from the current screen size after a configuration change.
        updateLayoutWidth();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbassessment_grade);

        Bundle attemptsBundle = getIntent().getBundleExtra("PARAM_ATTEMPTS");
        if (attemptsBundle != null) {
            assessmentDetail = BundleUtil.getFromBundle(attemptsBundle, "PARAM_ASSESSMENT_DETAIL", AssessmentDetail.class);
            initParameter = BundleUtil.getFromBundle(attemptsBundle, "PARAM_ASSESSMENT_INIT_PARAMETER", AssessmentInitParameter.class);
            detailTitle = initParameter.getDetailTitle();
            grade = assessmentDetail.getGrade();
            isMissed = assessmentDetail.isMissed();
            viewUrl = assessmentDetail.getViewUrl();
            gradeStrategyType = assessmentDetail.getGradeStrategyType();
            // Draft attempts are left out of the list shown here.
            for (Attempt item : assessmentDetail.getAttempts()) {
                if (item.getAttemptStatus() != AttemptStatus.DRAFT) {
                    if (attempts == null) {
                        attempts = new ArrayList<>();
                    }
                    attempts.add(item);
                }
            }
            // Passes the size of the full attempt list, drafts included, not the size of the
            // filtered list.
            submissionParams = AssessmentUtil.getSubmissionParams(assessmentDetail, initParameter,
                    assessmentDetail.getAttempts().size());
            unsupportReason = assessmentDetail.getUnSupportReason();
        } else {
            finish();
        }

        // Example: four attempts with one draft leave three in attempts, giving itemCount 4; with
        // none left it is 1, only the header.
        itemCount = (attempts == null) ? 1 : (attempts.size() + 1);
        inflater = LayoutInflater.from(this);

        toolbar = (BbToolbar) findViewById(R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.PUSHED);
        // Navigation taps go through onBackPressed, so they give the same cancel result and exit
        // animation; returning true consumes the event.
        toolbar.addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onNavigationClick() {
                onBackPressed();
                return true;
            }
        });
        setTitle(detailTitle);

        gradeList = (RecyclerView) findViewById(R.id.grade_list);
        gradeList.setLayoutManager(new LinearLayoutManager(this));
        gradeList.setAdapter(new GradesAdapter());
        gradeList.addItemDecoration(new DividerItemDecoration());
        offlineBarContainer = (ViewGroup) findViewById(R.id.activity_component_offline_bar_fl);
        showOfflineMsgIfDisconnected();
        // Tablets get a width limit and keep any orientation; phones are forced into portrait if
        // they are not already in it.
        if (DeviceUtil.isTablet(this)) {
            updateLayoutWidth();
        } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // With accessibility off, splitting is disabled so a multi-finger touch reaches only one
        // row and cannot open two attempts at once.
        if (!AccessibilityUtil.isAccessibilityEnabled(this)){
            gradeList.setMotionEventSplittingEnabled(false);
        }

        if (savedInstanceState != null) {
            //device locked, rotated, whatever all we need to do is show the dialog again
            AssessmentUnsupportedDialogHelper.restoreDialogListener(getSupportFragmentManager());
        }

        // Type holds the start network status here and is replaced with the end status in
        // onDestroy.
        telemetryParams.put("Result", "assessment_submissions");
        telemetryParams.put("ContextId", initParameter.getCourseId());
        telemetryParams.put("ObjectId", initParameter.getCourseworkId());
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);
    }

    @Override
    public void onDestroy() {
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);
        super.onDestroy();
    }

    @Override
    public P createPresenter() {
        return null;
    }

    /**
     * Retry only rechecks connectivity and shows the offline message again while the device is
     * still disconnected.
     */
    private static void retryLoad(AssessmentGradesActivity activity) {
        activity.showOfflineMsgIfDisconnected();
    }

    private void showOfflineMsgIfDisconnected() {
        if (!isConnectedToInternet()) {
            showOfflineMsg(null, new OfflineMsgViewer.RetryAction() {
                @Override
                public void retry() {
                    retryLoad(AssessmentGradesActivity.this);
                }
            }, offlineBarContainer);
        }
    }

    private void openAttempt(@NonNull Attempt attempt, @NonNull String url) {
        // Draft and new attempts open for result, so a save or submit is relayed by
        // onActivityResult; other statuses open without a result.
        if (attempt.getAttemptStatus() == AttemptStatus.DRAFT
                || attempt.getAttemptStatus() == AttemptStatus.NEW) {
            AppKit.getInstance().getNavigator().open(this, url, REQUEST_CODE_START_SUBMISSION);
        } else {
            AppKit.getInstance().getNavigator().open(this, url);
        }
    }

    public void showUnsupportedDialog(String courseId, String courseworkId) {
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(this, getSupportFragmentManager(), courseId, courseworkId, "assessment_detail");
    }

    private void updateLayoutWidth() {
        int screenWidth = DeviceUtil.getScreenWidth(this);
        int screenHeight = DeviceUtil.getScreenHeight(this);
        // Uses the shorter screen side, e.g. a 1200 by 800 screen gives 800 in either orientation,
        // so the list keeps the same width after rotation.
        int width = screenWidth < screenHeight ? screenWidth : screenHeight;
        AssessmentUiUtil.setWidth(gradeList, width);
    }

    private class AttemptViewHolder extends RecyclerView.ViewHolder {
        private int viewType;
        private AssessmentExtraIvListItemView attemptView;

        AttemptViewHolder(View itemView, int type) {
            super(itemView);
            viewType = type;

            // Type 1 is the grade header; its content is set once here in the constructor, and
            // bindAttempt does nothing for it because attemptView stays null.
            if (type == 1) {
                BbKitGradeHeader header = (BbKitGradeHeader) itemView.findViewById(R.id.grade_pill_header);
                // A score equal to Double.MAX_VALUE is set to null on the shared Grade object
                // before the header shows it.
                if (getGrade() != null && getGrade().getScore() != null && getGrade().getScore() == Double.MAX_VALUE) {
                    getGrade().setScore(null);
                }
                header.setGrade(getGrade(), 1);
                // Missed assessments show the missed title and subtitle; otherwise the subtitle
                // describes the grade strategy.
                if (isMissed()) {
                    header.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_missed));
                    header.setSubtitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_subtitle_missed));
                } else {
                    header.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_current));
                    header.setSubtitle(AssessmentUtil.getStrategyCopy(getGradeStrategyType()));
                }
            } else {
                attemptView = (itemView instanceof AssessmentExtraIvListItemView) ? ((AssessmentExtraIvListItemView) itemView) : null;
            }
        }

        void bindAttempt(int position) {
            if (attemptView != null) {
                // Adapter position 1 maps to index 0 because position 0 is the header; the
                // position is passed on together with this activity, which is an OnClickListener.
                Attempt attempt = getAttempts().get(position - 1);
                attemptView.setSingleAttemptView(isMissed(), attempt, position, AssessmentGradesActivity.this);
            }
        }
    }

    private class GradesAdapter extends RecyclerView.Adapter<AttemptViewHolder> {
        @NotNull
        @Override
        public AttemptViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view;
            // Header rows inflate a layout, while attempt rows are built in code with a
            // regular-weight primary text.
            if (viewType == 1) {
                view = getInflater().inflate(R.layout.bbassessment_grade_inc_grade_title, parent, false);
            } else {
                AssessmentExtraIvListItemView attemptView = new AssessmentExtraIvListItemView(AssessmentGradesActivity.this);
                view = attemptView;
                attemptView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
            }

            return new AttemptViewHolder(view, viewType);
        }

        /**
         * Override {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
         * handle efficient partial bind.
         *
         * @param holder   The ViewHolder which should be updated to represent the contents of the
         *                 item at the given position in the data set.
         * @param position The position of the item within the adapter's data set.
         */
        @Override
        public void onBindViewHolder(AttemptViewHolder holder, int position) {
            // Header rows also pass through here; bindAttempt skips them.
            holder.bindAttempt(position);
        }

        @Override
        public int getItemCount() {
            return getGradeItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header (type 1); every other position is an attempt row (type 2).
            return position == 0 ? 1 : 2;
        }
    }

    private static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;

        DividerItemDecoration() {
            divider = AssessmentResUtil.getDrawable(R.drawable.bbassessment_divider_bg);
        }

        @Override
        public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // Draws a divider below each visible child except the header; children without an
            // adapter position (-1) are skipped too. Each divider spans the child's width and has
            // the drawable's intrinsic height.
            if (parent.getChildCount() > 0) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (parent.getChildAdapterPosition(child) > 0) {
                        divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(),
                                child.getBottom() + divider.getIntrinsicHeight());
                        divider.draw(c);
                    }
                }
            }
        }
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected int getGradeItemCount() {
        return itemCount;
    }

    protected Grade getGrade() {
        return grade;
    }

    protected boolean isMissed() {
        return isMissed;
    }

    protected GradeStrategyType getGradeStrategyType() {
        return gradeStrategyType;
    }

    /**
     * Can return null when there are no non-draft attempts, but itemCount is then 1, so
     * bindAttempt never reads an attempt at a position above 0.
     */
    protected List<Attempt> getAttempts() {
        return attempts;
    }
}
