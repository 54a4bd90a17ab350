/*
 * Hosts the assessment overview list: it creates the adapter with itself as the click listener,
 * attaches adapter and divider decoration to the base fragment's RecyclerView, and rebuilds the
 * rows when the presenter delivers an overview. Taps open the assessment detail screen or the
 * submission-group screen, using the presenter's init parameter.
 */
package com.melnofen.android.assessmentoverview.mobile;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseFragment;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.mobile.submissiongroup.SubmissionGroupActivity;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

public class AssessmentOverviewFragment extends AssessmentOverviewBaseFragment<AssessmentOverviewPresenter>
        implements AssessmentOverviewViewer, AssessmentOverviewAdapter.OnOverviewItemClickListener {

    public AssessmentOverviewAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new AssessmentOverviewAdapter(getActivity());
        adapter.setItemClickListener(this);

        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setAdapter(adapter);
        // GroupDividerDecoration is an inner class, so it is created from this adapter instance
        // and reads that adapter's row list.
        mRecyclerView.addItemDecoration(adapter.new GroupDividerDecoration());
    }

    @Override
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean noPost) {
        // Rows are rebuilt first, then the post state is toggled from the flag given by the
        // caller.
        adapter.refresh(assessmentOverview);
        togglePost(noPost);
    }

    public void startAssessmentDetail() {
        AssessmentOverviewUtil.startAssessmentDetail(getActivity(), getPresenter().getInitParameter(), getPresenter().getContentId());
    }

    public void startSubmissionGroup(AssessmentOverview assessmentOverview, GradeStatus gradeStatus) {
        SubmissionGroupActivity.startSubmissionGroupActivity(getActivity(), gradeStatus, getPresenter().getInitParameter());
    }

    @Override
    public AssessmentOverviewPresenter createPresenter() {
        return new AssessmentOverviewPresenter(this, (AssessmentOverviewDataProvider) getDataProvider());
    }
}
