/*
 * Base screen for an assessment overview. It shows a RecyclerView with a linear layout and builds
 * an InitParameter, either from the fragment arguments on first creation or from saved state on
 * recreation, then hands it to the presenter through checkRestore. Later reloads go through the
 * presenter's loadAssessmentOverview, started by the offline retry action or by a grading result.
 * The posting-dialog callbacks and togglePost do nothing at this level.
 */
package com.melnofen.android.assessmentoverview.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.util.PostingDialogHelper;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AssessmentOverviewBaseFragment<P extends AssessmentOverviewBasePresenter> extends ComponentFragment<AssessmentOverviewBasePresenter> implements AssessmentOverviewBaseViewer, PostingDialogHelper.OnPostingDialogButtonClickListener {
    /**
     * Intent extra holding the ids of posted submissions, read in onActivityResult.
     */
    public static final String POSTED_IDS = "POSTED_IDS";

    public RecyclerView mRecyclerView;

    public PostingDialogHelper mPostingDialogHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbassessment_overview, container, false);
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // Retry always asks for a full reload, with all three flags set to true.
        return new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                ((AssessmentOverviewBasePresenter) presenterOf(AssessmentOverviewBaseFragment.this)).loadAssessmentOverview(true, true, true);
            }
        };
    }

    @Override
    public void updateHeaderTitle(CharSequence title) {
        setTitle(title);
    }

    /**
     * On recreation, the parameters and the SAVE_TO_POST flag come from onSaveInstanceState, and
     * any open posting dialog is restored. On first creation, getArguments must be non-null.
     * is_organization goes through Boolean.valueOf, so null or any value other than "true" (in any
     * letter case) gives false. restoreCount is true only on first creation.
     */
    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.overview_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPostingDialogHelper = new PostingDialogHelper(this);

        boolean restoreCount = false;
        boolean noCourseID = false;
        InitParameter initParameter = null;
        if (savedInstanceState != null) {
            initParameter = savedInstanceState.getParcelable("SAVE_DATA_PARAMETER");
            noCourseID = savedInstanceState.getBoolean("SAVE_TO_POST");
            mPostingDialogHelper.restoreAlertDialog(getFragmentManager());
        } else {
            initParameter = new InitParameter();
            Bundle args = getArguments();
            initParameter.setCourseId(args.getString("course_id"));
            initParameter.setColumnId(args.getString("column_id"));
            initParameter.setTitle(args.getString("title"));
            initParameter.setOrigination(Boolean.valueOf(args.getString("is_organization")));
            initParameter.setComponentId(getComponentId());
            restoreCount = true;
        }
        mPresenter.checkRestore(initParameter, noCourseID, restoreCount);
    }

    /**
     * The keys written here must match the ones read in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SAVE_DATA_PARAMETER", getPresenter().getInitParameter());
        outState.putBoolean("SAVE_TO_POST", mPresenter.isToPost());
    }

    /**
     * Results without data are ignored. A force_reload of "true" reloads everything. Otherwise,
     * posted ids are moved in the presenter's data and shown at once before a reload with the
     * first flag false. With no posted ids, the reload uses the flags true, false, true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AssessmentOverviewUtil.REQUEST_GRADING && data != null) {
            String forceReload = data.getStringExtra("force_reload");
            if (String.valueOf(true).equalsIgnoreCase(forceReload)) {
                getPresenter().loadAssessmentOverview(true, true, true);
            } else {
                ArrayList<String> postSuccessIds = data.getStringArrayListExtra(POSTED_IDS);
                if (CollectionUtil.isNotEmpty(postSuccessIds)) {
                    getPresenter().moveDataOnPostSuccessIds(postSuccessIds);
                    showAssessmentOverview(getPresenter().getAssessmentOverview(), false);
                    getPresenter().loadAssessmentOverview(false, true, true);
                } else {
                    getPresenter().loadAssessmentOverview(true, false, true);
                }
            }
        }
    }

    /**
     * Writes the flag as the string "true" or "false", the format onActivityResult compares with
     * equalsIgnoreCase.
     */
    @Override
    public void onAssessmentStatusChanged(boolean forceReload) {
        Intent data = new Intent();
        data.putExtra("force_reload", String.valueOf(forceReload));
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Exposes the fragment's presenter as an RxPresenter; the retry action uses it and casts back
     * to the overview presenter.
     */
    public static RxPresenter presenterOf(AssessmentOverviewBaseFragment baseFragment) {
        return (RxPresenter) baseFragment.mPresenter;
    }

    @Override
    public void onPostingCallFinished(boolean isSuccess, List<SubmissionItem> data, @Nullable CommonException error) {

    }

    @Override
    public void onPostDialogStart() {

    }

    @Override
    public void onPostDialogDone() {

    }

    @Override
    public void togglePost(boolean isCheck) {

    }
}
