/*
 * Hosts the grading screen. It reads submission and course parameters from the activity intent or
 * from saved state, copies them into the shared AssessmentGradingDataHelper singleton, and places
 * a phone or tablet parallel fragment whose main pane is the submission view pager. Grade pill
 * actions from child fragments open a grade picker or a rubric detail in the side pane, sized for
 * the device, and push loading, success, error and other states into the rubric fragment while it
 * is shown. Grade pill callbacks are held in callbackType and stickyData and forwarded to the main
 * pane either at once or when the side pane reports its dismissal. On leaving, the activity result
 * tells the caller whether to reload, based on the helper's change flags.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.protocols.AssessmentDetail;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelTabletFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MultipleCriteriaDialogListener;
import unnamed.MultipleCriteriaDismissListener;
import unnamed.NoPointDialogListener;

/**
 * Acts as both the source of grade pill actions and the target of grade pill callbacks, and
 * listens to the activity toolbar for navigation clicks.
 */
public class AssessmentGradingMainFragment extends ComponentFragment implements GradePillInterface.Action, GradePillInterface.Callback, BbToolbar.ToolbarInteractionListener
{
    public static final String TAG = AssessmentGradingMainFragment.class.getSimpleName();

    /**
     * Stored as a string under "submission_index" in both the intent and saved state, and parsed
     * back to an int; an absent key gives 0.
     */
    public int submissionIndex;

    public String title;
    public String courseId;
    public String contentId;

    public GradeStatus gradeStatus;

    public boolean isOrganization;

    // IDs of the submissions to grade and of their users
    public List<String> userIds;
    /**
     * These are fixed-size lists when split from the intent and ArrayLists when restored; either
     * stays null if its source held no value.
     */
    public List<String> submissionIds;

    /**
     * Dialogs showing
     */
    public boolean noPointDialogShown = false;
    /**
     * Each flag limits its dialog to one showing per fragment instance; neither is written in
     * onSaveInstanceState, so a recreated fragment starts with both false.
     */
    public boolean multipleDialogShown = false;

    /**
     * The pending callback for the main pane; notifyGradePillCallback resets it to CALLBACK_UPDATE
     * and null after forwarding, so each callback is delivered at most once.
     */
    public int callbackType = CALLBACK_UPDATE;
    public AssessmentGradingStickyData stickyData;

    public boolean readOnly;

    /**
     * Set from the data of the last grade pill action; on phones it chooses between the rubric
     * width and the picker width.
     */
    public boolean isCriteriaPill = false;

    // True while the view is being set up from saved state in the same session
    private boolean restoringState = false;

    @Override
    public String getScreenTag() {
        return "course_overview";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restores the full width of the center container, then recomputes the side pane width
        // because the screen width has changed.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            View centerContentView = getActivity().findViewById(getCenterContentResId());
            if (centerContentView != null) {
                ViewGroup.LayoutParams lp = centerContentView.getLayoutParams();
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    centerContentView.setLayoutParams(lp);
                }
            }
        }
        resizeSubFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * enable embedded vector
         */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        container.setBackgroundColor(getResources().getColor(R.color.assessment_grading_content_main_layout_background));
        View contentView = inflater.inflate(R.layout.assessment_grading_main_layout, container, false);

        BbKitParallelFragment parallelFragment;
        // Tablets get the tablet variant of the two-pane host; the choice is made each time the
        // view is created.
        if(DeviceUtil.isTablet(getActivity()))
        {
            parallelFragment = new BbKitParallelTabletFragment();
        }else
        {
            parallelFragment = new BbKitParallelFragment();
        }

        // commit() is asynchronous, so the parallel fragment may not be findable right away;
        // onViewCreated therefore posts initView instead of calling it directly.
        getChildFragmentManager().beginTransaction().replace(getCenterContentResId(), parallelFragment).commit();

        return contentView;
    }

    public int getCenterContentResId()
    {
        return R.id.assessment_grading_main_parallel_fragment;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if(getToolbar() != null)
        {
            getToolbar().addToolbarInteractionListener(this);
        }

        // A fresh start reads the activity's intent extras, where the id lists arrive as
        // comma-separated strings; a recreation reads the bundle written by onSaveInstanceState,
        // where they are ArrayLists.
        if(savedInstanceState == null)
        {
            readArguments(getActivity().getIntent().getExtras(), false);

        }else
        {
            readArguments(savedInstanceState, true);
        }

        // Must follow readArguments, because it copies the fields just read into the shared helper
        // and, on a fresh start, resets its change tracking.
        restoringState = savedInstanceState != null;
        // restoringState is true only for this call, which tells the sync to keep the draft and
        // feedback tracking from before a recreation.
        syncGradingDataHelper();
        restoringState = false;

        getDataProvider();

        // Deferred so the child transaction from onCreateView has a chance to run before initView
        // looks up the parallel fragment.
        view.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    public final void initView()
    {
        BbKitParallelFragment parallelFragment = (BbKitParallelFragment) getChildFragmentManager().findFragmentById(R.id.assessment_grading_main_parallel_fragment);

        // See whether fragment already exists
        Fragment mainFragment = parallelFragment.getChildFragmentManager().findFragmentByTag("fragment_main");

        // After a recreation the existing view pager is reattached instead of adding a second one;
        // the cast expects whatever is tagged fragment_main to be that type.
        if(mainFragment == null)
        {
            mainFragment = new AssessmentGradingViewPagerFragment();
        }

        parallelFragment.attachMainFragment((AssessmentGradingViewPagerFragment)mainFragment);

        BbToolbar toolbar = (BbToolbar) getActivity().findViewById(R.id.bb_toolbar);

        setTitle(title);

        toolbar.getActionView().setVisibility(View.VISIBLE);
        toolbar.getActionView().setImageResource(R.drawable.bbassessment_grading_header_details);

        // Opens the assessment detail component modally in view-only mode, passing course, content
        // and organization as string parameters.
        toolbar.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssessmentDetail assessmentDetail = Protocol.obtain(AssessmentDetail.class);
                ComponentURI.PathSegment segment = ComponentURI.PathSegment
                        .obtain(assessmentDetail.name())
                        .parameter("only_view_detail", String.valueOf(true))
                        .parameter("course_id", getCourseId())
                        .parameter("coursework_id", getContentId())
                        .parameter("is_organization", String.valueOf(isOrganization()))
                        .build();

                String uri = ComponentURI.obtain(false)
                        .append(segment, Component.Mode.MODAL)
                        .build();

                startComponent(uri);
            }
        });
    }
    @Override
    public boolean onBackEvent()
    {
        // While a side pane is open, back closes it through the callback path (dismissal followed
        // by a CALLBACK_UPDATE notification) and consumes the event.
        if(isSubFragmentShown() && getParallelFragment() != null)
        {
            onGradePillCallback(CALLBACK_UPDATE, null);
            return true;
        }else
        {
            // The result is set before leaving so the caller receives the force_reload flag.
            setActivityResult();

            return super.onBackEvent();
        }
    }

    @Override
    public boolean onNavigationClick()
    {
        // Sets the result when leaving by the toolbar navigation button too; returning false means
        // the click is not consumed here.
        setActivityResult();

        return false;
    }

    @Override
    public boolean onMenuClick()
    {
        return false;
    }

    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter)
    {
        return false;
    }

    /**
     * True only when the side pane is shown and holds a rubric fragment, so the rubric status
     * actions never reach a picker.
     */
    public boolean isGradeRubricFragmentShown()
    {
        BbKitParallelFragment parallelFragment = getParallelFragment();
        if(parallelFragment != null)
        {
            Fragment subFragment = parallelFragment.getSubFragment();

            return (subFragment != null && subFragment instanceof AssessmentGradeRubricFragment && parallelFragment.isSubFragmentShown());

        }else
        {
            return false;
        }
    }

    public boolean isSubFragmentShown()
    {
        BbKitParallelFragment parallelFragment = getParallelFragment();

        return (parallelFragment != null && parallelFragment.isSubFragmentShown());
    }

    /**
     * Toggles only when a side pane is shown, so with the pane closed this does nothing; a
     * deferred callback is delivered when the action listener's onSubFragmentDismissed runs.
     */
    public final void dismissSubFragment()
    {
        BbKitParallelFragment parallelFragment = getParallelFragment();

        if(parallelFragment != null && isSubFragmentShown())
        {
            parallelFragment.toggleSubFragment();
        }
    }

    @Nullable
    public final Fragment getMainFragment()
    {
        BbKitParallelFragment parallelFragment = getParallelFragment();

        return parallelFragment != null ? parallelFragment.getMainFragment(): null;
    }

    /**
     * Tablets use 40% of the screen width but never less than the picker minimum: a 2000 px screen
     * gives 800, but with a 900 px minimum the result is 900. Phones use getPhoneRubricWidth for
     * criteria pills and the picker minimum otherwise.
     */
    public final int getSubLayoutWidth()
    {
        int minWidth = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_grade_picker_width);

        int screenWidth = DeviceUtil.getScreenWidth(getActivity());

        int subLayoutWidth;

        if(DeviceUtil.isTablet(getActivity()))
        {
            subLayoutWidth = Math.max(minWidth, (int) (screenWidth * 0.4f));
        }else
        {
            // phone
            if(isCriteriaPill)
            {
                subLayoutWidth = getPhoneRubricWidth(screenWidth);

            }else
            {
                subLayoutWidth = minWidth;
            }
        }

        return subLayoutWidth;
    }

    /**
     * Listener for the rubric side pane. When the pane appears it shows at most one of two alerts;
     * when the pane is dismissed it forwards the pending grade pill callback.
     */
    public static class SubFragmentActionListener implements BbKitParallelFragment.OnFragmentActionListener
    {
        private final AssessmentGradingMainFragment fragment;
        private final AssessmentGradingStickyData data;

        public SubFragmentActionListener(AssessmentGradingMainFragment fragment, AssessmentGradingStickyData data)
        {
            this.fragment = fragment;
            this.data = data;
        }

        /**
         * The no-points alert appears only if this fragment has not shown it yet and the current
         * criteria has type NO_POINTS; the flag set after show() keeps it to a single showing.
         */
        public final void showNoPointDialog()
        {
            if(!fragment.isNoPointDialogShown())
            {
                GradingCriteria gradingCriteria = this.data.getCurrentGradingCriteria();

                if(gradingCriteria != null && gradingCriteria.getType() == GradingCriteriaType.NO_POINTS)
                {
                    BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, this.fragment.getString(R.string.assessment_grading_rubric_no_point_dialog_title), this.fragment.getString(R.string.assessment_grading_rubric_no_point_dialog_content), null);

                    dialog.setAlertDialogListener(new NoPointDialogListener(this, dialog));

                    dialog.show(fragment.getChildFragmentManager(), "no_point_dialog");

                    fragment.setNoPointDialogShown(true);
                }
            }
        }

        @Override
        public void onSubFragmentShown()
        {
            // The multiple-criteria alert takes precedence and is shown once. If the data has
            // multiple criteria but no current criteria, neither alert appears; in every other
            // case the no-points check runs.
            if(!this.fragment.isMultipleDialogShown() && data.isMultipleCriteria())
            {
                GradingCriteria gradingCriteria = this.data.getCurrentGradingCriteria();

                if(gradingCriteria != null)
                {
                    BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, this.fragment.getString(R.string.assessment_grading_rubric_multiple_assigned_dialog_title), this.fragment.getString(R.string.assessment_grading_rubric_multiple_assigned_dialog_content), null);

                    dialog.setAlertDialogListener(new MultipleCriteriaDialogListener(this ,dialog));

                    dialog.setOnDismissListener(new MultipleCriteriaDismissListener(this));

                    dialog.show(fragment.getChildFragmentManager(), "multiple_dialog");

                    fragment.setMultipleDialogShown(true);
                }

            }else
            {
                // show no point dialog if possible
                showNoPointDialog();
            }
        }

        @Override
        public void onSubFragmentDismissed()
        {
            // The dismissal is the point where deferred grade pill callbacks reach the main pane.
            fragment.notifySubFragmentDismissed();
        }
    }

    @Override
    public void onGradePillAction(int actionType, AssessmentGradingStickyData data)
    {
        BbKitParallelFragment parallelFragment = getParallelFragment();

        if(data != null)
        {
            // Updated before the width is computed, because getSubLayoutWidth reads it on phones;
            // null data keeps the previous value.
            isCriteriaPill = data.isCriteria();
        }

        int subLayoutWidth = getSubLayoutWidth();

        switch (actionType)
        {
            // Open criteria picker
            case ACTION_SHOW_GRADE_PILL_FRAGMENT:
                // The width is set before the picker is attached. The picker's listener only
                // forwards the dismissal and ignores shown events.
                if(parallelFragment != null)
                {
                    parallelFragment.setSubLayoutWidth(subLayoutWidth);

                    parallelFragment.attachSubFragment(AssessmentGradablePillFragment.newInstance(data));

                    parallelFragment.setFragmentActionListener(new BbKitParallelFragment.OnFragmentActionListener() {
                        @Override
                        public void onSubFragmentDismissed()
                        {
                            notifySubFragmentDismissed();
                        }

                        @Override
                        public void onSubFragmentShown() {

                        }
                    });
                }

                break;

            // Open criteria detail fragment
            case ACTION_SHOW_GRADE_RUBRIC_FRAGMENT:
                if(parallelFragment != null)
                {
                    parallelFragment.setSubLayoutWidth(subLayoutWidth);

                    // The rubric detail gets the alert-showing listener, bound to the same data
                    // that was passed to the fragment.
                    parallelFragment.attachSubFragment(AssessmentGradeRubricFragment.newInstance(data));

                    parallelFragment.setFragmentActionListener(new SubFragmentActionListener(this, data));
                }

                break;

            // Show success state in criteria detail fragment
            case ACTION_SHOW_GRADE_RUBRIC_SUCCESS:
                // Each rubric status case acts only while the rubric fragment is the shown side
                // pane; otherwise the action is dropped.
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).setViewToSuccess(data);
                    }
                }

                break;

            case ACTION_SHOW_GRADE_RUBRIC_LOADING:
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).setViewToLoad();
                    }
                }
                
                break;

            case ACTION_SHOW_GRADE_RUBRIC_ERROR:
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).setViewToError(data);
                    }
                }

                break;

            case ACTION_SHOW_GRADE_RUBRIC_UPDATE_FEEDBACK:
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).updateFeedback(data);
                    }
                }

                break;

            case ACTION_SHOW_GRADE_RUBRIC_DEFAULT:
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).setViewToDefault(data);
                    }
                }
                
                break;

            case ACTION_SHOW_GRADE_PAGE_LOADING:
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).setPageLoading(data);
                    }
                }
                
                break;

            case ACTION_SHOW_GRADE_RUBRIC_RECOVERY:
                // Two separately guarded calls run in order with the same data: recovery first,
                // then success.
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).setViewRecovery(data);
                    }
                }

                // After recovery the success state is shown as well
                if(parallelFragment != null && isGradeRubricFragmentShown())
                {
                    Fragment subFragment = parallelFragment.getSubFragment();
                    if(subFragment != null && subFragment instanceof AssessmentGradeRubricFragment)
                    {
                        ((AssessmentGradeRubricFragment)subFragment).setViewToSuccess(data);
                    }
                }
                break;

            // Unknown action types are ignored.
            default:
                break;
        }

    }

    @Override
    public void onGradePillCallback(int callbackType, AssessmentGradingStickyData data)
    {
        Logr.debug("GradeEvent", "onGradePillCallback MainFragment "+callbackType+" "+data);
        // The values are stored first, so the immediate path and the later dismissal path forward
        // the same type and data.
        this.callbackType = callbackType;
        this.stickyData = data;

        // Notify callback instantly
        if(callbackType == CALLBACK_POST && data.isCriteria()
                || callbackType == CALLBACK_OPEN_FEED_BACK)
        {
            // The condition groups as (POST and criteria) or OPEN_FEED_BACK. CALLBACK_UPDATE fails
            // the first test before isCriteria is evaluated, so onBackEvent can pass null data.
            notifyGradePillCallback();

        // Dismiss sub fragment and notify callback when dismiss listener receives a call
        }else
        {
            // If no side pane is shown, nothing is dismissed, and the stored values stay pending
            // until a later dismissal or an immediate notification.
            dismissSubFragment();
        }
    }

    public final void notifyGradePillCallback()
    {
        Logr.debug("GradeEvent", "notifyCallback MainFragment "+callbackType+" "+stickyData);

        Fragment mainFragment = getMainFragment();
        // Only a main pane that implements the callback interface receives the call; the reset
        // below runs either way.
        if(mainFragment != null && mainFragment instanceof GradePillInterface.Callback)
        {
            ((GradePillInterface.Callback) mainFragment).onGradePillCallback(callbackType, stickyData);
        }

        callbackType = CALLBACK_UPDATE;
        stickyData = null;
    }

    private void notifySubFragmentDismissed()
    {
        notifyGradePillCallback();
    }

    @Nullable
    public final BbKitParallelFragment getParallelFragment()
    {
        return (BbKitParallelFragment) getChildFragmentManager().findFragmentById(R.id.assessment_grading_main_parallel_fragment);
    }

    public final void readArguments(Bundle bundle, boolean alreadySaved)
    {
        if(bundle != null)
        {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException.
            submissionIndex = Integer.parseInt(bundle.getString("submission_index", "0"));

            title = bundle.getString("title");

            courseId = bundle.getString("course_id");
            contentId = bundle.getString("content_id");

            // A missing status is parsed from -1 and then passed to GradeStatus.fromValue.
            gradeStatus = GradeStatus.fromValue(Integer.parseInt(bundle.getString("grade_status", "-1")));

            if(alreadySaved)
            {
                userIds = bundle.getStringArrayList("user_ids");
                submissionIds = bundle.getStringArrayList("submission_ids");

            }else
            {
                String userIdsString = bundle.getString("user_ids");
                String submissionIdsString = bundle.getString("submission_ids");

                if(!TextUtils.isEmpty(userIdsString))
                {
                    // Splits on commas, so "a,b" gives [a, b]; Arrays.asList returns a fixed-size
                    // list. A missing or empty string leaves the field unchanged and logs an
                    // error.
                    userIds = Arrays.asList(userIdsString.split(","));
                }else
                {
                    Logr.error(TAG+"get userIds string from bundle is null ");
                }

                if(!TextUtils.isEmpty(submissionIdsString))
                {
                    submissionIds = Arrays.asList(submissionIdsString.split(","));
                }else
                {
                    Logr.error(TAG+"get submissionIds string from bundle is null ");
                }
            }

            // Boolean.parseBoolean is true only for "true", ignoring case, so a missing key gives
            // false.
            readOnly = Boolean.parseBoolean(bundle.getString("readonly"));

            isOrganization = Boolean.parseBoolean(bundle.getString("is_organization"));
        }
    }

    public final void setActivityResult()
    {
        Intent intent = new Intent();

        // Stored as the string "true" or "false". It is true if any feedback state changed or any
        // grade was drafted since the helper's tracking was last reset on a fresh start.
        intent.putExtra("force_reload",
                String.valueOf(AssessmentGradingDataHelper.getInstance().anyFeedbackStateChanged || AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft));

        this.setResult(Activity.RESULT_OK, intent);
    }

    public void resizeSubFragment()
    {
        // Only an open side pane is resized; a closed pane gets its width when onGradePillAction
        // next opens it.
        if(isSubFragmentShown())
        {
            BbKitParallelFragment parallelFragment = getParallelFragment();

            if(parallelFragment != null)
            {
                parallelFragment.setSubLayoutWidth(getSubLayoutWidth());
            }
        }
    }

    public final void syncGradingDataHelper()
    {
        AssessmentGradingDataHelper.getInstance().submissionIndex = submissionIndex;

        AssessmentGradingDataHelper.getInstance().courseId = courseId;
        AssessmentGradingDataHelper.getInstance().contentId = contentId;

        AssessmentGradingDataHelper.getInstance().gradeStatus = gradeStatus;
        AssessmentGradingDataHelper.getInstance().isOrganization = isOrganization;

        // The lists are shared by reference, not copied.
        AssessmentGradingDataHelper.getInstance().userIds = userIds;
        AssessmentGradingDataHelper.getInstance().submissionIds = submissionIds;

        AssessmentGradingDataHelper.getInstance().readOnly = readOnly;

        AssessmentGradingDataHelper.getInstance().componentId = getComponentId();

        // On a fresh start, change tracking from any earlier grading session is cleared. During a
        // restore it is kept, so force_reload still reflects edits made before the recreation.
        if(!restoringState)
        {
            AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft = false;
            AssessmentGradingDataHelper.getInstance().anyFeedbackStateChanged = false;

            AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds.clear();
            AssessmentGradingDataHelper.getInstance().submissionFeedbackComplete.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Every value except the id lists is saved as a string, so readArguments can parse saved
        // state and intent extras with the same code.
        outState.putString("submission_index", String.valueOf(submissionIndex));

        outState.putString("title", title);

        outState.putString("course_id", courseId);
        outState.putString("content_id", contentId);

        outState.putString("readonly", String.valueOf(readOnly));
        outState.putString("grade_status", String.valueOf(gradeStatus.value()));

        outState.putString("is_organization", String.valueOf(isOrganization));

        // The lists are copied because putStringArrayList needs an ArrayList and the split lists
        // are Arrays.asList views; a null list is saved as null.
        outState.putStringArrayList("user_ids", userIds != null ? new ArrayList<>(userIds) : null);
        outState.putStringArrayList("submission_ids", submissionIds != null ? new ArrayList<>(submissionIds) : null);

    }

    /**
     * Width of the rubric sub layout on phones for the given screen width
     */
    public final int getPhoneRubricWidth(int screenWidth)
    {
        int pad40 = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_40dp);

        int phoneWidth280dp = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_280dp);
        int phoneWidth320dp = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_320dp);
        int phoneWidth400dp = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_400dp);

        int width;
        // The screen width is banded against the 280, 320 and 400 dimensions. Below the first, the
        // full screen width is used; up to the second, the 280 width; up to the third, the screen
        // minus the 40 pad (e.g. 1000 px minus a 120 px pad gives 880); above that, the 360 width.
        if (screenWidth < phoneWidth280dp)
        {
            width = screenWidth;
            Logr.debug("PhoneRubricWidth", "<280");
        }
        // 280 -320 dp width
        else if (screenWidth <= phoneWidth320dp)
        {
            width = phoneWidth280dp;
            Logr.debug("PhoneRubricWidth", "<=320");
        }
        // 320 - 400dp
        else if (screenWidth <= phoneWidth400dp)
        {
            width = screenWidth - pad40;
            Logr.debug("PhoneRubricWidth", "<=400");
        }
        else
        {
            width = getResources().getDimensionPixelSize(
                    R.dimen.assessment_grading_content_phone_rubric_width_360dp);
            Logr.debug("PhoneRubricWidth", ">400");
        }

        return width;
    }

    public void setNoPointDialogShown(boolean needShow)
    {
        this.noPointDialogShown = needShow;
    }

    private boolean isNoPointDialogShown()
    {
        return this.noPointDialogShown;
    }

    public void setMultipleDialogShown(boolean multipleDialogShown)
    {
        this.multipleDialogShown = multipleDialogShown;
    }

    private boolean isMultipleDialogShown()
    {
        return this.multipleDialogShown;
    }

    private String getCourseId()
    {
        return this.courseId;
    }

    private String getContentId()
    {
        return this.contentId;
    }

    private boolean isOrganization()
    {
        return this.isOrganization;
    }

    /**
     * Returns null if there is no parallel fragment or if its main pane is not the view pager.
     */
    @Nullable
    public Fragment getViewPagerCurrentShowingFragment()
    {
        BbKitParallelFragment parallelFragment = getParallelFragment();

        if(parallelFragment != null)
        {
            Fragment mainFragment = parallelFragment.getMainFragment();
            if(mainFragment != null && mainFragment instanceof AssessmentGradingViewPagerFragment)
            {
                return ((AssessmentGradingViewPagerFragment) mainFragment).getCurrentShowingFragment();
            }
        }

        return null;
    }
}
