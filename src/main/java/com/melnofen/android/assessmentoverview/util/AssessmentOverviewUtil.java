/*
 * Provides static helpers for the assessment overview screens: resource lookups through the
 * application instance, mappings from status to text, filling of list rows and the grade header,
 * and navigation to the detail and grading components. fillListItem does most of the work. It
 * builds the row's secondary text from attempt and date strings, and asks getSubmissionStateSpans
 * for styled late/override variants that it hands to the row view. startGrading collects
 * submission and owner ids and passes them to openGradingScreen, which encodes them into a modal
 * component URI. The resource helpers reach resources through getAppContext, which throws
 * IllegalStateException when no BbAppKitApplication instance exists.
 */
package com.melnofen.android.assessmentoverview.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AdapterData;
import com.melnofen.android.assessmentoverview.base.InitParameter;
import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.data.SubmissionState;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckListItemView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.android.protocols.AssessmentDetail;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no instance state; every member is static and reads resources from the current application
 * instance each time it is called.
 */
public class AssessmentOverviewUtil {
    /**
     * Request code passed to the navigator when the modal grading screen opens, so the caller's
     * result handling can tell the grading result apart from other results.
     */
    public static final int REQUEST_GRADING = 0x00009801;

    /**
     * Returns null unless the state bitmask has LATE or OVERRIDE set; otherwise returns two
     * helpers over the same display string. Index 0 colours late text red and override text dark
     * grey, and index 1 colours the same ranges white. fillListItem passes both to the row's
     * setSecondaryText. attemptStr and modifyDateTime must be the same strings already formatted
     * by the caller, because each set call is given one of these substrings to style.
     */
    public static BbKitTextSpanHelper[] getSubmissionStateSpans(SubmissionItem submissionItem, String attemptStr, String modifyDateTime, boolean bTablet, boolean isGraded) {
        BbKitTextSpanHelper[] result = null;

        // Tablet and phone use different format resources; format1 takes attempt, date and state,
        // and format2 takes a leading text and a trailing state text.
        int format1 = bTablet ? R.string.bbassessment_overview_attempt_date_format : R.string.bbassessment_overview_attempt_date_format_phone;
        int format2 = bTablet ? R.string.bbassessment_overview_override_date_format : R.string.bbassessment_overview_override_date_format_phone;

        boolean isLate = hasState(submissionItem.getState(), SubmissionState.LATE);
        boolean isOverride = hasState(submissionItem.getState(), SubmissionState.OVERRIDE);

        BbKitTextSpanHelper toUnherlineHelper = null, toHighlightHelper = null;
        if (isLate || isOverride) {
            String stateStr1 = "", stateStr2 = "",stateStr3 = "", displayStr;

            // With append true the state label is wrapped by the state format resource; labels
            // stay empty for states not present.
            if(isLate) stateStr1 = getSubmissionStateStr(SubmissionState.LATE, true);

            if(isOverride) stateStr2 = getSubmissionStateStr(SubmissionState.OVERRIDE, true);

            // The late branch builds stateStr3 first, then appends the override label through
            // format2 when both states apply, so on that path displayStr starts with stateStr3.
            if(isLate){

                // A late item with no modify date keeps only the attempt and the late label,
                // reusing format2 as a two-slot format.
                if(StringUtil.isEmpty(modifyDateTime))
                    stateStr3 = getString(format2, attemptStr, stateStr1);
                else{

                    // Graded late items use a separate format whose argument order is attempt,
                    // late label, then date, unlike format1's attempt, date, label.
                    if(isGraded)
                        stateStr3 = getString(bTablet ? R.string.bbassessment_overview_attempt_date_format_graded
                                        : R.string.bbassessment_overview_attempt_date_format_phone_graded,
                                attemptStr, stateStr1, modifyDateTime);
                    else
                        stateStr3 = getString(format1, attemptStr, modifyDateTime, stateStr1);

                }

                if(isOverride)
                    displayStr = getString(format2, stateStr3, stateStr2);
                else
                    displayStr = stateStr3;


            }else{

                // Override-only path: one format1 call with the override label in the state slot,
                // giving the same layout fillListItem uses with an empty state.
                displayStr = getString(format1, attemptStr, modifyDateTime, stateStr2);

            }

            toUnherlineHelper = new BbKitTextSpanHelper(getAppContext(), displayStr);
            toHighlightHelper = new BbKitTextSpanHelper(getAppContext(), displayStr);

            if(isLate){

                // When graded, only the attempt text and the late label turn red, so the date
                // keeps its normal colour; when not graded the whole stateStr3, date included,
                // turns red.
                if(isGraded) {

                    toUnherlineHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_ax_red), attemptStr);
                    toHighlightHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_white), attemptStr);

                    toUnherlineHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_ax_red), stateStr1);
                    toHighlightHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_white), stateStr1);

                }else{

                    toUnherlineHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_ax_red), stateStr3);
                    toHighlightHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_white), stateStr3);

                }

            }

            if(isOverride){
                // The override label is styled in both the late and non-late cases, in semi-bold
                // italic.
                toUnherlineHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, getResources().getColor(R.color.bbkit_dark_grey), stateStr2);
                toHighlightHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, getResources().getColor(R.color.bbkit_white), stateStr2);
            }

            // For a late and overridden item on a tablet, the single character at
            // stateStr3.length() + 1 is recoloured. For example, if stateStr3 is 20 characters
            // long, the range is 21 to 22 in displayStr. This check asks DeviceUtil again instead
            // of using bTablet.
            if(DeviceUtil.isTablet(getAppContext()) && isLate && isOverride){
                int startIndex = stateStr3.length() + 1;
                toUnherlineHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_dark_grey), startIndex, startIndex + 1);
                toHighlightHelper.set(BbKitFontStyle.REGULAR, getResources().getColor(R.color.bbkit_white), startIndex, startIndex + 1);
            }

        }

        // Both helpers are created together, so checking one is enough to decide between returning
        // the pair and returning null.
        if(toUnherlineHelper != null)
            result = new BbKitTextSpanHelper[]{toUnherlineHelper, toHighlightHelper};

        return result;
    }

    /**
     * Opens the assessment detail component pushed on the current stack, in view-only mode.
     * submissionId is passed as the coursework id. getString(String) turns null course id, id or
     * title into empty strings so that every URI parameter has a value.
     */
    public static void startAssessmentDetail(FragmentActivity activity, InitParameter parameter, String submissionId) {
        AssessmentDetail protocol = Protocol.obtain(AssessmentDetail.class);
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain(protocol.name())
                .parameter(protocol.parameter().ONLY_VIEW_DETAIL, String.valueOf(true))
                .parameter(protocol.parameter().COURSE_ID, getString(parameter.getCourseId()))
                .parameter(protocol.parameter().COURSEWORK_ID, getString(submissionId))
                .parameter(protocol.parameter().COURSE_WORK_NAME, getString(parameter.getTitle()))
                .parameter(protocol.parameter().IS_ORGANIZATION, String.valueOf(parameter.isOrigination()))
                .build();

        String uri = ComponentURI.obtain(false).append(pathSegment, Component.Mode.PUSHED).build();
        AppKit.getInstance().getNavigator().open(activity, uri);
    }

    /**
     * Always returns an enabled, interactive item. With isOverrideGrade false both primary and
     * secondary infos are set even when the text is empty or null. With it true, an empty text
     * leaves out its info entirely, so the row shows no placeholder line.
     */
    public static BbKitListItemData createListItemData(String primaryText,
                                                       final String secondaryText,
                                                       boolean isOverrideGrade) {
        BbKitListItemData listItemData = new BbKitListItemData<>();
        listItemData.setEnable(true);
        listItemData.setInteractive(true);

        if (!(isOverrideGrade && StringUtil.isEmpty(primaryText))) {
            ContentInfoData primaryInfo = new ContentInfoData();
            primaryInfo.setDisplayString(primaryText);
            listItemData.setPrimaryInfo(primaryInfo);
        }

        if (!isOverrideGrade || !StringUtil.isEmpty(secondaryText)) {
            ContentInfoData secondaryInfo = new ContentInfoData();
            secondaryInfo.setDisplayString(secondaryText);
            listItemData.setSecondaryInfo(secondaryInfo);
        }
        return listItemData;
    }

    /**
     * The timestamp is formatted before the status is checked, so a date string is always built.
     * Only GRADED, POSTED and NEEDS_GRADING produce text; null or any other status returns an
     * empty string.
     */
    public static String getGradeStatusDateText(GradeStatus gradeStatus, long timestamp) {
        String dataStr = DateFormatUtil.getDateTimeStringFromDate(new Date(timestamp), getResources());
        String result = "";

        if (gradeStatus != null) {
            switch (gradeStatus) {
                case GRADED:
                    result = getString(R.string.bbassessment_overview_graded_date, dataStr);
                    break;
                case POSTED:
                    result = getString(R.string.bbassessment_overview_posted_date, dataStr);
                    break;
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_submitted_date, dataStr);
                    break;
            }
        }
        return result;
    }

    /**
     * Null or empty list returns "". Otherwise every element is appended followed by sep, and the
     * final character is dropped. For example, ["s1","s3"] with "," gives "s1,s3," and then
     * "s1,s3". startGrading passes ",". A null element is appended as the text "null".
     */
    public static String joinWithSeparator(List<String> list, String sep){
        if(CollectionUtil.isEmpty(list))
            return "";

        StringBuffer sb = new StringBuffer();

        for(String str : list){
            sb.append(str).append(sep);
        }

        return sb.substring(0, sb.length() - 1).toString();
    }

    /**
     * Opens the grading component modally with REQUEST_GRADING. The string arguments map by
     * position: the first goes to content_id, the second to submission_ids, the third to user_ids.
     * index selects the starting entry. gradeStatus must be non-null because its value() is read
     * directly.
     */
    public static void openGradingScreen(FragmentActivity activity, InitParameter argument, String submissionIds, String ownerIds, String selectedItemSubmissionIds, final int index, GradeStatus gradeStatus) {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("assessment_grading")
                .parameter("is_organization", String.valueOf(argument.isOrigination()))
                .parameter("course_id", getString(argument.getCourseId()))
                .parameter("content_id", getString(submissionIds))
                .parameter("submission_ids", getString(ownerIds))
                .parameter("submission_index", String.valueOf(index))
                .parameter("title", getString(argument.getTitle()))
                .parameter("user_ids", getString(selectedItemSubmissionIds))
                .parameter("grade_status", String.valueOf(gradeStatus.value()))
                .build();
        String uri = ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
        AppKit.getInstance().getNavigator().open(activity, uri, REQUEST_GRADING);
    }

    /**
     * Does nothing when the header or the grade is null, but assessmentOverview itself is
     * dereferenced before that check.
     */
    public static void fillGradeHeader(BbAssessmentCompositeGradeHeader discussionCompositeGradeHeader, AssessmentOverview assessmentOverview){
        AssessmentGrade idbGrade = assessmentOverview.getAssessmentGrade();
        if(discussionCompositeGradeHeader == null || idbGrade == null)
            return;

        discussionCompositeGradeHeader.setGrade(idbGrade.getAverageGrade());
        int overrideGradeCount = idbGrade.getGradedSubmissionCount();
        int submittedCount = idbGrade.getTotalSubmissionCount();
        // Graded ratio is truncated, not rounded, to three decimals. For example, 2 graded of 3
        // gives 0.6666…, then 666, then 0.666. A total of 0 yields 0 instead of dividing by zero.
        double percentage = submittedCount == 0 ? 0 : overrideGradeCount * 1.0 / submittedCount;
        percentage = (int)(percentage * 1000) * 1.0 / 1000;
        // Integer.MAX_VALUE in either count is shown as 0.
        int actionedCount = idbGrade.getSubmittedCount() == Integer.MAX_VALUE ? 0 : idbGrade.getSubmittedCount();
        int notActionedCount = idbGrade.getTotalCount() == Integer.MAX_VALUE ? 0 : idbGrade.getTotalCount();

        String countStr, submittedStr;
        // Tablet splits the count and the "have submitted" wording into two strings; phone folds
        // both into one format and passes an empty submitted string.
        if(DeviceUtil.isTablet(getAppContext())){
            countStr = getString(R.string.bbassessment_overview_header_count_of, actionedCount, notActionedCount);
            submittedStr = getString(R.string.bbassessment_overview_header_have_submitted);
        }else{
            countStr = getString(R.string.bbassessment_overview_header_count_of_submitted, actionedCount, notActionedCount);
            submittedStr = "";
        }
        discussionCompositeGradeHeader.setGradeAndSubmitedInfo(getString(R.string.bbassessment_overview_header_graded_percentage,
                NumberFormatUtil.shortPercentageStringFromNumber(percentage)), countStr, submittedStr);
        discussionCompositeGradeHeader.setTimestamp(idbGrade.getDueTimestamp());
    }

    /**
     * Returns silently for a null view or item, but adapterData must be non-null. Its grade status
     * decides the layout. NOT_YET_SUBMITTED gives an empty, disabled row without a grade pill or
     * feedback marker. Any other status gives attempt and date text plus the item's grade.
     */
    public static void fillListItem(BbAssessmentCheckListItemView listItemView, SubmissionItem submissionItem, AdapterData adapterData) {
        if (listItemView == null || submissionItem == null)
            return;

        UserProfile userProfile = submissionItem.getUserProfile();
        String studentName = userProfile == null ? "" : userProfile.getUserName();

        String primaryText, secondaryText;
        boolean isActioned = true;

        GradeStatus gradeStatus = adapterData.getGradeStatus();

        primaryText = studentName;
        BbKitTextSpanHelper helper1 = null, helper2 = null;

        // Everything in this branch formats the attempt as number of total and, when available, a
        // status-specific date.
        if (gradeStatus != GradeStatus.NOT_YET_SUBMITTED) {
            int attempt = submissionItem.getAttemptNumber();
            String attemptStr = getString(R.string.bbassessment_overview_attempt_number_of, attempt, submissionItem.getTotalAttemptCount());

            String modifyDateText = "";
            // Long.MAX_VALUE marks a missing modify time, which leaves the date text empty.
            if(submissionItem.getModifyTimestamp() != Long.MAX_VALUE)
                modifyDateText = getGradeStatusDateText(gradeStatus, submissionItem.getModifyTimestamp());

            boolean bTablet = DeviceUtil.isTablet(getAppContext());

            int format1 = bTablet ? R.string.bbassessment_overview_attempt_date_format : R.string.bbassessment_overview_attempt_date_format_phone;
            int format2 = bTablet ? R.string.bbassessment_overview_override_date_format : R.string.bbassessment_overview_override_date_format_phone;

            // Items with a submission id get plain attempt text, possibly replaced later by the
            // styled late/override spans. Items without one are described as overrides, with an
            // applied date when known.
            if(!StringUtil.isEmpty(submissionItem.getSubmissionId())){

                if(StringUtil.isEmpty(modifyDateText))
                    secondaryText = attemptStr;
                else
                    secondaryText = getString(format1, attemptStr, modifyDateText, "");

                // GRADED and POSTED both count as graded here, selecting the graded late format
                // and the narrower red styling.
                BbKitTextSpanHelper[] helpers = getSubmissionStateSpans(submissionItem, attemptStr, modifyDateText, bTablet,
                    gradeStatus == GradeStatus.GRADED || gradeStatus == GradeStatus.POSTED);

                if(helpers != null){
                    helper1 = helpers[0];
                    helper2 = helpers[1];
                }


            }else{

                if(StringUtil.isEmpty(modifyDateText)){
                    secondaryText = getSubmissionStateStr(SubmissionState.OVERRIDE, false);
                }else{
                    String modifyStr = getString(R.string.bbassessment_overview_applied_date, modifyDateText);
                    secondaryText = getString(format2,
                            getSubmissionStateStr(SubmissionState.OVERRIDE, false), modifyStr);
                }

            }

        } else {

            secondaryText = "";
            isActioned = false;

        }

        // Primary text is left empty here and set later through setPrimaryText, which also
        // receives the EXEMPT flag; with isOverrideGrade false the secondary info is set even when
        // the text is empty.
        BbKitListItemData listItemData = createListItemData("", secondaryText, false);

        // Rows are not interactive regardless of status, overriding the interactive flag
        // createListItemData sets.
        listItemData.setInteractive(false);

        listItemData.setEnable(gradeStatus != GradeStatus.NOT_YET_SUBMITTED);
        AvatarGraphicalData avatarGraphicalData = new AvatarGraphicalData();
        // A missing profile gives a null avatar instead of skipping the graphical data.
        avatarGraphicalData.setAvatar(userProfile != null ? new Avatar(userProfile.initial, userProfile.avatarURLString) : null);
        listItemData.setPrimaryGraphicalData(avatarGraphicalData);

        if (gradeStatus != GradeStatus.NOT_YET_SUBMITTED) {
            GradePillGraphicalData gradePillGraphicalData = new GradePillGraphicalData();
            gradePillGraphicalData.setGrade(submissionItem.getGrade());
            listItemData.setSecondaryGraphicalData(gradePillGraphicalData);
        }

        listItemView.fillData(listItemData);
        TextView secondaryTextView = listItemView.getSecondaryTextView();

        // The colour state list is applied after fillData so it overrides whatever colour fillData
        // set.
        secondaryTextView.setTextColor(getResources().getColorStateList(R.color.bbassessment_overview_text_ghost_selector));

        listItemView.setFeedbackVisibility(isActioned && submissionItem.isHasComment());
        listItemView.setPrimaryText(primaryText, hasState(submissionItem.getState(), SubmissionState.EXEMPT));

        // The styled pair replaces the plain secondary text only when getSubmissionStateSpans
        // returned helpers, that is for late or overridden items with a submission id.
        if(helper1 != null && helper2 != null)
            listItemView.setSecondaryText(helper1.getSpannableString(), helper2.getSpannableString());

        // Visibility is decided from the text now in the view, after any span replacement, so an
        // empty line collapses instead of leaving a blank gap.
        secondaryTextView.setVisibility(StringUtil.isEmpty(secondaryTextView.getText().toString()) ? View.GONE : View.VISIBLE);

    }

    /**
     * Returns the process-wide application instance; throws when called before that instance is
     * available, which applies to every resource helper below.
     */
    public static Application getAppContext(){
        BbAppKitApplication app = BbAppKitApplication.getInstance();

        if(app == null){
            throw new IllegalStateException(AssessmentOverviewUtil.class.getCanonicalName() + "only can be invoked after Application created");
        }

        return app;
    }

    public static Resources getResources(){
        return getAppContext().getResources();
    }

    /**
     * Maps LATE, OVERRIDE and EXEMPT to labels; null or other states give "". With append true a
     * non-empty label is wrapped in the state format, and an empty one stays empty.
     */
    public static String getSubmissionStateStr(SubmissionState submissionState, boolean append){
        String result = "";

        if (submissionState != null) {
            switch (submissionState) {
                case LATE:
                    result = getString(R.string.bbassessment_overview_submission_state_late);
                    break;
                case OVERRIDE:
                    result = getString(R.string.bbassessment_overview_submission_state_override);
                    break;
                case EXEMPT:
                    result = getString(R.string.bbassessment_overview_submission_state_exempt);
                    break;
            }
        }

        if(append && !StringUtil.isEmpty(result))
            result = getString(R.string.bbassessment_overview_submission_state_format, result);

        return result;
    }

    /**
     * Changes only the width of existing layout params; a view that has no params yet is left
     * untouched.
     */
    public static void setWidth(View view, int width){

        ViewGroup.LayoutParams params = view.getLayoutParams();

        if(params != null){
            params.width = width;
            view.setLayoutParams(params);
        }

    }

    /**
     * Sums left offset plus horizontal translation from child up through each ancestor until the
     * direct child of parent. Translation is truncated to int at each level. For example, a child
     * at left 10 with translation 2.7 adds 12, and its container at left 30 inside parent adds 30,
     * for a total of 42. parent is expected to be an ancestor of child. A null child contributes
     * 0.
     */
    public static int getViewLeft(View child, View parent){
        if(child == null)
            return 0;

        if(child.getParent() == parent)
            return child.getLeft() + (int)child.getTranslationX();

        return child.getLeft() + (int)child.getTranslationX() + getViewLeft((View) child.getParent(), parent);
    }

    /**
     * True when every bit of the state's value is present in the setting mask, so several states
     * can be set at once, such as late and override together.
     */
    public static boolean hasState(int setting, SubmissionState state) {
        return ((setting & state.getValue()) == state.getValue());
    }

    /**
     * Each GradeStatus helper below maps the four statuses to its own resource group and returns
     * "" for null or any unlisted status.
     */
    public static String getSubmissionGroupEmptyDesc(GradeStatus gradeStatus) {
        String result = "";
        if (gradeStatus != null) {
            switch (gradeStatus) {
                case GRADED:
                    result = getString(R.string.bbassessment_overview_empty_page_desc_graded);
                    break;
                case POSTED:
                    result = getString(R.string.bbassessment_overview_empty_page_desc_posted);
                    break;
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_empty_page_desc_needs_grading);
                    break;
                case NOT_YET_SUBMITTED:
                    result = getString(R.string.bbassessment_overview_empty_page_desc_not_yet_submitted);
                    break;
            }
        }
        return result;
    }

    /**
     * Builds the item with override rules, so empty texts drop their info lines, and adds a large
     * left icon only when a non-zero drawable id is given.
     */
    public static BbKitListItemData getListItemData(String primaryText,
                                                    final String secondaryText,
                                                    @DrawableRes int iconLeftId) {
        BbKitListItemData listItemData = createListItemData(primaryText, secondaryText, true);

        if (iconLeftId != 0) {
            IconGraphicalData iconGraphicalData = new IconGraphicalData();
            iconGraphicalData.setIconResId(iconLeftId);
            iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
            listItemData.setPrimaryGraphicalData(iconGraphicalData);
        }
        return listItemData;
    }

    public static String getSubmissionGroupTitle(GradeStatus gradeStatus) {
        String result = "";
        if (gradeStatus != null) {
            switch (gradeStatus) {
                case GRADED:
                    result = getString(R.string.bbassessment_overview_graded_header_title);
                    break;
                case POSTED:
                    result = getString(R.string.bbassessment_overview_posted_header_title);
                    break;
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_needs_grading_header_title);
                    break;
                case NOT_YET_SUBMITTED:
                    result = getString(R.string.bbassessment_overview_not_yet_submitted_header_title);
                    break;
            }
        }
        return result;
    }

    public static String getGradeStatusTitle(GradeStatus gradeStatus) {
        String result = "";

        if (gradeStatus != null) {
            switch (gradeStatus) {
                case POSTED:
                    result = getString(R.string.bbassessment_overview_grade_status_posted);
                    break;
                case GRADED:
                    result = getString(R.string.bbassessment_overview_grade_status_graded);
                    break;
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_grade_status_needs_grading);
                    break;
                case NOT_YET_SUBMITTED:
                    result = getString(R.string.bbassessment_overview_grade_status_not_yet_submitted);
                    break;
            }
        }

        return result;
    }

    public static String getGradeStatusEmptyText(GradeStatus gradeStatus) {
        String result = "";
        if (gradeStatus != null) {
            switch (gradeStatus) {
                case GRADED:
                    result = getString(R.string.bbassessment_overview_graded_empty_text);
                    break;
                case POSTED:
                    result = getString(R.string.bbassessment_overview_posted_empty_text);
                    break;
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_needs_grading_empty_text);
                    break;
                case NOT_YET_SUBMITTED:
                    result = getString(R.string.bbassessment_overview_not_yet_submitted_empty_text);
                    break;
            }
        }
        return result;
    }

    /**
     * Only GRADED and NEEDS_GRADING have an action; POSTED and NOT_YET_SUBMITTED return "", which
     * callers can use to hide the action.
     */
    public static String getGradeStatusActionString(GradeStatus gradeStatus) {
        String result = "";
        if (gradeStatus != null) {
            switch (gradeStatus) {
                case GRADED:
                    result = getString(R.string.bbassessment_overview_button_post_grades);
                    break;
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_button_begin_grading);
                    break;
            }
        }
        return result;
    }

    @NonNull
    public static String getString(@StringRes int stringId) {
        return getResources().getString(stringId);
    }

    @NonNull
    public static String getString(@StringRes int stringId, Object... formatArgs) {
        return getResources().getString(stringId, formatArgs);
    }

    @NonNull
    public static String getQuantityString(@PluralsRes int pluralsId, int quantityId, Object... formatArgs) {
        return getResources().getQuantityString(pluralsId, quantityId, formatArgs);
    }

    /**
     * Null-to-empty conversion used throughout when building URI parameters and ids.
     */
    @NonNull
    public static String getString(String s) {
        return s == null ? "" : s;
    }

    public static String getSubmissionGroupEmptyTitle(GradeStatus gradeStatus) {
        String result = "";
        if (gradeStatus != null) {
            switch (gradeStatus) {
                case GRADED:
                    result = getString(R.string.bbassessment_overview_empty_page_title_graded);
                    break;
                case POSTED:
                    result = getString(R.string.bbassessment_overview_empty_page_title_posted);
                    break;
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_empty_page_title_needs_grading);
                    break;
                case NOT_YET_SUBMITTED:
                    result = getString(R.string.bbassessment_overview_empty_page_title_not_yet_submitted);
                    break;
            }
        }
        return result;
    }

    /**
     * Same mapping as getGradeStatusActionString: NEEDS_GRADING gives begin grading, GRADED gives
     * post grades, anything else gives "".
     */
    public static String getSubmissionBottomButton(GradeStatus gradeStatus) {
        String result = "";

        if (gradeStatus != null) {
            switch (gradeStatus) {
                case NEEDS_GRADING:
                    result = getString(R.string.bbassessment_overview_button_begin_grading);
                    break;
                case GRADED:
                    result = getString(R.string.bbassessment_overview_button_post_grades);
                    break;
            }
        }

        return result;
    }

    @ColorInt
    public static int getColor(@ColorRes int resId) {
        // A resource id of 0 yields color 0
        int result = 0;
        if (resId != 0) {
            result = getResources().getColor(resId);
        }
        return result;
    }

    /**
     * Uses the given context so theme attributes resolve against it, and falls back to the
     * application only when context is null; id 0 returns null without a lookup.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
            Drawable drawable = null;
        if(drawableId != 0){
            try {
                drawable = AppCompatResources.getDrawable(context != null ? context : getAppContext(), drawableId);
            } catch (Exception e) {
                // Unresolvable drawable: return null
            }
        }
        return drawable;
    }

    /**
     * Resource lookup for a dimension in whole pixels; an unknown id makes Resources throw.
     */
    public static int getDimensionPixelOffset(@DimenRes int resId){
        return getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Does nothing for a null or empty list. Otherwise it passes only items with a submission id,
     * in list order, with owner ids kept in the same order. The selected index is found within
     * that filtered list.
     */
    public static void startGrading(FragmentActivity activity, InitParameter argument, String submissionId, List<SubmissionItem> submissionItemList, SubmissionItem item, GradeStatus gradeStatus){
        List<String> subIds, ownerIds;

        if (CollectionUtil.isNotEmpty(submissionItemList)) {

            subIds = new ArrayList<>(submissionItemList.size());
            ownerIds = new ArrayList<>(submissionItemList.size());

            // Only items that have a submission are passed on to grading
            for (SubmissionItem itemTemp : submissionItemList) {

                if (StringUtil.isEmpty(itemTemp.getSubmissionId())) {
                    continue;
                }

                subIds.add(itemTemp.getSubmissionId());
                // A missing profile yields an empty owner id, so the two joined lists keep the
                // same number of entries.
                ownerIds.add(getString(itemTemp.getUserProfile() != null ? itemTemp.getUserProfile().getUserId() : ""));

            }

            // A null item or one not found, where indexOf gives -1, starts grading at index 0. For
            // example, items A(s1), B(no id) and C(s3) with C selected give subIds [s1, s3] and
            // index 1.
            int selectedIndex = Math.max(0, item == null ? 0 : subIds.indexOf(item.getSubmissionId()));

            AssessmentOverviewUtil.openGradingScreen(activity, argument,
                    submissionId,  joinWithSeparator(subIds, ","), joinWithSeparator(ownerIds, ","), selectedIndex, gradeStatus);

        }
    }

}
