/*
 * Plain holder of a course id, title and organization flag. Its getters and setters read and write
 * the public fields directly, and nothing is checked or derived.
 */
package com.melnofen.android.bbcourseassessments.instructor.data;

public class CourseAssessmentDetails {
    public String courseId;
    public String title;
    public boolean organization;


    public String getCourseId() { return courseId; }
    public String getTitle() { return title; }
    public boolean isOrganization() { return organization; }

    public void setCourseId(String courseId) { this.courseId = courseId; }
    public void setIsOrganization(boolean organization) { this.organization = organization; }
    public void setTitle(String title) { this.title = title; }

}
