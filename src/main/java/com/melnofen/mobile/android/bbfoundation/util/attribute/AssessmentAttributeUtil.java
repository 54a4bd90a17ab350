/*
 * Builds the one-line subtitle for an assessment item from its state, due date, attempt counts,
 * submission time and the user's role, in a display form and in an AX form. Both public subtitle
 * methods feed the same buildSubtitle logic and differ only in the pair of DateFormatter objects
 * they pass in. One formatter renders due dates and the other renders submitted times, so each
 * branch picks its wording and leaves date rendering to the formatter. getAttemptText and
 * getLastSubmittedText are the fallbacks for when no due date applies, and they use the
 * submitted-date formatter.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Contains utilities for assisting in the display of AssessmentAttribute data. Much of this functionality is used by
 * UI items.
 * NOTE: Be very careful when changing this class, as this affects both UX and AX text display for the main UI
 */
public class AssessmentAttributeUtil extends ContentAttributeUtil {
    /**
     * Formats a date into a string resource
     * String is constructed using
     * getResources().getString(R.string.resource, dateTimeFormat(time, resources)
     *
     * @param time      epoch time
     * @param resources context resource
     * @param resource  resource identifier
     * @param forAx     true if ax format is to be used
     * @return the string value of the date
     */
    public static String formatDateWithResource(long time, Resources resources, @StringRes int resource, boolean forAx) {
        // Passes isToday as false, so the display form always gets the plain date string; for the
        // AX form the flag has no effect.
        return formatDateTimeWithResource(time, resources, resource, forAx, false);
    }

    /**
     * Renders the time first and then passes it as the single format argument to the string
     * resource, so the resource must hold exactly one placeholder.
     */
    public static String formatDateTimeWithResource(long time, Resources resources, @StringRes int resource,
                                                     boolean forAx, boolean isToday) {
        // When forAx is true the isToday flag is ignored, because only getDateTimeString takes it.
        return resources.getString(resource, forAx ? ContentAttributeUtil.getDateTimeStringForAx(time, resources) :
                ContentAttributeUtil.getDateTimeString(time, resources, isToday));
    }

    /**
     * Helper function to extract the attempt text for an assessment attribute
     */
    @VisibleForTesting
    public static String getAttemptText(AssessmentAttribute assessmentAttribute, Resources resources, @NonNull DateFormatter dateFormatter) {
        // Unlimited attempts take priority over every count, so getLeftAttemptCount is not read in
        // that case.
        if (assessmentAttribute.isUnlimitedAttemptCount()) {
            return resources.getString(R.string.bbfoundation_assessment_attribute_util_unlimited_attempt);
        } else {
            Integer attemptsLeft = assessmentAttribute.getLeftAttemptCount();
            // A count is shown only while attempts remain and submitting is allowed; for example 2
            // left with submit allowed yields the plural resource for quantity 2, formatted with
            // 2. With 0 left or submit blocked, the text falls back to the last submitted time.
            if (attemptsLeft > 0 && assessmentAttribute.isAllowSubmit()) {
                return resources.getQuantityString(
                        R.plurals.bbfoundation_assessment_attribute_util_label_attempt_left,
                        attemptsLeft, attemptsLeft);
            } else {
                // The result can be null here when no submission time is recorded.
                return getLastSubmittedText(assessmentAttribute,resources,dateFormatter);
            }
        }
    }

    /**
     * Helper function to retrieve the last submitted time for the attribute
     */
    @VisibleForTesting
    public static String getLastSubmittedText(AssessmentAttribute assessmentAttribute, Resources resources, DateFormatter dateFormatter) {
        // Returns null rather than an empty string when there is no submission, so callers must
        // handle null.
        Long lastSubmittedTime = assessmentAttribute.getLastSubmittedTime();
        if (lastSubmittedTime == null) {
            return null;
        }

        return dateFormatter.format(lastSubmittedTime, resources);
    }

    /**
     * Static utility used to retrieve and build the description subtitle in accordance with Assessment Attributes
     *
     * @param assessmentAttribute Assessment Object
     * @param resources           Resource Object
     * @return The description of the attribute's state.
     */
    public static String getAssessmentAttributeSubtitle(@NonNull AssessmentAttribute assessmentAttribute, @NonNull Resources resources) {
           // The display form pairs DueDateFormatter with SubmittedDateFormatter, so submitted
           // times are rendered with isToday set to true.
           return buildSubtitle(assessmentAttribute,resources,new DueDateFormatter(), new SubmittedDateFormatter());
    }

    /**
     * The AX form pairs the two AX formatters, which both render through getDateTimeStringForAx.
     */
    public static String getAssessmentAttributeSubtitleForAx(@NonNull AssessmentAttribute assessmentAttribute, @NonNull Resources resources) {
         return buildSubtitle(assessmentAttribute,resources,new AxDueDateFormatter(), new AxSubmittedDateFormatter());
    }

    @Nullable
    @VisibleForTesting
    public static String getStringByAssessmentState(AssessmentAttribute.State state,Resources resources){
        // -1 marks "no label", because states outside these four cases leave it unchanged.
        int stringId = -1 ;
        switch (state) {
            case ASSESSMENT_STATE_PAST_DUE:
                stringId = R.string.bbfoundation_assessment_attribute_util_label_over_due;
                break;
            case ASSESSMENT_STATE_MISSED:
                stringId = R.string.bbfoundation_assessment_attribute_util_label_missed;
                break;
            case ASSESSMENT_STATE_DRAFT_SAVED:
                stringId = R.string.bbfoundation_assessment_attribute_util_label_draft_saved;
                break;
            case ASSESSMENT_STATE_SUBMITTED_LATE:
                stringId = R.string.bbfoundation_assessment_attribute_util_label_submitted_late;
                break;
            default:
                break;
        }
        // Returns an empty string, not null, for unlabeled states such as NEW, which lets
        // buildSubtitle skip the " - " separator.
        return stringId == -1 ? "" : resources.getString(stringId);
    }

    @Nullable
    @VisibleForTesting
    public static String buildSubtitle(@NonNull AssessmentAttribute assessmentAttribute, @NonNull Resources resources, @NonNull DateFormatter dueDateFormatter, @NonNull DateFormatter submittedDateFormatter){
        // Every branch appends to this builder, so a state with no matching case returns "" and
        // not null.
        StringBuilder builder = new StringBuilder();
        // PAST_DUE, MISSED, DRAFT_SAVED and NEW share one path: an optional state label followed
        // by the due date, or by the attempt text when there is no due date.
        switch (assessmentAttribute.getState()) {
            case ASSESSMENT_STATE_PAST_DUE:
            case ASSESSMENT_STATE_MISSED:
            case ASSESSMENT_STATE_DRAFT_SAVED:
            case ASSESSMENT_STATE_NEW:
                String stateString = getStringByAssessmentState(assessmentAttribute.getState(),resources);
                builder.append(stateString);
                Long dueDate = assessmentAttribute.getDueDate();
                // A due date wins over attempt text. For NEW with a due date, the label is "", so
                // no separator is added and only the formatted due date appears.
                if (dueDate != null) {
                    if (! StringUtil.isEmpty(stateString)){
                        builder.append(" - ");
                    }
                    String dateString = dueDateFormatter.format(dueDate,resources);
                    builder.append(dateString);
                }
                else if (assessmentAttribute.getRole()!= UserProfile.Role.Instructor){
                    String attemptsString = getAttemptText(assessmentAttribute, resources,submittedDateFormatter);
                    if (! StringUtil.isEmpty(attemptsString)){
                        if (! StringUtil.isEmpty(stateString)){
                            builder.append(" - ");
                        }
                        builder.append(attemptsString);
                    }
                }
                break;
            case ASSESSMENT_STATE_DEFAULT:
                // In the default state an instructor sees only the due date, or nothing when it is
                // unset.
                if (assessmentAttribute.getRole() == UserProfile.Role.Instructor){
                    if (assessmentAttribute.getDueDate() != null) {
                        builder.append(dueDateFormatter.format(assessmentAttribute.getDueDate(), resources));
                    }

                } else {
                    // For other roles the fallback order is: attempt text once an attempt exists,
                    // then the due date, then the attempt allowance.
                    if (assessmentAttribute.getAttemptNumber() != null && assessmentAttribute.getAttemptNumber() > 0) {
                        builder.append(getAttemptText(assessmentAttribute, resources, submittedDateFormatter));
                    }
                    else if (assessmentAttribute.getDueDate() != null) {
                        builder.append(dueDateFormatter.format(assessmentAttribute.getDueDate(), resources));
                    }
                    else {
                        // This repeats the allowance wording of getAttemptText, but it runs only
                        // when no attempt has been made and no due date exists.
                        if (assessmentAttribute.isUnlimitedAttemptCount()) {
                            builder.append(resources.getString(R.string.bbfoundation_assessment_attribute_util_unlimited_attempt));
                        } else {
                            Integer attemptsLeft = assessmentAttribute.getLeftAttemptCount();

                            // Unlike getAttemptText, this ignores isAllowSubmit and also shows a
                            // count of zero; a negative count appends nothing.
                            if (attemptsLeft >= 0) {
                                builder.append(resources.getQuantityString(R.plurals.bbfoundation_assessment_attribute_util_label_attempt_left, attemptsLeft, attemptsLeft));
                            }
                        }
                    }
                }
                break;
            case ASSESSMENT_STATE_SUBMITTED:
                //display last submitted date
                String lastSubmittedText = getAttemptText(assessmentAttribute, resources, submittedDateFormatter);
                // Only non-empty attempt or submission text is appended, so a submitted assessment
                // with no data yields "".
                if (!StringUtil.isEmpty(lastSubmittedText)) {
                    builder.append(lastSubmittedText);
                }
                break;
            case ASSESSMENT_STATE_SUBMITTED_LATE:
                //display submitted late with last submitted date
                builder.append(resources.getString(R.string.bbfoundation_assessment_attribute_util_label_submitted_late));
                lastSubmittedText = getAttemptText(assessmentAttribute, resources,submittedDateFormatter);
                if (!StringUtil.isEmpty(lastSubmittedText)) {
                    builder.append(" - ").append(lastSubmittedText);
                }
                break;
            default:
                break;
        }
        return builder.toString();
    }

    /**
     * Lets buildSubtitle render due and submitted dates without knowing whether the display or AX
     * form is wanted.
     */
    static public interface DateFormatter{
         String format(long date,Resources resources);
    }

    /**
     * Due date in display form, rendered without the isToday flag.
     */
    static public class DueDateFormatter implements DateFormatter{
       @Override
       public String format(long date,Resources resources){
           return formatDateWithResource(date, resources, R.string.bbfoundation_attribute_util_due_date, false);
       }
    }

    static public class AxDueDateFormatter implements DateFormatter{
        @Override
        public String format(long date,Resources resources){
            return formatDateWithResource(date, resources, R.string.bbfoundation_attribute_util_due_date, true);
        }
    }

    /**
     * Submitted time in display form; it calls formatDateTimeWithResource with isToday true.
     */
    static public class SubmittedDateFormatter implements DateFormatter{
        @Override
        public String format(long date,Resources resources){
            return formatDateTimeWithResource(date, resources, R.string.bbfoundation_assessment_attribute_util_label_submitted, false, true);
        }
    }

    /**
     * Submitted time in AX form; the flag formatDateWithResource passes is unused on the AX path.
     */
    static public class AxSubmittedDateFormatter implements DateFormatter{
        @Override
        public String format(long date,Resources resources){
            return formatDateWithResource(date, resources, R.string.bbfoundation_assessment_attribute_util_label_submitted, true);
        }
    }
}
