/*
 * Shows the submissions of one grade status for an assessment and lets the user either start
 * grading them or pick graded items to post, then reports back to the screen that launched it.
 * startSubmissionGroupActivity packs the grade status and InitParameter into a bundle, and
 * onCreate reads it, or the saved state, before super.onCreate, because createPresenter needs
 * initParameter. The presenter loads data and calls back into showSubmissionGroup,
 * showBottomButton and togglePost, while clicks and dialog callbacks are forwarded to it. Posted
 * submission ids and a force_reload flag collect in resultIntent, which finish always returns with
 * RESULT_OK.
 */
package com.melnofen.android.assessmentoverview.mobile.submissiongroup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseAdapter;
import com.melnofen.android.assessmentoverview.base.InitParameter;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.android.assessmentoverview.util.PostingDialogHelper;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SubmissionGroupActivity extends BbActivity<SubmissionGroupPresenter> implements SubmissionGroupViewer
        , View.OnClickListener
        , AssessmentOverviewBaseAdapter.OnSubmissionItemClickListener
        , PostingDialogHelper.OnPostingDialogButtonClickListener
        , OverrideDialogHelper.OnOverrideDialogButtonClickListener {
    public AssessmentOverviewBaseAdapter adapter;
    public RecyclerView groupRecyclerView;
    public BbToolbar toolbar;

    public BbKitButton bottomButton;
    public View postParentView;
    public BbKitButton postCancelButton;
    public BbKitButton postButton;

    public PostingDialogHelper postingDialogHelper;
    /**
     * Submission ids gathered from every finished posting call; null until the first call
     * finishes, then returned to the caller as POSTED_IDS.
     */
    public ArrayList<String> postedIds;

    public OverrideDialogHelper overrideDialogHelper;

    public InitParameter initParameter;
    /**
     * Created in onCreate and filled with force_reload and POSTED_IDS, then handed to setResult in
     * finish.
     */
    public Intent resultIntent;
    /**
     * The caller launches this screen with this code, and onActivityResult here only acts on
     * results that carry the same code.
     */
    private static final int REQUEST_CODE = 38913;

    /**
     * Returns mPresenter as the base Presenter type, so the retry action below casts it back to
     * SubmissionGroupPresenter.
     */
    public static Presenter presenterOf(SubmissionGroupActivity activity) {
        return activity.mPresenter;
    }

    /**
     * Uses startActivityForResult so the intent built in finish reaches the caller; the slide-in
     * side is mirrored for right-to-left layouts.
     */
    public static void startSubmissionGroupActivity(FragmentActivity activity, GradeStatus gradeStatus, InitParameter initParameter) {
        Intent intent = new Intent(activity, SubmissionGroupActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("SAVE_GRADE_STATUS", gradeStatus);
        data.putParcelable("SAVE_PARAMETER", initParameter);
        intent.putExtra("PARAM_DATA", data);
        activity.startActivityForResult(intent, REQUEST_CODE);
        if (BbRtlUtil.isRtl(activity)) {
            activity.overridePendingTransition(R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
        } else {
            activity.overridePendingTransition(R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
        }
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // Retry repeats the same full reload that onActivityResult uses when a child screen asks
        // for one.
        return new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                ((SubmissionGroupPresenter) presenterOf(SubmissionGroupActivity.this)).loadAssessmentOverview(true, true, true);
            }
        };
    }

    @Override
    public void finish() {
        // Extras are null only when nothing has been put yet; then an explicit "false" is added so
        // the caller always gets a force_reload value, while an earlier "true" or posted ids are
        // kept as they are.
        if (resultIntent.getExtras() == null) {
            resultIntent.putExtra("force_reload", String.valueOf(false));
        }
        setResult(Activity.RESULT_OK, resultIntent);
        super.finish();
        if (BbRtlUtil.isRtl(this)) {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        } else {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Takes the shorter screen side so the list keeps one width in both orientations, e.g. a
     * 1200x1920 screen gives 1200 in portrait and in landscape; it runs on tablets in onCreate and
     * after every configuration change.
     */
    public final void setRecyclerWidthToScreen() {
        int width = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
        AssessmentOverviewUtil.setWidth(groupRecyclerView, width);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a child returns force_reload "true" with no return_to_overview, so the flag is
        // copied into resultIntent and the overview reloads here. If return_to_overview is "true",
        // this screen closes at once and passes the reload flag on. Both values are compared with
        // "true" ignoring case.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            String reloadStr = data.getStringExtra("force_reload");
            String returnOverviewStr = data.getStringExtra("return_to_overview");
            boolean reload = String.valueOf(true).equalsIgnoreCase(reloadStr);
            if (reload) {
                resultIntent.putExtra("force_reload", String.valueOf(true));
            }
            if (String.valueOf(true).equalsIgnoreCase(returnOverviewStr)) {
                finish();
            } else if (reload) {
                mPresenter.loadAssessmentOverview(true, true, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the post controls are visible, back only leaves post mode; a second back closes
        // the screen.
        if (postParentView.getVisibility() == View.VISIBLE) {
            togglePost(false);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // What the bottom button does depends on the grade status: GRADED clears the selection and
        // enters post mode, NEEDS_GRADING starts grading with no current item, and any other
        // status does nothing.
        if (v == bottomButton) {
            if (mPresenter.getGradeStatus() == GradeStatus.GRADED) {
                adapter.setSelectedItems(null);
                togglePost(true);
            } else if (mPresenter.getGradeStatus() == GradeStatus.NEEDS_GRADING) {
                SubmissionGroup submissionGroup = mPresenter.getSubmissionGroup(GradeStatus.NEEDS_GRADING);
                List<SubmissionItem> items = submissionGroup == null ? null : submissionGroup.getItems();
                startGrading(items, null, GradeStatus.NEEDS_GRADING);
            }
        } else if (v == postCancelButton) {
            // Cancel goes through the presenter, which calls togglePost(false) and then shows the
            // bottom button again or the empty page.
            mPresenter.showAssessmentOverview(false);
        } else if (v == postButton) {
            ArrayList<SubmissionItem> selectedItems = adapter.getSelectedItems();
            // The dialog is given the selected count and the post strategy; the posting itself
            // begins in onPostDialogStart.
            postingDialogHelper.showPostingDialog(getSupportFragmentManager(), selectedItems.size(), mPresenter.getAssessmentOverview().getPostStrategy());
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRecyclerWidthToScreen();
    }

    @Override
    public void onContinueOverrideSubmission(List<SubmissionItem> items, SubmissionItem currentItem, GradeStatus status) {
        // Called by the override dialog helper once the user chooses to go on with grading that
        // item.
        AssessmentOverviewUtil.startGrading(this, mPresenter.getInitParameter(), mPresenter.getContentId(), items, currentItem, status);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // Created before anything else so finish, which writes into it, has an intent to use.
        resultIntent = new Intent();

        Bundle bundleData;
        // A fresh launch reads the bundle built by startSubmissionGroupActivity, and a recreated
        // screen reads the same keys from what onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            bundleData = getIntent().getBundleExtra("PARAM_DATA");
        } else {
            bundleData = savedInstanceState;
        }
        // Must be set before super.onCreate; createPresenter returns null without it.
        initParameter = bundleData.getParcelable("SAVE_PARAMETER");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbassessment_overview_submission_group);
        groupRecyclerView = (RecyclerView) findViewById(R.id.group_content);
        // The cast assumes the RecyclerView's default animator; change animations are turned off
        // so item updates are redrawn without the change animation.
        DefaultItemAnimator animator = (DefaultItemAnimator) groupRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssessmentOverviewBaseAdapter(this, this);
        groupRecyclerView.setAdapter(adapter);
        groupRecyclerView.addItemDecoration(adapter.new Decoration());

        bottomButton = (BbKitButton) findViewById(R.id.bottom_button);
        bottomButton.setOnClickListener(this);
        postParentView = findViewById(R.id.bottom_button_post_parent);
        postCancelButton = (BbKitButton) postParentView.findViewById(R.id.bottom_button_post_cancel);
        postCancelButton.setOnClickListener(this);
        postButton = (BbKitButton) postParentView.findViewById(R.id.bottom_button_post);
        postButton.setOnClickListener(this);

        // Tablets get a capped list width, while phones are locked to portrait unless that is
        // already requested.
        if (DeviceUtil.isTablet(this)) {
            setRecyclerWidthToScreen();
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Without accessibility services, touches are not split between rows, so two rows cannot
        // be pressed at the same moment.
        if (!AccessibilityUtil.isAccessibilityEnabled(this)) {
            groupRecyclerView.setMotionEventSplittingEnabled(false);
        }
        toolbar = (BbToolbar) findViewById(R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.PUSHED);

        toolbar.addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onNavigationClick() {
                SubmissionGroupActivity.this.finish();
                return true;
            }
        });

        SubmissionGroupPresenter presenter = mPresenter;
        // With no presenter, because initParameter was missing, no state is restored and nothing
        // loads.
        if (presenter != null) {
            presenter.setInitParameter(initParameter);
            // Yields null when the key is absent, otherwise the stored status.
            GradeStatus gradeStatus = bundleData.getSerializable("SAVE_GRADE_STATUS") == null ?
                    null : (GradeStatus) bundleData.getSerializable("SAVE_GRADE_STATUS");
            // Selected items are restored before checkSubmissionRestore loads the data, so a
            // screen recreated in post mode shows the same items checked.
            adapter.setSelectedItems(bundleData.getParcelableArrayList("SAVE_SELECTED_ITEMS"));
            presenter.checkSubmissionRestore(gradeStatus, bundleData.getBoolean("SAVE_TO_POST"));
        }

        postingDialogHelper = new PostingDialogHelper(this);
        overrideDialogHelper = new OverrideDialogHelper(this, this);
    }

    @Override
    public void onItemCheckStateChanged(boolean isChecked) {
        // The post button follows the check state reported by the adapter.
        postButton.setEnabled(isChecked);
    }

    @Override
    public void onPostDialogDone() {
        // Runs after the posting dialog ends: the posted ids go into the result, and the screen
        // closes.
        resultIntent.putStringArrayListExtra("POSTED_IDS", postedIds);
        finish();
    }

    @Override
    public void onPostDialogStart() {
        // Posts the items selected right now; the presenter reports back through
        // onPostingCallFinished.
        mPresenter.postSubmissionsGrade(adapter.getSelectedItems());
    }

    @Override
    public void onPostingCallFinished(boolean success, List<SubmissionItem> postedItems, CommonException e) {
        // Ids are added even when the call failed, as long as it returned posted items, and they
        // build up across repeated calls.
        if (postedIds == null) {
            postedIds = new ArrayList<>();
        }
        if (CollectionUtil.isNotEmpty(postedItems)) {
            for (SubmissionItem item : postedItems) {
                postedIds.add(item.getSubmissionId());
            }
        }
        // The dialog is stopped with the outcome, and a Success or Fail telemetry event is logged.
        postingDialogHelper.stop(success);
        if (success) {
            postTelemetryLog(true);
        } else {
            postTelemetryLog(false);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-attaches any dialog shown before recreation; the override helper reads its state from
        // the bundle it wrote in onSaveInstanceState.
        postingDialogHelper.restoreAlertDialog(getSupportFragmentManager());
        overrideDialogHelper.restoreAlertDialog(getSupportFragmentManager(), savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SubmissionGroupPresenter presenter = mPresenter;
        // Keys match those read in onCreate. Without a presenter nothing is saved, so
        // initParameter comes back null on recreation.
        if (presenter != null) {
            outState.putParcelable("SAVE_PARAMETER", initParameter);
            outState.putSerializable("SAVE_GRADE_STATUS", presenter.getGradeStatus());
            outState.putBoolean("SAVE_TO_POST", presenter.isToPost());
            outState.putParcelableArrayList("SAVE_SELECTED_ITEMS", adapter.getSelectedItems());
        }
        overrideDialogHelper.onSaveInstanceState(outState);
    }

    public void postTelemetryLog(Boolean result) {
        // Sends one event under "assessment_overview" with Type ASSIGNMENT_SCORED and Result
        // Success or Fail.
        HashMap<String, String> telemetry = new HashMap<>();
        telemetry.put("Type", "ASSIGNMENT_SCORED");
        if (result) {
            telemetry.put("Result", "Success");
        } else {
            telemetry.put("Result", "Fail");
        }
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_overview", telemetry);
    }

    @Override
    public SubmissionGroupPresenter createPresenter() {
        // The data provider is created or reused per component id under the "assessment_overview"
        // key; without initParameter no presenter exists.
        if (initParameter != null) {
            DataProvider dataProvider = AppKit.getInstance().getDataProviderManager().createOrGetDataProvider(initParameter.getComponentId(), "assessment_overview");
            return new SubmissionGroupPresenter(this, ((AssessmentOverviewDataProvider) dataProvider));
        }
        return null;
    }

    @Override
    public void onAssessmentStatusChanged(boolean hasStarted) {
        //do nothing
    }

    @Override
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean toPost) {
        // A null overview is ignored; otherwise the presenter picks the mode and the bottom
        // button.
        if (assessmentOverview != null) {
            mPresenter.showAssessmentOverview(assessmentOverview, toPost);
        }
    }

    @Override
    public void showBottomButton(String title) {
        // Showing the bottom button always hides the post controls; an empty or null title hides
        // the button too.
        postParentView.setVisibility(View.GONE);
        if (StringUtil.isEmpty(title)) {
            bottomButton.setVisibility(View.GONE);
        } else {
            bottomButton.setTitleForState(title, BbKitButton.ButtonState.Normal);
            bottomButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyPage() {
        postParentView.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);
    }

    @Override
    public void showSubmissionGroup(SubmissionGroup submissionGroup, boolean toPost) {
        // The adapter returns a flag that picks a white background for the list instead of a
        // transparent one.
        boolean outOfLine = adapter.refreshSubmissionGroup(submissionGroup, toPost);
        groupRecyclerView.setBackgroundResource(outOfLine ? R.color.bbkit_white : android.R.color.transparent);
    }

    @Override
    public void startGrading(List<SubmissionItem> items, SubmissionItem currentItem, GradeStatus gradeStatus) {
        // With no current item, grading starts over the presenter's whole group for this status;
        // with one, the override helper checks it first and may call back
        // onContinueOverrideSubmission.
        if (currentItem == null) {
            AssessmentOverviewUtil.startGrading(this, initParameter, mPresenter.getContentId(), mPresenter.getSubmissionGroup().getItems(), null, gradeStatus);
        } else {
            overrideDialogHelper.checkOverrideSubmission(items, currentItem, gradeStatus);
        }
    }

    @Override
    public void startToPost() {
        //do nothing
    }

    @Override
    public void togglePost(boolean toPost) {
        // In post mode the nav icon turns INVISIBLE, which keeps its space, and the cancel/post
        // pair replaces the bottom button; leaving post mode reverses both.
        mPresenter.setToPost(toPost);
        showSubmissionGroup(mPresenter.getSubmissionGroup(), toPost);
        toolbar.getNavigationView().setVisibility(toPost ? View.INVISIBLE : View.VISIBLE);
        bottomButton.setVisibility(toPost ? View.GONE : View.VISIBLE);
        postParentView.setVisibility(toPost ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateHeaderTitle(CharSequence title) {
        setTitle(title);
    }
}
