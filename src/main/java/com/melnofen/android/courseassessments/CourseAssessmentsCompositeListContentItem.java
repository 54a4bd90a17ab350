/*
 * Provides list-row data for one gradable content item. It supplies the composite item layout and
 * creates a CourseAssessmentsCompositeListViewHolder. On bind, it hands the content, section and
 * organization flag to the holder's fillContent.
 */
package com.melnofen.android.courseassessments;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemDataWithDivider;

/**
 * This is the content information item
 */
public class CourseAssessmentsCompositeListContentItem extends BBKitListItemDataWithDivider<CourseAssessmentsCompositeListViewHolder> {
    @NonNull
    public
    GradableContent gradableContent;
    public String courseId;
    public CourseAssessmentsSection section;
    public boolean organization;


    /**
     * Use for rows grouped by section. organization stays false here.
     */
    public CourseAssessmentsCompositeListContentItem(@NonNull GradableContent gradableContent,
                                              String courseId, CourseAssessmentsSection section) {
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.section = section;
    }

    /**
     * Use for rows without a section. section stays null, so fillContent uses its non-POSTED and
     * non-NEED_ATTENTION paths.
     */
    public CourseAssessmentsCompositeListContentItem(@NonNull GradableContent gradableContent,
                                              String courseId, boolean organization) {
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.organization = organization;
    }

    public String getCourseId() {
        return courseId;
    }

    @NonNull
    public GradableContent getGradableContent() {
        return gradableContent;
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_composite_list_content_item;
    }

    public boolean isOrganization() {
        return organization;
    }

    @Override
    @NonNull
    public CourseAssessmentsCompositeListViewHolder createViewHolder(@NonNull final View view) {
        return new CourseAssessmentsCompositeListViewHolder(view);
    }

    @Override
    public void bind(@NonNull CourseAssessmentsCompositeListViewHolder holder, int position) {
        // The superclass bind runs first and handles divider setup. The row's own data is then
        // filled in.
        super.bind(holder, position);
        holder.fillContent(gradableContent, section, organization);
    }
}
