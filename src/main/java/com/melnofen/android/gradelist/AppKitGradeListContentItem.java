/*
 * A row for the course grades list that holds either a CourseGradeContentData, or a
 * GradableContent with its course id and assessments section, and leaves drawing to
 * AppKitGradeListContentViewHolder. The constructor used decides which fields stay null; the view
 * holder reads GradableContent when it is present and falls back to the grade content data
 * otherwise.
 */
package com.melnofen.android.gradelist;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.android.courseassessments.CourseAssessmentsSection;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbkit.widget.BBKitListItemDataWithDivider;

public class AppKitGradeListContentItem extends BBKitListItemDataWithDivider<AppKitGradeListContentViewHolder> {

    public GradableContent gradableContent;
    public CourseGradeContentData gradeContentData;
    public String                 courseId;
    public CourseAssessmentsSection assessmentsSection;

    /**
     * Leaves gradableContent, courseId and assessmentsSection null, so binding takes the
     * CourseGradeContentData path.
     */
    public AppKitGradeListContentItem(CourseGradeContentData gradeContentData) {
        this.gradeContentData = gradeContentData;
    }

    public AppKitGradeListContentItem(GradableContent gradableContent, String courseId,
                                    CourseAssessmentsSection assessmentsSection) {
        this.gradableContent = gradableContent;
        this.courseId = courseId;
        this.assessmentsSection = assessmentsSection;
    }

    public CourseGradeContentData getCourseGradeContentData() {
        return gradeContentData;
    }

    public String getCourseId() {
        return courseId;
    }

    public GradableContent getGradableContent() {
        return gradableContent;
    }

    @Override
    public int getLayout() {
        return R.layout.appkit_grades_list_content_item;
    }

    @NonNull
    @Override
    public AppKitGradeListContentViewHolder createViewHolder(@NonNull View itemView) {
        return new AppKitGradeListContentViewHolder(itemView);
    }

    @Override
    public void bind(@NonNull AppKitGradeListContentViewHolder holder, int position) {
        // The superclass bind runs first, then all three fields go to the holder, null ones
        // included.
        super.bind(holder, position);
        holder.bindContent(gradeContentData, gradableContent, assessmentsSection);
    }
}
