/*
 * Small helpers for the submission detail screens. They give null-tolerant access to additional
 * content items, build the modal route to grading criteria, and convert null to an empty string.
 * They also format the attempt title and write a performance log entry.
 */
package com.melnofen.android.submissiondetail.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

public class AssessmentUtil
{
    public static List<AdditionalContent.AdditionalItem> getAdditionalItems(Submission submission)
    {
        if (submission == null || submission.getAdditionalContent() == null)
        {
            // This returns null, not an empty list, so callers test the result with
            // CollectionUtil.isNotEmpty, as the header view does.
            return null;
        }
        return submission.getAdditionalContent().getItems();
    }

    public static String getGradeCriteriaComponent(String gradingCriteriaId)
    {
        ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("grading_criteria").
                parameter("grading_criteria_id", getString(gradingCriteriaId)).
                build();
        return ComponentURI.obtain(false).append(pathSegment, Component.Mode.MODAL).build();
    }

    public static String getString(Object object)
    {
        // For example, null gives "" and a Long 42 gives "42".
        return object == null ? "" : String.valueOf(object);
    }

    public static String getSubmissionTitle(String viewMode, String title, int attemptNumber)
    {
        if (title == null)
        {
            title = "";
        }

        // Preview mode shows the raw title. Otherwise a non-empty title is formatted with the
        // attempt number, and an empty title gives "", so no attempt text appears without a title.
        if ("preview".equals(viewMode))
        {
            return title;
        }
        else if (!StringUtil.isEmpty(title))
        {
            return AssessmentResUtil.getString(R.string.bbassessment_attempt_title, title, attemptNumber);
        }
        return "";
    }

    public static boolean performanceLog(String tag, String msg)
    {
        TelemetryKit.getInstance().getLogManager().getLogger(tag).perf(msg, null);
        // Returns true whatever the logger does.
        return true;
    }
}
