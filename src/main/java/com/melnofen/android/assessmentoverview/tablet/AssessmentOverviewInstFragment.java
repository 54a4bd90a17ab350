/*
 * Shows an assessment's submissions in a tablet list and lets the user select some and post their
 * grades. onViewCreated builds the adapter and restores the selection from saved state. It also
 * wires the cancel and post buttons on the bottom bar, the override dialog helper and the toolbar
 * details button. Tapping post opens the posting dialog, whose start callback asks the presenter
 * to post the selected items. The finish callback stops the dialog and logs telemetry, and the
 * done callback rechecks graded groups. togglePost switches post mode on and off, and
 * onSaveInstanceState stores the selection and override dialog state for recreation.
 */
package com.melnofen.android.assessmentoverview.tablet;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseAdapter;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseFragment;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tablet assessment overview fragment.
 */
public class AssessmentOverviewInstFragment extends AssessmentOverviewBaseFragment<AssessmentOverviewInstPresenter>
        implements AssessmentOverviewInstViewer,
        AssessmentOverviewBaseAdapter.OnSubmissionItemClickListener,
        OverrideDialogHelper.OnOverrideDialogButtonClickListener {

    public ViewGroup bottomActionContainer;
    public ImageView detailsButton;
    public BbKitButton postButton;

    public AssessmentOverviewBaseAdapter adapter;
    public OverrideDialogHelper mOverrideDialogHelper;

    /**
     * init all sub views and parameters
     *
     * @param view               content view
     * @param savedInstanceState stored data
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        adapter = new AssessmentOverviewBaseAdapter(getActivity(), this);
        // When there is no saved state, null is passed to the adapter. startToPost passes the same
        // null when it enters post mode.
        ArrayList<SubmissionItem> selectedItems =
                savedInstanceState != null ? savedInstanceState.<SubmissionItem>getParcelableArrayList("SAVE_SELECTED_ITEMS") : null;
        adapter.setSelectedItems(selectedItems);
        bottomActionContainer = (ViewGroup) view.findViewById(R.id.bottom_action_container);
        // Cancel only leaves post mode; nothing is posted.
        bottomActionContainer.findViewById(R.id.action_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePost(false);
            }
        });

        postButton = (BbKitButton) bottomActionContainer.findViewById(R.id.action_post);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is the selection size at tap time, and onPostDialogStart later posts
                // that same adapter selection.
                mPostingDialogHelper.showPostingDialog(getFragmentManager(), adapter.getSelectedItems().size(), getPresenter().getAssessmentOverview().getPostStrategy());
            }
        });

        // The adapter, bottom bar and post button are set up before the base call; mRecyclerView
        // and the toolbar are only used after it.
        super.onViewCreated(view, savedInstanceState);

        mOverrideDialogHelper = new OverrideDialogHelper(getAppCompatActivity(),this);
        // Only on recreation does this reopen an override dialog that onSaveInstanceState stored.
        if(null != savedInstanceState){
            mOverrideDialogHelper.restoreAlertDialog(requireFragmentManager(), savedInstanceState);
        }

        mRecyclerView.setAdapter(adapter);
        // The decoration is an inner class, so each instance is bound to this adapter.
        mRecyclerView.addItemDecoration(adapter.new Decoration());
        fitRecyclerWidth();

        // The details button is the toolbar's action view; togglePost hides it in post mode and
        // shows it again on exit.
        detailsButton = getToolbar().getActionView();
        detailsButton.setVisibility(View.VISIBLE);
        detailsButton.setImageResource(R.drawable.bbassessment_overview_details_tablet_selector);
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssessmentOverviewUtil.startAssessmentDetail(getActivity(),
                        getPresenter().getInitParameter(),
                        getPresenter().getContentId());
            }
        });

    }

    @Override
    public AssessmentOverviewInstPresenter createPresenter() {
        return new AssessmentOverviewInstPresenter(this, (AssessmentOverviewDataProvider) getDataProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbassessment_overview, container, false);
    }

    @Override
    public void onItemCheckStateChanged(boolean hasChecked) {
        // Post stays enabled only while at least one item is checked, so the dialog is never
        // opened with nothing selected.
        postButton.setEnabled(hasChecked);
    }

    @Override
    public void onPostDialogStart() {
        getPresenter().postSubmissionsGrade(adapter.getSelectedItems());
    }

    @Override
    public void onPostDialogDone() {
        // The dialog can finish after the fragment is detached, so the recheck runs only while it
        // is still added.
        if (isAdded()) {
            getPresenter().checkGradedSubmissionGroup();
        }
    }

    /**
     * show the assessment info
     */
    @Override
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean isPost) {
        // A null overview is ignored, and the list keeps its current content.
        if (assessmentOverview != null) {
            adapter.refreshAssessmentOverview(assessmentOverview, isPost);
        }
    }

    @Override
    public void onPostingCallFinished(boolean stopSuccess, List<SubmissionItem> items, CommonException e) {
        // The dialog is stopped and the telemetry result is logged with the same flag.
        mPostingDialogHelper.stop(stopSuccess);
        postTelemetryLog(stopSuccess);
    }

    /**
     * Logs under "assessment_overview"; for example, a successful post sends Type
     * ASSIGNMENT_SCORED and Result Success, and a failed one sends Result Fail.
     */
    public void postTelemetryLog(Boolean stopSuccess) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Type", "ASSIGNMENT_SCORED");

        if (stopSuccess) {
            hashMap.put("Result", "Success");
        } else {
            hashMap.put("Result", "Fail");
        }

        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "assessment_overview", hashMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitRecyclerWidth();
    }

    public final void fitRecyclerWidth() {
        // Uses the shorter screen side so the list width does not change with rotation; for
        // example, 1280 by 800 gives 800 in both orientations.
        int shortWidth = Math.min(DeviceUtil.getScreenWidth(getActivity()), DeviceUtil.getScreenHeight(getActivity()));
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        params.width = shortWidth;
        mRecyclerView.setLayoutParams(params);
    }

    @Override
    public void startGrading(List<SubmissionItem> items, SubmissionItem item,GradeStatus status) {
        // With no single item, grading opens directly on the list; otherwise the override helper
        // checks the item first and calls onContinueOverrideSubmission to go on.
        if (item == null) {
            AssessmentOverviewUtil.startGrading(getActivity(),
                    getPresenter().getInitParameter(),
                    getPresenter().getContentId(),
                    items, null,status);
        } else {
            // Check if group member has override score
            mOverrideDialogHelper.checkOverrideSubmission(items, item,status);
        }
    }

    @Override
    public void onContinueOverrideSubmission(List<SubmissionItem> selectedItems, SubmissionItem item, GradeStatus status) {
        // Reached only through the override helper, after its check lets grading continue for this
        // item.
        AssessmentOverviewUtil.startGrading(getActivity(),
                getPresenter().getInitParameter(),
                getPresenter().getContentId(),selectedItems,
                item,status);
    }

    /**
     * callback when the back button is clicked
     *
     * @return true : event handled, prevent default back event; false : event not handled
     */
    @Override
    public boolean onBackEvent() {
        // A visible bottom bar means post mode, so back leaves post mode and consumes the event.
        if (bottomActionContainer.getVisibility() == View.VISIBLE) {
            togglePost(false);
            return true;
        }
        return super.onBackEvent();
    }

    /**
     * enter or exit the post mode and update the UI accordingly
     */
    @Override
    public void togglePost(boolean isPost) {
        // The presenter's flag is set first, then the list is refreshed with the presenter's
        // overview in the same mode.
        mPresenter.setToPost(isPost);
        detailsButton.setVisibility(isPost ? View.INVISIBLE : View.VISIBLE);
        showAssessmentOverview(mPresenter.getAssessmentOverview(), isPost);
        getToolbar().getNavigationView().setVisibility(isPost ? View.INVISIBLE : View.VISIBLE);
        // GONE takes the bar out of the layout, and onBackEvent relies on this visibility to
        // detect post mode.
        bottomActionContainer.setVisibility(isPost ? View.VISIBLE : View.GONE);
    }

    /**
     * start the post mode
     */
    @Override
    public void startToPost() {
        // The selection is reset before entering post mode, so a new post does not start with old
        // checks.
        adapter.setSelectedItems(null);
        togglePost(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onViewCreated reads back.
        outState.putParcelableArrayList("SAVE_SELECTED_ITEMS", adapter.getSelectedItems());
        mOverrideDialogHelper.onSaveInstanceState(outState);
    }

}
