/*
 * Builds a graded discussion thread subtitle from the thread's state, combining fixed labels with
 * due, comment or availability dates. Dates go through the inherited getDateTimeString and are
 * inserted into string resources. Overdue and missed threads add the due date after a connector
 * resource, and a late comment is shown as its comment time followed by the late label. A null
 * attribute and unlisted states yield an empty string.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class GradeDiscussionThreadAttributeUtil extends ContentAttributeUtil {

    /***
     * Get sub title text of grade discussion
     * @param gradedDiscussionThreadAttribute
     * @return String of subtitle
     */
    public static String getGradeDiscussionThreadSubTitle(GradedDiscussionThreadAttribute gradedDiscussionThreadAttribute, Resources resources) {
        // Every case appends to this builder, so the method returns "" rather than null when
        // nothing applies.
        StringBuilder stringBuilder = new StringBuilder("");

        if (gradedDiscussionThreadAttribute == null) {
            return stringBuilder.toString();
        }
        // String.format with no arguments still parses the resource as a format pattern, so a
        // literal percent sign in these labels must be written as %%.
        switch (gradedDiscussionThreadAttribute.getState()) {
            case NEW:
            case DEFAULT:
                // NEW and DEFAULT show only the due date, and nothing when it is unset.
                if (gradedDiscussionThreadAttribute.getDueDate() != null) {
                    long dueTime = gradedDiscussionThreadAttribute.getDueDate();
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_due_date),
                            getDateTimeString(dueTime, resources)));
                }
                break;
            case COMMENT_ADDED:
                if (gradedDiscussionThreadAttribute.getCommentedAt() != null) {
                    long commentTime = gradedDiscussionThreadAttribute.getCommentedAt();
                    String commit = resources.getString(R.string.bbfoundation_grade_discussion_attribute_comment_added,
                            getDateTimeString(commentTime, resources));
                    stringBuilder.append(commit);
                }
                break;
            // Yields the overdue label alone, or label, connector and due-date text when a due
            // date exists.
            case OVERDUE:
                stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_label_overdue)));
                if (gradedDiscussionThreadAttribute.getDueDate() != null) {
                    long dueTime = gradedDiscussionThreadAttribute.getDueDate();
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_connector)));
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_due_date),
                            getDateTimeString(dueTime, resources)));
                }
                break;
            // The comment time is followed by a single space and then the late label; without a
            // comment time only the late label appears and an error is logged.
            case COMMENT_LATE:
                if (gradedDiscussionThreadAttribute.getCommentedAt() != null) {
                    long commentTime = gradedDiscussionThreadAttribute.getCommentedAt();
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_grade_discussion_attribute_comment_added),
                            getDateTimeString(commentTime, resources)));
                    stringBuilder.append(" ");
                }else{
                    Logr.error("Invalid commented date!");
                }
                stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_grade_discussion_attribute_comment_late)));
                break;
            // Uses the same late label as a late comment, but with no date.
            case SCORE_LATE:
                stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_grade_discussion_attribute_comment_late)));
                break;
            // Same layout as OVERDUE, using the missed label.
            case MISSED:
                stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_grade_discussion_attribute_comment_missed)));
                if (gradedDiscussionThreadAttribute.getDueDate() != null) {
                    long dueTime = gradedDiscussionThreadAttribute.getDueDate();
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_connector)));
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_due_date),
                            getDateTimeString(dueTime, resources)));
                }
                break;
            case WILLBEAVAILABLE:
                // The start date is shown only while it is still in the future; once it has
                // passed, or when it is unset, the subtitle is empty.
                if (gradedDiscussionThreadAttribute.getAvailableStartDate() != null
                        && gradedDiscussionThreadAttribute.getAvailableStartDate() > System.currentTimeMillis()) {
                    long availableTime = gradedDiscussionThreadAttribute.getAvailableStartDate();
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_grade_discussion_attribute_comment_will_be_available),
                            getDateTimeString(availableTime, resources)));
                }
                break;
            // A fixed label with no date.
            case NOTAVAILABLE:
                stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_grade_discussion_attribute_comment_not_available)));
                break;
            default:
                break;
        }

        return stringBuilder.toString();
    }

}
