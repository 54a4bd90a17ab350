/*
 * Pages a vertical pager through submission ids, showing one grading fragment per id and then one
 * trailing empty page. getRealCount adds that extra page, and getItemImpl builds each grading
 * fragment's arguments from the submission id and, from the shared AssessmentGradingDataHelper,
 * the user id at the same position. getItemPosition returns POSITION_NONE, so notifyDataSetChanged
 * rebuilds every page. setPrimaryItem records the page object currently in front.
 */
package com.melnofen.android.bbassessmentgrading.library.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingEmptyFragment;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public class AssessmentGradingSubmissionsViewPagerAdapter extends VerticalViewPagerAdapter<List<String>, VerticalScrollableBaseFragment> {
    /**
     * Must be set through setSubmissionIds or dataUpdated before getRealCount runs, since that
     * method dereferences it.
     */
    public List<String> submissionIds;
    public Object currentPrimaryItem;

    public AssessmentGradingSubmissionsViewPagerAdapter(FragmentManager fm, VerticalScrollableParentComponent parentComponent) {
        super(fm, parentComponent);
    }

    public final boolean isLastPosition(int position) {
        // With 3 ids getRealCount is 4, so only position 3, the empty page, counts as last.
        return position == getRealCount() - 1;
    }

    public Object getCurrentPrimaryItem() {
        return currentPrimaryItem;
    }

    @Override
    public int getRealCount() {
        // The extra 1 is the trailing empty page.
        return submissionIds.size() + 1;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Stored after the superclass has handled the call, so getCurrentPrimaryItem reflects the
        // page now shown.
        currentPrimaryItem = object;
    }

    public void setSubmissionIds(List<String> submissionIds) {
        // Unlike dataUpdated, this does not notify the pager, so the pages are not rebuilt.
        this.submissionIds = submissionIds;
    }

    @Override
    public void dataUpdated(List<String> data) {
        this.submissionIds = data;
        notifyDataSetChanged();
    }

    @Override
    public VerticalScrollableBaseFragment getItemImpl(int position) {
        if (isLastPosition(position)) {
            // The empty page receives the total page count, including itself.
            return AssessmentGradingEmptyFragment.create(getRealCount());
        } else {
            Bundle args = new Bundle();
            if (CollectionUtil.isNotEmpty(submissionIds)) {
                args.putString("assessment_grading_submission_id_key", submissionIds.get(position));
            }
            // userIds is read at the same position as submissionIds, so the two lists have to be
            // aligned by index.
            if (CollectionUtil.isNotEmpty(AssessmentGradingDataHelper.getInstance().userIds)) {
                args.putString("assessment_grading_user_id_key", AssessmentGradingDataHelper.getInstance().userIds.get(position));
            }
            return AssessmentGradingRecycleFragment.create(args);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so a data update recreates all fragments instead of
        // reusing them.
        return POSITION_NONE;
    }
}
