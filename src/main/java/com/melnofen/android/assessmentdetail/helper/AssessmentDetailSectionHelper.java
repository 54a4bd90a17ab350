/*
 * Builds the rows of an assessment detail page. setSectionView clears the container and passes
 * each DetailItem to addDetailItem, which picks an icon, a title, an optional detail line and
 * whether the row is clickable; bindSectionView then fills in the inflated row. Due items go
 * through addDueSection, which formats the due time and may flag the row as a warning. Rows whose
 * clickability comes from isSettingAvailable are never clickable for students. The helper is the
 * click listener for every row and routes clicks by view id, which is the row's DetailItemType
 * value, to a dialog or to a fragment component.
 */
package com.melnofen.android.assessmentdetail.helper;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptsAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItemType;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DueAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradingCriteriaAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcomesAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.TimedAttribute;
import com.melnofen.android.assessmentdetail.dialog.AssessmentCustomDialog;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.Date;
import java.util.List;

/**
 * Class for building section of assessment detail page for assessment and test
 */
public class AssessmentDetailSectionHelper implements View.OnClickListener {

    /**
     * Shared by every section built by this helper; it is taken from the fragment's activity in
     * the constructor.
     */
    public LayoutInflater layoutInflater;
    public AssessmentDetailFragment fragment;
    public Resources resources;
    public LinearLayout sectionContainer;

    /**
     * These three views are assigned only in addDueSection and point at the most recently built
     * due row. showWarning depends on them, so it can only run after they have been set.
     */
    public BbKitTintImageView iconView;
    public BbKitTextView titleView;
    public BbKitTextView detailView;

    /**
     * The forced-completion dialog is created on the first click and then reused. It can also be
     * reattached from the fragment manager in onRestoreFromSaveInstanceState.
     */
    public AssessmentCustomDialog dialog;
    /**
     * These are stored when a learned-outcomes or grading-criteria row is built, so onClick can
     * read them later. If a list holds several such items, the last one built wins.
     */
    public LearnedOutcomesAttribute learnedOutcomesAttribute;
    public GradingCriteriaAttribute gradingCriteriaAttribute;

    /**
     * When true, the visibility rows use organization and participant wording instead of student
     * wording.
     */
    public boolean isOrganization;

    /**
     * The fragment must be attached to an activity when this is constructed, because the inflater
     * is obtained through getActivity().
     */
    public AssessmentDetailSectionHelper(AssessmentDetailFragment fragment, LinearLayout sectionContainer, boolean isOrganization) {
        this.fragment = fragment;
        this.isOrganization = isOrganization;
        resources = fragment.getResources();
        this.sectionContainer = sectionContainer;
        this.layoutInflater = this.fragment.getActivity().getLayoutInflater();
    }

    /**
     * Inflating with the container as parent but attachToRoot false applies the container's layout
     * params without attaching the view. The explicit addView then appends the row, so rows appear
     * in the order they are added.
     */
    public final View addSectionView() {
        View view = layoutInflater.inflate(R.layout.bbassessment_detail_inc_section_view, sectionContainer, false);
        sectionContainer.addView(view);
        return view;
    }

    public final void addDueSection(DueAttribute dueInfo, boolean clickable) {
        // Skip the section when there is no due time
        if (dueInfo.getDueTime() < Double.MAX_VALUE) {
            View view = addSectionView();

            // The row's views are kept in fields so that showWarning, called in the switch below,
            // can recolor this row.
            iconView = (BbKitTintImageView) view.findViewById(R.id.icon);
            titleView = (BbKitTextView) view.findViewById(R.id.title);
            detailView = (BbKitTextView) view.findViewById(R.id.detail);

            // By default, all detail text we want to be regular.
            detailView.setFontStyle(BbKitFontStyle.REGULAR);

            // The state chooses the row layout. For example, a MISSED state gives the state text
            // as the title and "due <time>" as a red detail line. A state outside the listed group
            // puts "due <time>" in the title and leaves the detail line empty.
            AssessmentAttribute.State state = dueInfo.getDueStatus();
            Date date = new Date(dueInfo.getDueTime());

            // timeString is displayed, dateString is used for the content description
            String timeString = DateFormatUtil.getDateTimeStringFromDate(date, view.getResources());
            // The accessibility-formatted date is used only for content descriptions. Screen
            // readers announce it while the visible text shows timeString.
            String dateString = DateFormatUtil.getAxDateTimeStringFromDate(date, view.getResources());

            String title = AssessmentAttributeUtil.getStringByAssessmentState(state, AssessmentResUtil.getResources());
            String detailString;
            switch (state) {
                case ASSESSMENT_STATE_PAST_DUE:
                case ASSESSMENT_STATE_SUBMITTED_LATE:
                case ASSESSMENT_STATE_DRAFT_SAVED:
                case ASSESSMENT_STATE_MISSED:
                case ASSESSMENT_STATE_NEW:
                    // Only the missed and past-due states get the warning styling. The other
                    // states in this group show the same due detail in the default color.
                    if (state == AssessmentAttribute.State.ASSESSMENT_STATE_MISSED ||
                            state == AssessmentAttribute.State.ASSESSMENT_STATE_PAST_DUE) {
                        showWarning();
                    }
                    detailString = AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, timeString);
                    detailView.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, dateString));
                    break;
                default:
                    // Title and detail are swapped here, and the empty detailString makes
                    // bindSectionView hide the detail line and center the icon.
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, timeString);
                    titleView.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_detail_due_date_due, dateString));
                    detailString = "";
                    break;
            }

            bindSectionView(view, R.drawable.bbassessment_detail_section_due_date, title, detailString);

            // The id is set only when the row is clickable. onClick matches DUE to open content
            // settings.
            if (clickable) {
                view.setId(DetailItemType.DUE.value());
                view.setOnClickListener(this);
            }
        }
    }

    public final void addDetailItem(DetailItem detailItem, List<ConfigureContentSettings> settingsList) {
        // A null item or an item with no type adds no row, so malformed entries are skipped
        // silently.
        if (detailItem == null || detailItem.getType() == null)
            return;

        DetailItemType type = detailItem.getType();
        boolean clickable = true;
        // The value 0 means no drawable was chosen, and the guard after the switch then skips
        // building a row.
        int resId = 0;
        String title = "";
        String detailText = "";

        switch (type) {
            case ATTEMPTS:
                resId = R.drawable.bbassessment_detail_section_attempts_left;
                int attemptLeft = ((AttemptsAttribute) detailItem.getAttribute()).getAvailableCount();
                // Integer.MAX_VALUE marks unlimited attempts. For example, 2 selects the plural
                // form for 2 and passes 2 as the format argument, while MAX_VALUE shows the
                // unlimited text instead.
                if (attemptLeft < Integer.MAX_VALUE) {
                    title = resources.getQuantityString(R.plurals.bbassessment_detail_attempt_available, attemptLeft, attemptLeft);
                } else {
                    title = AssessmentResUtil.getString(R.string.bbassessment_detail_unlimited_attempts);
                }
                clickable = isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_ATTEMPTS, settingsList);
                break;
            case MAXIMUM_POINTS:
                resId = R.drawable.bbassessment_max_point;
                double grade = ((GradeAttribute) detailItem.getAttribute()).getGrade();
                // The plural form is chosen from the grade truncated to an int, but the displayed
                // number is formatted from the double. A grade of 1.5 therefore picks the form for
                // 1 while showing the formatted 1.5.
                title = AssessmentResUtil.getQuantityString(R.plurals.bbassessment_detail_maximum_grade, (int) grade, NumberFormatUtil.formatScore(grade));
                // The row is clickable if either the editable or the non-editable max-points
                // option is available. The second lookup runs only when the first finds nothing.
                clickable = isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_EDITABLE, settingsList);
                if (!clickable) {
                    clickable = isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_MAX_POINTS_NON_EDITABLE, settingsList);
                }
                break;
            case TIMED_ASSESSMENT:
                resId = R.drawable.bbassessment_timed;
                TimedAttribute timedAttribute = (TimedAttribute) detailItem.getAttribute();
                title = AssessmentResUtil.getString(R.string.bbassessment_detail_timed, timedAttribute.getTimeLimited());
                clickable = false;
                // A detail line appears only for auto-submitted timed assessments. Otherwise the
                // row has a single line.
                if (timedAttribute.isAutoSubmitted()) {
                    detailText = AssessmentResUtil.getString(R.string.bbassessment_detail_timed_tip_auto_submit);
                }
                break;
            case VISIBLE_TO_STUDENTS:
                resId = R.drawable.bbassessment_visible;
                title = isOrganization ? AssessmentResUtil.getString(R.string.bbassessment_detail_visible_to_participant_organization) : AssessmentResUtil.getString(R.string.bbassessment_detail_visible_to_student);
                clickable = isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, settingsList);
                break;
            case NOT_AVAILABLE_TO_STUDENTS:
                resId = R.drawable.bbassessment_invisible;
                title = isOrganization ? AssessmentResUtil.getString(R.string.bbassessment_detail_not_available_to_participant_organization) : AssessmentResUtil.getString(R.string.bbassessment_detail_not_available_to_student);
                clickable = isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, settingsList);
                break;
            case HIDDEN_FROM_STUDENTS:
                resId = R.drawable.bbassessment_invisible;
                title = isOrganization ? AssessmentResUtil.getString(R.string.bbassessment_detail_invisible_to_participant_organization) : AssessmentResUtil.getString(R.string.bbassessment_detail_invisible_to_student);
                clickable = isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_VISIBILITY, settingsList);
                break;
            case LATE_SUBMISSIONS_ACCEPTED:
                resId = R.drawable.bbassessment_detail_section_late_submissions_accepted;
                title = AssessmentResUtil.getString(R.string.bbassessment_detail_late_submissions_accepted);
                clickable = false;
                break;
            case NO_LATE_SUBMISSIONS:
                resId = R.drawable.bbassessment_detail_section_late_submissions_accepted_no;
                title = AssessmentResUtil.getString(R.string.bbassessment_detail_no_late_submissions);
                clickable = false;
                break;
            case FORCE_COMPLETED:
                resId = R.drawable.bbassessment_detail_section_forced_completion;
                title = AssessmentResUtil.getString(R.string.bbassessment_detail_forced_completion);
                detailText = AssessmentResUtil.getString(R.string.bbassessment_detail_tap_for_more_detail);
                clickable = true;
                break;
            case LEARNED_OUTCOMES:
                resId = R.drawable.bbassessment_detail_section_learned_outcomes;
                learnedOutcomesAttribute = (LearnedOutcomesAttribute) detailItem.getAttribute();
                // Null outcomes count as zero, so the plural form for 0 is shown instead of
                // failing.
                int count = (learnedOutcomesAttribute.getOutcomes() == null) ? 0 : learnedOutcomesAttribute.getOutcomes().size();
                title = resources.getQuantityString(R.plurals.bbassessment_detail_learned_outcome, count, count);
                detailText = AssessmentResUtil.getString(R.string.bbassessment_detail_tap_for_more_detail);
                clickable = true;
                break;
            case GRADING_CRITERIA:
                resId = R.drawable.bbassessment_detail_section_criteria;
                gradingCriteriaAttribute = (GradingCriteriaAttribute) detailItem.getAttribute();
                title = AssessmentResUtil.getString(R.string.bbassessment_detail_grading_criteria);
                detailText = AssessmentResUtil.getString(R.string.bbassessment_detail_tap_for_more_detail);
                clickable = true;
                break;
            case ACCESS_CODE_REQUIRED:
                resId = R.drawable.bbassessment_detail_access_code_required;
                title = AssessmentResUtil.getString(R.string.bbassessment_detail_access_code_required_title);
                clickable = false;
                break;
            // Every type not named above, including DUE, is treated as a due item. Its attribute
            // must therefore be a DueAttribute, or the cast fails. The early return is needed
            // because addDueSection builds and binds its own row.
            default:
                clickable = isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE, settingsList);
                addDueSection((DueAttribute) detailItem.getAttribute(), clickable);
                return;
        }

        if (resId > 0) {
            View v = addSectionView();
            // The id is set even on rows that are not clickable. onClick relies on it to tell row
            // types apart.
            v.setId(detailItem.getType().value());
            if (clickable) {
                v.setOnClickListener(this);
            }
            bindSectionView(v, resId, title, detailText);

            // Only the timed row's detail line is forced to the regular style here. The other rows
            // keep the layout's default detail style.
            if (detailItem.getType() == DetailItemType.TIMED_ASSESSMENT) {
                BbKitTextView detail = (BbKitTextView) v.findViewById(R.id.detail);
                detail.setFontStyle(BbKitFontStyle.REGULAR);
            }
        }
    }

    /**
     * Verify the availability of an checked item in CS settings view
     * @param settingsEnum An enum value from SettingsGroupOptions
     * @param settingsList the content settings list
     * @return true means available, otherwise not available
     */
    public final boolean isSettingAvailable(ConfigureContentSettings.SettingsGroupOptions settingsEnum, List<ConfigureContentSettings> settingsList) {
        // The result is false for students, a null list or an empty list. Otherwise the loop stops
        // at the first settings entry that reports the option as available.
        boolean isAvailable = false;

        if (CommonUtil.isStudent() || settingsList == null) {
            return isAvailable;
        }

        // If isGroupOptionAvailable throws, the stack trace is printed and the value so far is
        // returned. That value is false, because the loop breaks as soon as it becomes true.
        try {
            for (ConfigureContentSettings optionItem : settingsList) {
                isAvailable = optionItem.isGroupOptionAvailable(settingsEnum);
                if (isAvailable) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    public final void showWarning() {
        // showWarning marks the icon as a warning and turns the detail text red. It acts on the
        // fields set by addDueSection, so it affects only the current due row.
        final int alertColor = resources.getColor(R.color.bbkit_ax_red);
        iconView.setWarning(true);
        detailView.setTextColor(alertColor);
    }

    /**
     * The layout depends on whether a detail line exists. With detail text, the icon gets a top
     * margin to line up with the title. Without it, the detail view is hidden, the vertical
     * padding is made symmetric and the icon is centered vertically.
     */
    public final void bindSectionView(View viewGroup, @DrawableRes int iconResId, String title, String detailText) {
        BbKitTextView titleTextView = (BbKitTextView) viewGroup.findViewById(R.id.title);
        BbKitTextView detailTextView = (BbKitTextView) viewGroup.findViewById(R.id.detail);
        ImageView iconImageView = (ImageView) viewGroup.findViewById(R.id.icon);
        // Set Icon
        iconImageView.setImageResource(iconResId);
        // Set Title
        titleTextView.setText(title);

        if (!StringUtil.isEmpty(detailText)) {
            // Show the detail line
            detailTextView.setVisibility(View.VISIBLE);
            detailTextView.setText(detailText);
            int marginTop = viewGroup.getResources().getDimensionPixelOffset(R.dimen.bbassessment_icon_margin_top);

            AssessmentUiUtil.setTopMargin(iconImageView, marginTop);
        } else {
            // Format normal item, such as scores, attempts, etc
            detailTextView.setVisibility(View.GONE);
            int padding = viewGroup.getResources().getDimensionPixelOffset(R.dimen.bbassessment_detail_section_view_padding_vertical);
            viewGroup.setPadding(viewGroup.getPaddingLeft(), padding, viewGroup.getPaddingRight(), padding);
            // This cast requires the icon's parent in the section layout to be a RelativeLayout.
            // CENTER_VERTICAL only has an effect there.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconImageView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconImageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Routing compares the view id with DetailItemType values, which addDetailItem and
        // addDueSection assign. Ids with no matching branch are ignored.
        if (v.getId() == DetailItemType.FORCE_COMPLETED.value()) {
            if (dialog == null) {
                // The tag must match the one looked up in onRestoreFromSaveInstanceState, so that
                // a dialog surviving recreation can be found again.
                final AssessmentCustomDialog.Builder builder = new AssessmentCustomDialog.Builder(fragment, "DIALOG_DETAIL_FORCE_COMPLETE", null);
                dialog = builder.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_forced_completion_dialog_title))
                        .setMsg(AssessmentResUtil.getString(R.string.bbassessment_detail_forced_completion_dialog_body))
                        .setPrimaryButton(R.string.bbassessment_detail_forced_completion_dialog_close)
                        .setDefaultListener(true)
                        .build();
            }
            dialog.show();

        } else if (v.getId() == DetailItemType.GRADING_CRITERIA.value()) {
            // This uses the attribute stored when the grading-criteria row was built.
            fragment.startCriteriaComponent(gradingCriteriaAttribute.getCriteriaId());

        } else if (v.getId() == DetailItemType.LEARNED_OUTCOMES.value()) {
            fragment.startLearnedOutcomeComponent(learnedOutcomesAttribute.getOutcomes());

        } else if ((v.getId() == DetailItemType.DUE.value()) || (v.getId() == DetailItemType.ATTEMPTS.value()) ||
                (v.getId() == DetailItemType.MAXIMUM_POINTS.value()) || (v.getId() == DetailItemType.VISIBLE_TO_STUDENTS.value()) ||
                (v.getId() == DetailItemType.NOT_AVAILABLE_TO_STUDENTS.value()) || (v.getId() == DetailItemType.HIDDEN_FROM_STUDENTS.value())) {
            fragment.startContentSettingsComponent();
        }
    }

    /**
     * Reattaches the force-completion dialog found in the fragment manager
     * @param state The saved instance
     */
    public void onRestoreFromSaveInstanceState(Bundle state){
        // After recreation the framework may still hold the dialog fragment. Here it is found by
        // tag and rebound to the current fragment, and its own listener is set again so its
        // buttons work.
        Fragment currentFrag = fragment.getFragmentManager().findFragmentByTag("DIALOG_DETAIL_FORCE_COMPLETE");
        if (currentFrag != null) {
            dialog = (AssessmentCustomDialog)currentFrag;
            dialog.reset(fragment, "DIALOG_DETAIL_FORCE_COMPLETE", null);
            dialog.setAlertDialogListener(dialog);
        }
    }

    /**
     * Build the section view
     * @param list DetailItem list
     */
    public void setSectionView(List<DetailItem> list, List<ConfigureContentSettings> settingsList) {
        // Clearing first lets repeated calls rebuild the section from scratch. When the list has
        // no items, the container is left empty.
        sectionContainer.removeAllViews();
        if (CollectionUtil.isNotEmpty(list)) {
            // Items are added in list order, and addDetailItem skips null or untyped entries, so
            // they do not stop the loop.
            for (DetailItem detailItem : list) {
                addDetailItem(detailItem, settingsList);
            }
        }
    }
}
