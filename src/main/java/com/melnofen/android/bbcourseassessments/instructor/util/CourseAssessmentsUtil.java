/*
 * Turns a CourseAssessmentsData into one flat list section of titles, items, placeholders and
 * decorations. convertCourseAssessment walks the needs-attention, posted, not-yet-submitted and
 * unsupported lists in that order. It hands each list to a helper that wraps the entries in
 * list-item objects and appends them to the shared section. An empty list becomes a text
 * placeholder, except the unsupported list, which then adds nothing.
 */
package com.melnofen.android.bbcourseassessments.instructor.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourseassessments.R;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.contentItem.AppKitDecorationItem;
import com.melnofen.android.contentItem.AppKitEmptyContentItem;
import com.melnofen.android.contentItem.AppKitTitleContentItem;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.android.courseassessments.CourseAssessmentsSection;
import com.melnofen.android.gradelist.AppKitGradeListContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemSection;
import com.xwray.groupie.Section;

import java.util.ArrayList;
import java.util.List;

public class CourseAssessmentsUtil {

    /**
     * Wraps every entry as a composite item tagged with the course id and section type, and
     * appends them all in list order with one addAllData call. The count normalization below
     * changes the caller's GradableContent objects in place.
     */
    public static void addCompositeItems(List<GradableContent> contentList, String courseId, BBKitListItemSection section, CourseAssessmentsSection sectionType) {
        List newContentItems = new ArrayList<>();

        for (GradableContent content : contentList) {
            // Integer.MAX_VALUE marks an unknown count; show it as zero
            if (content.getToGradeCount() == Integer.MAX_VALUE) {
                content.setToGradeCount(0);
            }
            if (content.getToPostCount() == Integer.MAX_VALUE) {
                content.setToPostCount(0);
            }

            newContentItems.add(new CourseAssessmentsCompositeListContentItem(content, courseId, sectionType));
        }

        section.addAllData(newContentItems);
    }

    /**
     * Posted entries use the grade-list item type with the POSTED section type, and their counts
     * are left unchanged.
     */
    public static void addPostedItems(List<GradableContent> contentList, CourseAssessmentsData courseAssessmentsData, BBKitListItemSection section) {
        List newContentItems = new ArrayList<>();

        for (GradableContent content : contentList) {
            newContentItems.add(new AppKitGradeListContentItem(content, courseAssessmentsData.getCourseId(), CourseAssessmentsSection.POSTED));
        }

        section.addAllData(newContentItems);
    }

    /**
     * Adds items when the list has entries. Otherwise it adds one placeholder whose text comes
     * from emptyTextId, except for UNSUPPORTED, which adds nothing.
     */
    public static void addSectionItems(Context context, List<GradableContent> contentList, BBKitListItemSection section, CourseAssessmentsData courseAssessmentsData, CourseAssessmentsSection sectionType, int emptyTextId) {
        if (CollectionUtil.isNotEmpty(contentList)) {
            addCompositeItems(contentList, courseAssessmentsData.getCourseId(), section, sectionType);
        } else if (sectionType != CourseAssessmentsSection.UNSUPPORTED) {
            AppKitEmptyContentItem emptyItem = new AppKitEmptyContentItem(context.getString(emptyTextId));
            section.add(emptyItem);
        }
    }

    /**
     * Order matters because everything goes into one section. Each of the first two groups is
     * followed by a decoration, and unsupported items follow the not-yet-submitted group under its
     * title with no title of their own. Example: with no not-yet-submitted items and two
     * unsupported items, that title is followed by the placeholder and then the two unsupported
     * items.
     */
    public static Section convertCourseAssessment(@NonNull CourseAssessmentsData courseAssessmentsData, Context context) {
        BBKitListItemSection section = new BBKitListItemSection();
        AppKitTitleContentItem title;

        title = new AppKitTitleContentItem(context.getString(R.string.bbcourse_assessments_item_title_needs_attention));
        section.add(title);
        List<GradableContent> contentList = courseAssessmentsData.getItemsOfNeedsAttention();
        addSectionItems(context, contentList, section, courseAssessmentsData, CourseAssessmentsSection.NEED_ATTENTION, R.string.bbcourse_assessments_empty_needs_attention);

        AppKitDecorationItem decoration = new AppKitDecorationItem();
        section.add(decoration);

        title = new AppKitTitleContentItem(context.getString(R.string.bbcourse_assessments_item_title_posted));
        section.add(title);
        contentList = courseAssessmentsData.getItemsOfPosted();
        if (CollectionUtil.isNotEmpty(contentList))
            addPostedItems(contentList, courseAssessmentsData, section);
        else
            section.add(new AppKitEmptyContentItem(context.getString(R.string.bbcourse_assessments_empty_nothing_posted)));

        decoration = new AppKitDecorationItem();
        section.add(decoration);

        title = new AppKitTitleContentItem(context.getString(R.string.bbcourse_assessments_item_title_not_yet_submitted));
        section.add(title);
        contentList = courseAssessmentsData.getItemsOfNotYetSubmited();
        addSectionItems(context, contentList, section, courseAssessmentsData, CourseAssessmentsSection.NO_SUBMISSION, R.string.bbcourse_assessments_empty_no_assessments_available);

        contentList = courseAssessmentsData.getItemsOfUnsupported();
        addSectionItems(context, contentList, section, courseAssessmentsData, CourseAssessmentsSection.UNSUPPORTED, R.string.bbcourse_assessments_empty_no_assessments_available);

        return section;
    }
}
