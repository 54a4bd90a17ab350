/*
 * Base screen that lists the grading criteria for one criteria id; the phone and tablet subclasses
 * supply the layout. onViewCreated binds an empty adapter to the expandable list, logs a
 * loading_start perf mark and asks the presenter to load the id taken from the fragment arguments.
 * The presenter answers through onDataLoaded, which fills the adapter and logs loading_end, or
 * through showError, which turns the exception into error info and shows an error bar at the
 * bottom of the view.
 */
package com.melnofen.android.gradingcriteria;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

public abstract class GradingCriteriaFragment extends ComponentFragment<GradingCriteriaFragmentPresenter>
        implements GradingCriteriaFragmentViewer {

    public ExpandableListView mGradingCriteriaElv;
    public BbKitErrorBar errorBar;

    public GradingCriteriaExpandableListAdapter expandableListAdapter;

    /**
     * Dismisses any bar still showing before creating the next, so errorBar holds at most one live
     * bar.
     */
    public final BbKitErrorBar showErrorBar(BbKitErrorInfo errorInfo) {
        if (errorBar != null) {
            errorBar.dismiss();
        }

        errorBar = new BbKitErrorBar(errorInfo.style(), getString(errorInfo.msgResId()));
        return errorBar;
    }

    public final BbKitErrorInfo toErrorInfo(CommonException e) {
        // A null exception is mapped as a general error.
        if (e == null) {
            e = new CommonException(CommonError.GENERAL);
        }
        return ErrorUtil.convert(e.getError());
    }

    @Override
    public void onDataLoaded(List<GradingCriteriaItem> data) {
        setGradingCriteria(data);
        TelemetryKit.getInstance().getLogManager().getLogger(getComponentName()).perf("loading_end", null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGradingCriteriaElv = view.findViewById(R.id.grading_criteria_fragment_elv);
        // A null group indicator hides the default expand arrow.
        mGradingCriteriaElv.setGroupIndicator(null);
        mGradingCriteriaElv.setHorizontalScrollBarEnabled(false);
        mGradingCriteriaElv.setVerticalScrollBarEnabled(false);

        expandableListAdapter = new GradingCriteriaExpandableListAdapter(view.getContext());
        mGradingCriteriaElv.setAdapter(expandableListAdapter);
        TelemetryKit.getInstance().getLogManager().getLogger(getComponentName()).perf("loading_start", null);

        // requireArguments throws if the fragment was created with no arguments; a missing key
        // gives a null id that is still passed on.
        String criteriaId = requireArguments().getString(GradingCriteriaComponent.PARAMS_CRITERIA_ID);
        // Must run after the adapter is set, since results reach setGradingCriteria, which uses
        // expandableListAdapter.
        getPresenter().loadData(criteriaId);
        setTitle(getText(R.string.grading_criteria_fragment_title));
    }

    public void setGradingCriteria(List<GradingCriteriaItem> criteriaItems) {
        expandableListAdapter.setCriteriaItems(criteriaItems);
        expandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(CommonException e) {
        BbKitErrorInfo errorInfo = toErrorInfo(e);
        showError(errorInfo);
    }

    @Override
    public GradingCriteriaFragmentPresenter createPresenter() {
        // The data provider this component gets must be a GradingCriteriaDataProvider; any other
        // type fails here with ClassCastException.
        return new GradingCriteriaFragmentPresenter(this, (GradingCriteriaDataProvider) getDataProvider());
    }

    @Override
    public void showError(@NonNull BbKitErrorInfo errorInfo) {
        showErrorBar(errorInfo).showFromBottom(getView());
    }

    @Override
    public String getScreenTag() {
        return "grading_criteria";
    }
}
