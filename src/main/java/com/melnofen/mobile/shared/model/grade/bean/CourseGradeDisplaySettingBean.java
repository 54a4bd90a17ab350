/*
 * Holds a plain Java copy of a native CourseGradeDisplaySetting, which has five page-level
 * settings: course, outline, question, rubric and submission. Each page becomes a
 * PageGradeDisplaySettingBean. The constructor copies from the native object.
 * convertToNativeObject writes the pages back, building a new native PageGradeDisplaySetting for
 * each page that is present, and toNativeObject does the same into a freshly allocated
 * CourseGradeDisplaySetting. A page that is absent stays null on the Java side and is not written
 * back.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.CourseGradeDisplaySetting;

public class CourseGradeDisplaySettingBean {
    public CourseGradeDisplaySettingBean() {
    }

    /**
     * Each of the five pages is copied only if its getter returns a non-null pointer that is also
     * not isNull. Otherwise that field stays null, and a null or isNull source leaves all five
     * null.
     */
    public CourseGradeDisplaySettingBean(CourseGradeDisplaySetting courseGradeDisplaySetting) {
        if (courseGradeDisplaySetting != null && !courseGradeDisplaySetting.isNull()) {
            if (courseGradeDisplaySetting.GetCourse() != null &&
                    !courseGradeDisplaySetting.GetCourse().isNull()) {
                this.course = new com.melnofen.mobile.shared.model.grade.bean
                        .PageGradeDisplaySettingBean(courseGradeDisplaySetting.GetCourse());
            }

            if (courseGradeDisplaySetting.GetOutline() != null &&
                    !courseGradeDisplaySetting.GetOutline().isNull()) {
                this.outline = new com.melnofen.mobile.shared.model.grade.bean
                        .PageGradeDisplaySettingBean(courseGradeDisplaySetting.GetOutline());
            }

            if (courseGradeDisplaySetting.GetQuestion() != null &&
                    !courseGradeDisplaySetting.GetQuestion().isNull()) {
                this.question = new com.melnofen.mobile.shared.model.grade.bean
                        .PageGradeDisplaySettingBean(courseGradeDisplaySetting.GetQuestion());
            }

            if (courseGradeDisplaySetting.GetRubric() != null &&
                    !courseGradeDisplaySetting.GetRubric().isNull()) {
                this.rubric = new com.melnofen.mobile.shared.model.grade.bean
                        .PageGradeDisplaySettingBean(courseGradeDisplaySetting.GetRubric());
            }

            if (courseGradeDisplaySetting.GetSubmission() != null &&
                    !courseGradeDisplaySetting.GetSubmission().isNull()) {
                this.submission = new com.melnofen.mobile.shared.model.grade.bean
                        .PageGradeDisplaySettingBean(courseGradeDisplaySetting.GetSubmission());
            }
        }
    }

    /**
     * A null field means the native object had no course setting, and convertToNativeObject leaves
     * the native course setting untouched.
     */
    private PageGradeDisplaySettingBean course;
    public PageGradeDisplaySettingBean getCourse() { return course; }
    public void setCourse(PageGradeDisplaySettingBean course) { this.course = course; }

    private PageGradeDisplaySettingBean outline;
    public PageGradeDisplaySettingBean getOutline() { return outline; }
    public void setOutline(PageGradeDisplaySettingBean outline) { this.outline = outline; }

    private PageGradeDisplaySettingBean question;
    public PageGradeDisplaySettingBean getQuestion() { return question; }
    public void setQuestion(PageGradeDisplaySettingBean question) { this.question = question; }

    private PageGradeDisplaySettingBean rubric;
    public PageGradeDisplaySettingBean getRubric() { return rubric; }
    public void setRubric(PageGradeDisplaySettingBean rubric) { this.rubric = rubric; }

    private PageGradeDisplaySettingBean submission;
    public PageGradeDisplaySettingBean getSubmission() { return submission; }
    public void setSubmission(PageGradeDisplaySettingBean submission) { this.submission = submission; }

    /**
     * Skips each null page, so the target's matching child keeps whatever it had before. For a
     * fresh target from toNativeObject, a bean with only rubric set writes only SetRubric. Each
     * non-null page calls toNativeObject, which allocates a new native child on every conversion.
     */
    public void convertToNativeObject(CourseGradeDisplaySetting nativeObject) {
        if (this.getCourse() != null) {
            nativeObject.SetCourse(this.getCourse().toNativeObject());
        }

        if (this.getOutline() != null) {
            nativeObject.SetOutline(this.getOutline().toNativeObject());
        }

        if (this.getQuestion() != null) {
            nativeObject.SetQuestion(this.getQuestion().toNativeObject());
        }

        if (this.getRubric() != null) {
            nativeObject.SetRubric(this.getRubric().toNativeObject());
        }

        if (this.getSubmission() != null) {
            nativeObject.SetSubmission(this.getSubmission().toNativeObject());
        }
    }

    /**
     * Allocates a new native CourseGradeDisplaySetting and fills it from this bean.
     */
    public CourseGradeDisplaySetting toNativeObject() {
        com.melnofen.mobile.shared.model.grade.CourseGradeDisplaySetting nativeObject =
                new com.melnofen.mobile.shared.model.grade.CourseGradeDisplaySetting();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
