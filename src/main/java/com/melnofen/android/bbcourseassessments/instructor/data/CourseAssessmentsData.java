/*
 * Carries one course's assessment view data: its id, name and color, plus four lists of gradable
 * content, one for each group shown on the assessments screen. It implements Message. Its getters
 * and setters read and write the public fields directly with no copying or checks, so a returned
 * list is the stored list itself.
 */
package com.melnofen.android.bbcourseassessments.instructor.data;

import com.melnofen.android.appkit.dataprovider.Message;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;

import java.util.List;

public class CourseAssessmentsData implements Message {
    public String courseColor;
    public String courseId;
    public String courseName;
    /**
     * convertCourseAssessment reads these lists as the needs-attention, not-yet-submitted, posted
     * and unsupported groups. An empty list shows a placeholder, except for the unsupported one.
     * When rendered, entries of every list except the posted one may have their counts changed in
     * place.
     */
    public List<GradableContent> itemsOfNeedsAttention;
    public List<GradableContent> itemsOfNotYetSubmited;
    public List<GradableContent> itemsOfPosted;
    public List<GradableContent> itemsOfUnsupported;

    public String getCourseColor() { return courseColor; }

    public String getCourseId() { return courseId; }

    public String getCourseName() { return courseName; }

    public List<GradableContent> getItemsOfNeedsAttention() { return itemsOfNeedsAttention; }

    public List<GradableContent> getItemsOfNotYetSubmited() { return itemsOfNotYetSubmited; }

    public List<GradableContent> getItemsOfPosted() { return itemsOfPosted; }

    public List<GradableContent> getItemsOfUnsupported() { return itemsOfUnsupported; }

    public void setCourseColor(String courseColor) { this.courseColor = courseColor; }

    public void setCourseId(String courseId) { this.courseId = courseId; }

    public void setCourseName(String courseName) { this.courseName = courseName; }

    public void setItemsOfNeedsAttention(List<GradableContent> itemsOfNeedsAttention) { this.itemsOfNeedsAttention = itemsOfNeedsAttention; }

    public void setItemsOfNotYetSubmited(List<GradableContent> itemsOfNotYetSubmited) { this.itemsOfNotYetSubmited = itemsOfNotYetSubmited; }

    public void setItemsOfPosted(List<GradableContent> itemsOfPosted) { this.itemsOfPosted = itemsOfPosted; }

    public void setItemsOfUnsupported(List<GradableContent> itemsOfUnsupported) { this.itemsOfUnsupported = itemsOfUnsupported; }

}
