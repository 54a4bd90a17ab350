/*
 * Builds the Section tree a course detail screen shows from a CourseDetail: an instructors block,
 * one block per schedule, a term block with its date range, and an optional description. Each
 * block is a CourseDetailCommonContent, which holds a list of coloured text entries and is wrapped
 * in a CourseDetailCommonContentItem inside its own Section. convertForBeanToSection calls the
 * builders in a fixed order and collects their Sections under one parent. The last entry of every
 * block gets a bottom margin resource, and the divider and top-padding flags set the spacing
 * between blocks.
 */
package com.melnofen.android.bbcourse.detail.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.android.bbcourse.detail.data.model.Instructor;
import com.melnofen.android.bbcourse.detail.view.item.CourseDetailCommonContentItem;
import com.melnofen.android.bbcourse.detail.view.item.CourseDetailDescriptionItem;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Section;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeGroup;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders and no state, so every call returns new Sections and content objects.
 */
public class CourseDetailUtils {

    /**
     * Adds one content item per schedule, in list order; a null or empty schedule list yields an
     * empty Section, not null.
     */
    @NonNull
    public static Section createScheduleSection(final CourseDetail courseDetail, Context context) {
        Section scheduleSection = new Section();
        final List<CourseSchedule> courseSchedules = courseDetail.courseSchedules();
        if (CollectionUtil.isNotEmpty(courseSchedules)) {
            for (int i = 0; i < courseSchedules.size(); i++) {
                CourseSchedule schedule = courseSchedules.get(i);

                // Each schedule's entries start with its location, followed by every display
                // string that each time group produces, in group order.
                List<CourseDetailCommonContent.Item> contentItemList = new ArrayList<>();
                // First item is location
                contentItemList.add(new CourseDetailCommonContent.Item(schedule.location().toString(),
                        R.color.course_detail_content_schedule_location_color));

                // Other items are course schedule times
                for (CourseScheduleTimeGroup timeGroup : schedule.courseScheduleTimes()) {
                    // The time strings are resolved through the given Context, so the group needs
                    // it to build its display text.
                    for (AxStringResource axStringResource : timeGroup.getStringResources(context)) {
                        contentItemList.add(new CourseDetailCommonContent.Item(axStringResource.getDisplayString(),
                                R.color.course_detail_content_schedule_time_color));
                    }
                }

                // The location entry is always in the list here, so the last time string, or the
                // location when there are no times, receives the bottom margin.
                if (CollectionUtil.isNotEmpty(contentItemList)) {
                    contentItemList.get(contentItemList.size() - 1).setPaddingBottom(R.dimen.course_detail_item_instructor_location_time_margin);
                }

                // Only the last schedule gets a divider and only the first keeps top padding,
                // overriding the constructor's default of true. With three schedules, index 0 gets
                // padding, index 2 gets the divider, and index 1 gets neither.
                CourseDetailCommonContent contentBean = new CourseDetailCommonContent(contentItemList, i == courseSchedules.size() - 1);
                contentBean.setNeedPaddingTop(i == 0);
                CourseDetailCommonContentItem item = new CourseDetailCommonContentItem(contentBean);
                scheduleSection.add(item);
            }
        }
        return scheduleSection;
    }

    /**
     * Produces a single-item Section whose first entry is termInfo inserted into the section title
     * format.
     */
    @NonNull
    public static Section createTermSection(final CourseDetail courseDetail, String termInfo, Context context) {

        Section termSection = new Section();
        List<CourseDetailCommonContent.Item> contentItemList = new ArrayList<>();

        // First item is course term info
        contentItemList.add(new CourseDetailCommonContent.Item(getSectionTitle(context, termInfo),
                R.color.bbkit_middle_grey));

        // Second item is start and end date
        boolean hasDateRange = hasDateRange(courseDetail);

        // A date line is added only when both start and end dates exist; otherwise the title alone
        // takes the bottom margin.
        if (hasDateRange) {
            // Duration has been set
            String durationText = getDurationText(context, courseDetail, courseDetail.durationType());
            contentItemList.add(new CourseDetailCommonContent.Item(durationText,
                    R.color.bbkit_ghost_grey));
        }

        if (CollectionUtil.isNotEmpty(contentItemList)) {
            contentItemList.get(contentItemList.size() - 1).setPaddingBottom(R.dimen.course_detail_item_instructor_location_time_margin);
        }
        // The term block always asks for a bottom divider and keeps the default top padding.
        CourseDetailCommonContent contentBean = new CourseDetailCommonContent(contentItemList, true);
        CourseDetailCommonContentItem item = new CourseDetailCommonContentItem(contentBean);
        termSection.add(item);

        return termSection;
    }

    /**
     * Always adds exactly one content item; with no instructors it shows a not-assigned message
     * without emphasis rather than an empty block.
     */
    @Nullable
    public static Section createInstructorSection(final CourseDetail courseDetail, Context context) {

        Section instructorSection = new Section();

        final List<Instructor> instructors = courseDetail.instructors();

        List<CourseDetailCommonContent.Item> contentItemList = new ArrayList<>();

        if (CollectionUtil.isEmpty(instructors)) {
            contentItemList.add(new CourseDetailCommonContent.Item(context.getResources().getString(R.string.bbcourse_detail_instructor_not_assigned),
                    R.color.course_detail_content_schedule_instructor_color, false));
        } else {
            // Each instructor is shown by its toString text and is emphasised according to its
            // highlight flag.
            for (Instructor instructor : courseDetail.instructors()) {
                contentItemList.add(new CourseDetailCommonContent.Item(instructor.toString(),
                        R.color.course_detail_content_schedule_instructor_color, instructor.highlight()));
            }
        }
        if (CollectionUtil.isNotEmpty(contentItemList)) {
            contentItemList.get(contentItemList.size() - 1).setPaddingBottom(R.dimen.course_detail_item_instructor_location_time_margin);
        }

        CourseDetailCommonContent contentBean = new CourseDetailCommonContent(contentItemList, true);
        CourseDetailCommonContentItem item = new CourseDetailCommonContentItem(contentBean);
        instructorSection.add(item);

        return instructorSection;
    }

    /**
     * Returns null for a null detail. Otherwise the parent Section holds, in this order,
     * instructors, schedules, term, and the description when present.
     */
    public static Section convertForBeanToSection(CourseDetail courseDetailBean, String termInfo, Context context) {
        if (courseDetailBean == null) {
            return null;
        }

        Section section = new Section();
        Section instructorsSection = createInstructorSection(courseDetailBean, context);
        if (instructorsSection != null) {
            section.add(instructorsSection);
        }
        section.add(createScheduleSection(courseDetailBean, context));
        section.add(createTermSection(courseDetailBean, termInfo, context));
        // The description is added as a bare item rather than wrapped in a Section, and only when
        // StringUtil reports the text as non-empty.
        String description = courseDetailBean.courseDescription();
        if (!StringUtil.isEmpty(description)) {
            section.add(new CourseDetailDescriptionItem(description));
        }
        return section;
    }

    /**
     * The term is the single format argument of the section title string.
     */
    public static String getSectionTitle(Context context, String term) {

        return context.getString(R.string.bbcourse_detail_section_format, term);

    }

    /**
     * CUSTOM selects the specific-duration format, and any other type, including null, selects the
     * full-term format. A missing date becomes a single space so the format still receives two
     * arguments; createTermSection only calls this once both dates are known to be set.
     */
    public static String getDurationText(Context context, CourseDetail courseDetail, CourseDetail.DurationType durationType) {
        String startDate = courseDetail.startDate() == null ? " " :
                DateUtil.getTinyDate(courseDetail.startDate());
        String endDate = courseDetail.endDate() == null ? " " :
                DateUtil.getTinyDate(courseDetail.endDate());
        return context.getString(durationType == CourseDetail.DurationType.CUSTOM ? R.string.bbcourse_detail_specific_duration_format : R.string.bbcourse_detail_full_term_format,
                startDate, endDate);
    }

    /**
     * True only when both dates are set; a range with only one end counts as no range.
     */
    public static boolean hasDateRange(final CourseDetail courseDetail) {
        return courseDetail.startDate() != null && courseDetail.endDate() != null;
    }
}
