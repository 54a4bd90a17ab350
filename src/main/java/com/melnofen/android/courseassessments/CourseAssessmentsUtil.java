/*
 * Builds the text pieces for assessment list rows. Each ContentInfoData pairs a display string
 * with an accessibility string. intToString formats grade and post counts, and
 * secondaryContentInfo builds the date line, which for unsupported content includes a highlighted
 * web-only notice.
 */
package com.melnofen.android.courseassessments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.ContentAttributeUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;

public class CourseAssessmentsUtil {

    public static ContentInfoData getContentInfoData(String displayString, String axString) {
        ContentInfoData contentInfo = new ContentInfoData();
        contentInfo.setDisplayString(displayString);
        contentInfo.setAxString(axString);
        return contentInfo;
    }
    /**
     * Returns null for a null view. intToString then skips the short thousands format and falls
     * back to whole-number formatting.
     */
    public static Context getContext(View view) {
        return view == null ? null : view.getContext();
    }

    /**
     * Format a counting number; numbers of 1000 and above use the short thousands format.
     * @param number counting number
     * @return an empty string for negative numbers and Integer.MAX_VALUE
     */
    @SuppressLint("PrivateResource")
    static public String intToString(View view, int number) {
        Context context = getContext(view);
        String intToString = "";

        // Only 0 through Integer.MAX_VALUE - 1 are formatted. For example, 999 goes to
        // wholeStringFromNumber, and 2500 with a context becomes 2.5 placed into the to-grade
        // format string.
        if(number != Integer.MAX_VALUE && number >= 0) {
            if (context != null && number >= 1000) {
                // Float division keeps the fraction: 1500 becomes 1.5 rather than 1.
                String shortString = NumberFormatUtil.shortStringFromNumber(number / 1000.f);
                intToString = context.getString(R.string.bbfoundation_number_format_to_grade, shortString);
            } else {
                intToString = NumberFormatUtil.wholeStringFromNumber(number);
            }
        }

        return intToString;
    }


    @Nullable
    public static ContentInfoData secondaryContentInfo(View view, ContentAttribute attribute, GradableContent.GradableType gradableType, Resources res, CourseAssessmentsSection section) {
        Context context = getContext(view);
        ContentInfoData contentInfo = null;
        String axDueDateStr = null;
        String displayDueDateStr = null;
        // The due date is a boxed Long. When it is null, no date strings are produced, and only
        // the UNSUPPORTED branch still returns info.
        Long dueDate = attribute.getDueDate();

        if (dueDate != null) {
            // POSTED rows use posted-date wording and other sections use due-date wording. Each
            // date is formatted twice: with false for display and with true for accessibility.
            if (section == CourseAssessmentsSection.POSTED) {
                displayDueDateStr = ContentAttributeUtil.commonFormatPostedDate(dueDate, res, false);
                axDueDateStr = ContentAttributeUtil.commonFormatPostedDate(dueDate, res, true);
            } else {
                displayDueDateStr = ContentAttributeUtil.commonFormatDueDate(dueDate, res, false);
                axDueDateStr = ContentAttributeUtil.commonFormatDueDate(dueDate, res, true);
            }
        }

        // For UNSUPPORTED content the result is never null. It is the web-only text alone, or that
        // text joined with the date using a tablet or phone format string.
        if (gradableType == GradableContent.GradableType.UNSUPPORTED) {
            String strWebOnly =context.getString(R.string.appkit_available_on_web_only);
            String dueDateStr = null;
            String axStr = null;
            if (StringUtil.isEmpty(displayDueDateStr)) {
                dueDateStr = strWebOnly;
                axStr = strWebOnly;
            } else {
                if (DeviceUtil.isTablet(context)) {
                    dueDateStr = context.getString(R.string.appkit_due_date_web_only_format, displayDueDateStr, strWebOnly);
                    axStr = context.getString(R.string.appkit_due_date_web_only_format, axDueDateStr, strWebOnly);
                } else {
                    dueDateStr = context.getString(R.string.appkit_due_date_web_only_format_phone, displayDueDateStr, strWebOnly);
                    axStr = context.getString(R.string.appkit_due_date_web_only_format_phone, axDueDateStr, strWebOnly);
                }
            }

            ContentInfoWithHighlightPart contentInfoWithHighlightPart = new ContentInfoWithHighlightPart();
            contentInfo = contentInfoWithHighlightPart;
            contentInfo.setDisplayString(dueDateStr);
            contentInfo.setAxString(axStr);
            // Only the web-only part is highlighted. Its font is regular in POSTED and semi-bold
            // italic in every other section.
            contentInfoWithHighlightPart.setHighlightPart(strWebOnly);
            if (section == CourseAssessmentsSection.POSTED) {
                contentInfoWithHighlightPart.setFontStyle(BbKitFontStyle.REGULAR);
            } else {
                contentInfoWithHighlightPart.setFontStyle(BbKitFontStyle.SEMI_BOLD_ITALIC);
            }
            contentInfoWithHighlightPart.setHighlightColorState(R.color.list_content_item_header_title_selector);
        } else {
            // Supported types get plain date info, or null when there is no date to show.
            if (!StringUtil.isEmpty(displayDueDateStr)) {
                contentInfo = CourseAssessmentsUtil.getContentInfoData(displayDueDateStr, axDueDateStr);
            }
        }
        return contentInfo;
    }
}
