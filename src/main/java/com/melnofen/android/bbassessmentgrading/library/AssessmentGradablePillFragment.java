/*
 * Shows a grade picker for one submission's sticky grading data and reports the user's choice to a
 * host fragment. newInstance stores the data in the arguments, and onCreateView reads it back and
 * builds the picker. Each picker event becomes one notifyCallback call. The host is looked up on
 * every notification through the fragment manager, by the component id held in
 * AssessmentGradingDataHelper, so that id must be set and the host added before any event fires.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePicker;

import java.util.List;

/**
 * The fragment of the picker for changing the grade of a certain submission.
 *
 * The view of the picker is created by the passed-in data, and the state of the related view changes with listener.
 */
public class AssessmentGradablePillFragment extends BbFragment {

    /**
     * The data goes into the arguments bundle under the same key onCreateView reads, so the
     * framework keeps it when it recreates the fragment.
     */
    public static AssessmentGradablePillFragment newInstance(AssessmentGradingStickyData item) {
        AssessmentGradablePillFragment fragment = new AssessmentGradablePillFragment();
        Bundle data = new Bundle();
        data.putParcelable("AssessmentGradingStickyData", item);
        fragment.setArguments(data);
        return fragment;
    }

    public final @Nullable GradePillInterface.Callback getCallback() {
        // The host is looked up by tag each time rather than kept as a reference. When no fragment
        // has that tag, or it does not implement Callback, null is returned and notifyCallback
        // drops the event silently.
        Fragment outsideFragment = getAppCompatActivity().getSupportFragmentManager().findFragmentByTag(AssessmentGradingDataHelper.getInstance().componentId);
        if (outsideFragment != null && outsideFragment instanceof GradePillInterface.Callback) {
            return (GradePillInterface.Callback)outsideFragment;
        }
        return null;
    }

    // action: 0 dismiss, 1 manual override, 2 post
    public final void notifyCallback(int action , @Nullable AssessmentGradingStickyData item) {
        final GradePillInterface.Callback callback = getCallback();
        if (callback != null) {
            callback.onGradePillCallback(action, item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.assessment_grading_pill_view_layout, container, false);
        final FrameLayout rootContainer = (FrameLayout)fragmentView.findViewById(R.id.root_container);

        Bundle variables = getArguments();
        if (variables != null) {
            // If there are arguments but no data, the host is told to reset and an empty layout is
            // returned. If there are no arguments at all, nothing is reported and the layout stays
            // empty.
            final AssessmentGradingStickyData data = variables.getParcelable("AssessmentGradingStickyData");
            if (data == null) {
                notifyCallback(GradePillInterface.Callback.CALLBACK_RESET, null);
                return fragmentView;
            }
            final List<GradeRule> rules = data.getGradeRules();
            final View pillView = BbKitGradePicker.createPickerView(getActivity(), data.getGrade(), rules, new BbKitGradePicker.OnPickerItemClickListener() {
                @Override
                public void onCloseClicked() {
                    notifyCallback(GradePillInterface.Callback.CALLBACK_RESET, null);
                }
                @Override
                public void onGradeSelected(Grade grade) {

                    // A grade is posted only when an original grade exists, the pick has a
                    // non-empty raw score, and that score differs from the original. Every other
                    // case resets the pill.
                    final Grade orig = data.getGrade();
                    if (orig != null) {

                        if (grade == null || TextUtils.isEmpty(grade.getRawScore())) {
                            notifyCallback(GradePillInterface.Callback.CALLBACK_RESET, null);
                            return;
                        }

                        if (AssessmentGradingUtils.isSameRawScore(orig.getRawScore(), grade.getRawScore())) {
                            notifyCallback(GradePillInterface.Callback.CALLBACK_RESET, null);
                            return;
                        }

                        data.setNeedPost(true);
                        // The picked grade takes the original's total, so picking 9 when the
                        // original is 8 out of 10 posts 9 with a total of 10.
                        grade.setTotalScore(orig.getTotalScore());
                        data.setPostGrade(grade);
                        notifyCallback(GradePillInterface.Callback.CALLBACK_POST, data);
                    } else {
                        notifyCallback(GradePillInterface.Callback.CALLBACK_RESET, null);
                    }
                }
                @Override
                public void onManualOverrideClicked() {
                    // Manual override does not post. It switches the data to edit state and sends
                    // an update so the host can show the editable pill.
                    data.setViewStatus(BbKitGradablePillView.STATE_EDIT);
                    notifyCallback(GradePillInterface.Callback.CALLBACK_UPDATE, data);
                }
            });
            rootContainer.addView(pillView);
        }
        return fragmentView;
    }


}
