/*
 * Shows a rubric for one submission and turns rubric picks or a typed total into posts to a host
 * fragment. On first creation the sticky data comes from the arguments, and after recreation from
 * saved state. onViewCreated fills the rubric view and wires the total pill's edit listener. Each
 * post carries a fresh copy of the current criteria, built by copyOf and stored as the post
 * criteria, so the current criteria is left unchanged. The host then drives the view through the
 * setView methods; setViewToDefault and setViewToSuccess fall back to the stored stickyData when
 * passed null.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingRubricView;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment of the rubric for changing the grade of a certain submission.
 */
public class AssessmentGradeRubricFragment extends BbFragment implements AssessmentGradingRubricView.OnRubricItemClickListener {

    /**
     * Set in onViewCreated. The view-driving methods below dereference it, so they must not run
     * before the view exists.
     */
    public AssessmentGradingRubricView rubricView;
    /**
     * Saved in onSaveInstanceState, and replaced by setViewToDefault and setViewToSuccess whenever
     * they receive non-null data.
     */
    public AssessmentGradingStickyData stickyData;
    /**
     * Taken from the rubric view in onViewCreated. Its grade state is saved so the pill's edit
     * state comes back after recreation.
     */
    public BbKitGradablePillView gradePill;

    public static AssessmentGradeRubricFragment newInstance(AssessmentGradingStickyData item) {
        AssessmentGradeRubricFragment fragment = new AssessmentGradeRubricFragment();
        Bundle data = new Bundle();
        data.putParcelable("AssessmentGradingStickyData", item);
        fragment.setArguments(data);
        return fragment;
    }

    public final @Nullable GradePillInterface.Callback getCallback() {
        Fragment outsideFragment = getAppCompatActivity().getSupportFragmentManager().findFragmentByTag(AssessmentGradingDataHelper.getInstance().componentId);
        if (outsideFragment != null && outsideFragment instanceof GradePillInterface.Action) {
            return (GradePillInterface.Callback)outsideFragment;
        }
        return null;
    }

    public final void logDebug(String message) {
        Logr.debug("RubricFragment", message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. All wiring waits for onViewCreated, which receives the saved
        // state.
        return inflater.inflate(R.layout.assessment_grading_rubric_view_layout, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the sticky data and the pill's grade state so onViewCreated can restore them after recreation.
        outState.putParcelable("AssessmentGradingStickyData", stickyData);
        if (gradePill != null) {
            outState.putInt("GradeRubricViewStatus", gradePill.getGradeState());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches on its empty areas instead of letting them reach views
        // underneath.
        view.setClickable(true);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        rubricView = (AssessmentGradingRubricView)view.findViewById(R.id.rubric_view);

        Bundle variables ;
        // Saved state takes priority over the arguments, so data adopted later through
        // setViewToDefault or setViewToSuccess is what gets restored.
        if (savedInstanceState != null) {
            this.stickyData = savedInstanceState.getParcelable("AssessmentGradingStickyData");
        } else {
            variables = this.getArguments();
            if (variables == null) {
                return;
            }
            this.stickyData = variables.getParcelable("AssessmentGradingStickyData");
        }

        // Without data the rubric stays empty and gradePill stays null, so no edit listener is
        // attached.
        if (this.stickyData == null) {
            return;
        }
        final GradingCriteria criteria = this.stickyData.getCurrentGradingCriteria();
        List<GradeRule> rules = stickyData.getGradeRules();
        rubricView.setGradingCriteria(criteria, rules, this, stickyData.isCanOverrideRubric());
        rubricView.setCommentBt(stickyData.isFeedbackCompleted());


        // Manual override grading event
        gradePill = rubricView.getTotalGradePillView();
        if (savedInstanceState != null) {
            // Falls back to the pill's current state when the key is absent, which happens when
            // gradePill was null at save time.
            final int viewStatus = savedInstanceState.getInt("GradeRubricViewStatus", gradePill.getGradeState());
            gradePill.setGradeState(viewStatus);
        }

        gradePill.setEditFinishedListener(new BbKitGradablePillView.OnGradeEditFinishedListener() {
            @Override
            public boolean onGradeEditFinished(BbKitGradablePillView.GradeEditFinishFrom cause, Grade grade) {
                // Dismiss keyboard
                KeyboardUtil.hideKeyboard(gradePill.getContext(), gradePill);

                // A cleared entry, a blank raw score, or one matching the stored grade's raw score
                // returns the pill to default without posting. The keyboard is hidden first in
                // every case.
                if (grade == null) {
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                    gradePill.reset();
                    return true;
                }

                // Marks the typed value as an override of the rubric-computed total before any
                // check or post.
                grade.setOverride(true);
                String rawScore = grade.getRawScore();

                if (TextUtils.isEmpty(rawScore)) {
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                    gradePill.reset();
                    return true;
                }

                Grade ornStuGrade = stickyData.getGrade();
                if (ornStuGrade != null && AssessmentGradingUtils.isSameRawScore(ornStuGrade.getRawScore(), rawScore)) {
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                    gradePill.reset();
                    return true;
                }

                // Only losing focus or pressing done can post; any other finish cause resets the
                // pill. Every path returns true.
                switch (cause) {
                    case FOCUS_LOST:
                    case KEYBOARD_DONE:
                        // Call back to make a grade event
                        final GradePillInterface.Callback callback = getCallback();
                        if (callback != null) {

                            // Update the rubric view to loading status
                            setViewToLoad();

                            // Copy criteria
                            final GradingCriteria criteria = stickyData.getCurrentGradingCriteria();
                            List<GradingCriteriaLevel> levels = new ArrayList<>();
                            // One entry is collected per item (null when no level is selected), so
                            // the level array lines up with the items by index.
                            for (GradingCriteriaItem item : criteria.getCriteriaItems()) {
                                GradingCriteriaLevel level = item.getSelectedCriteriaLevel();
                                levels.add(level != null ? copyCriteriaLevel(level) : null);
                            }
                            // Levels are copied one by one so the post criteria shares no level
                            // objects with the displayed rubric. It keeps the current selections
                            // and receives the typed grade as its total.
                            final GradingCriteria postCriteria = copyOf(stickyData.getCurrentGradingCriteria(), levels.toArray(new GradingCriteriaLevel[levels.size()]));
                            if (postCriteria != null) {
                                postCriteria.setGrade(grade);
                            }
                            // Update sticky data
                            stickyData.setPostGradingCriteria(postCriteria);
                            callback.onGradePillCallback(GradePillInterface.Callback.CALLBACK_POST, stickyData);
                        }
                        return true;

                    default:
                        gradePill.reset();
                }
                return true;
            }
        });
    }

    /**
     * Rebuilds the rubric from the given data but leaves stickyData unchanged, unlike
     * setViewToDefault.
     */
    public void setViewRecovery(AssessmentGradingStickyData sticky) {
        final GradingCriteria criteria = sticky.getCurrentGradingCriteria();
        List<GradeRule> rules = sticky.getGradeRules();
        rubricView.setGradingCriteria(criteria, rules, this, sticky.isCanOverrideRubric());
    }

    public void setViewToLoad() {
        logDebug("setViewToLoad");
        rubricView.setVisibility(View.VISIBLE);
        rubricView.setRubricState(AssessmentGradingRubricView.STATE_LOADING);
    }

    public void setPageLoading(AssessmentGradingStickyData sticky) {
        logDebug("setPageLoading: " + sticky);
        // Only the rubric state changes. The argument is logged and otherwise unused.
        rubricView.setRubricState(AssessmentGradingRubricView.STATE_SLIDING);
    }

    public void setViewToDefault(AssessmentGradingStickyData sticky) {
        logDebug("setViewToDefault: " + sticky);
        this.rubricView.setVisibility(View.VISIBLE);

        // Compares by reference. When the incoming criteria is the same object as the stored one,
        // only the success styling is applied. Otherwise the whole rubric is rebuilt with that
        // data's rules and override flag.
        final GradingCriteria criteria = sticky ==  null ? this.stickyData.getCurrentGradingCriteria() : sticky.getCurrentGradingCriteria();
        if (this.stickyData.getCurrentGradingCriteria() == criteria) {
            this.rubricView.setGradingSuccess(criteria);
        }
        else {
            List<GradeRule> rules = sticky == null ? this.stickyData.getGradeRules() : sticky.getGradeRules();
            this.rubricView.setGradingCriteria(criteria, rules, this, sticky == null ? stickyData.isCanOverrideRubric() : sticky.isCanOverrideRubric());
        }
        this.rubricView.setCommentBt(sticky == null ? stickyData.isFeedbackCompleted() : sticky.isFeedbackCompleted());
        // Stored only after the view is updated, so the reference comparison above sees the old
        // data.
        this.stickyData = sticky == null ? this.stickyData : sticky;
    }

    public void setViewToError(AssessmentGradingStickyData sticky) {
        logDebug("setViewToError: " + sticky);
        // Reads the grade from the post criteria, which onCriteriaPicked or the pill listener set,
        // so the rubric shows the grade that was being posted.
        final GradingCriteria postCriteria = sticky.getPostGradingCriteria();
        final Grade postGrade = postCriteria.getGrade();

        this.rubricView.setRubricToError(postGrade);
    }

    public void setViewToSuccess(AssessmentGradingStickyData sticky) {
        logDebug("setViewToSuccess: " + sticky);
        // Adopts non-null data first, so the success state shows that data's current criteria, or
        // the stored criteria when the argument is null.
        this.stickyData = sticky == null ? this.stickyData : sticky;
        final GradingCriteria criteria = this.stickyData.getCurrentGradingCriteria();
        this.rubricView.setGradingSuccess(criteria);
    }

    public void updateFeedback(AssessmentGradingStickyData sticky) {
        rubricView.setCommentBt(sticky.isFeedbackCompleted());
    }

    @Override
    public void onCriteriaPicked(GradingCriteriaLevel[] selectedLevels) {
        // Notify the latest grade info
        Logr.debug("GradeEvent", "onCriteriaPicked " + stickyData);
        // selectedLevels lines up with the criteria items by index. copyOf returns null only when
        // there is no current criteria, in which case the host is told to reset instead of post.
        final GradingCriteria postCriteria = copyOf(this.stickyData.getCurrentGradingCriteria(), selectedLevels);
        if (postCriteria == null) {
            final GradePillInterface.Callback callback = getCallback();
            if (callback != null) {
                callback.onGradePillCallback(GradePillInterface.Callback.CALLBACK_RESET, null);
            }
            return;
        }
        this.stickyData.setPostGradingCriteria(postCriteria);
        final GradePillInterface.Callback callback = getCallback();
        if (callback != null) {
            Logr.debug("GradeEvent", "onGradePillCallback CALLBACK_POST " + stickyData);
            callback.onGradePillCallback(GradePillInterface.Callback.CALLBACK_POST, stickyData);
        }
    }

    @Override
    public void onCloseClicked() {
        // Call back to close self
        final GradePillInterface.Callback callback = getCallback();
        if (callback != null) {
            callback.onGradePillCallback(GradePillInterface.Callback.CALLBACK_RESET, null);
        }
    }

    @Override
    public void onAddCommentClicked() {
        // Call back to add a comment
        final GradePillInterface.Callback callback = getCallback();
        if (callback != null) {
            callback.onGradePillCallback(GradePillInterface.Callback.CALLBACK_OPEN_FEED_BACK, stickyData);
        }
    }


    // Utils
    public static GradingCriteriaLevel copyCriteriaLevel(GradingCriteriaLevel src) {
        GradingCriteriaLevel postLevel = new GradingCriteriaLevel();
        postLevel.setColor(src.getColor());
        postLevel.setDescription(src.getDescription());
        postLevel.setEndPercent(src.getEndPercent());
        postLevel.setStartPercent(src.getStartPercent());
        postLevel.setValue(src.getValue());
        postLevel.setPercent(src.getPercent());
        postLevel.setEndValue(src.getEndValue());
        postLevel.setStartValue(src.getStartValue());
        postLevel.setLevelId(src.getLevelId());
        postLevel.setName(src.getName());
        return postLevel;
    }

    @Nullable
    public static GradingCriteria copyOf(@Nullable GradingCriteria source, @Nullable GradingCriteriaLevel[] selectedLevels) {
        if (source == null) {
            return null;
        }

        List<GradingCriteriaItem> items = source.getCriteriaItems();

        GradingCriteria newCriteria = new GradingCriteria();
        Grade grade = source.getGrade();
        newCriteria.setGrade(grade != null ? grade.clone() : grade);
        newCriteria.setType(source.getType());
        newCriteria.setName(source.getName());
        newCriteria.setCriteriaId(source.getCriteriaId());

        List<GradingCriteriaItem> itemCopies = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {

            GradingCriteriaItem item = items.get(i);

            GradingCriteriaItem itemCopy = new GradingCriteriaItem();
            itemCopy.setType(item.getType());
            itemCopy.setItemId(item.getItemId());
            itemCopy.setName(item.getName());
            itemCopy.setCriteriaLevels(item.getCriteriaLevels());
            itemCopy.setPercent(item.getPercent());
            if (selectedLevels != null && i < selectedLevels.length) {
                itemCopy.setSelectedCriteriaLevel(selectedLevels[i]);
            }

            itemCopies.add(itemCopy);
        }

        newCriteria.setCriteriaItems(itemCopies);
        return newCriteria;
    }
}
