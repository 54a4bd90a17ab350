/*
 * Converts an LTI connection outline item between its native form and this bean, on top of the
 * grade and outline fields that GradableCourseOutlineObjectBean handles. The constructor reads the
 * LTI fields after the superclass constructor has read its part. convertToNativeObject writes the
 * superclass fields first, then the launch URL, detail flag, description, due values and grade
 * category. toNativeObject applies that to a new LTIConnection.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.outline.LTIConnection;

public class LTIConnectionBean extends GradableCourseOutlineObjectBean {
    private String launchUrl;

    private boolean needLoadDetail;

    private String description;

    private long dueDate;

    private int nextDueDay;

    private GradeCategoryBean gradeCategory;

    public LTIConnectionBean() {
    }

    public LTIConnectionBean(LTIConnection connection) {
        super(connection);
        // A null or null-flagged connection leaves every field here at its default: null strings
        // and category, a false flag and zero due values.
        if (connection != null && !connection.isNull()) {
            this.launchUrl = connection.GetLaunchUrl();
            this.needLoadDetail = connection.GetNeedLoadDetail();
            this.description = connection.GetDescription();
            this.dueDate = connection.GetDueDate();
            this.nextDueDay = connection.GetNextDueDay();
            // The category is wrapped only when it is present and not null-flagged; otherwise
            // gradeCategory stays null.
            if (connection.GetGradeCategory() != null && !connection.GetGradeCategory().isNull())
                this.gradeCategory = new GradeCategoryBean(connection.GetGradeCategory());
        }
    }

    public void convertToNativeObject(LTIConnection connection) {
        super.convertToNativeObject(connection);
        // A null launch URL or description is skipped, so the target keeps whatever value it
        // already held, while the flag and due values are always written.
        if (getLaunchUrl() != null)
            connection.SetLaunchUrl(getLaunchUrl());
        connection.SetNeedLoadDetail(isNeedLoadDetail());
        if (getDescription() != null)
            connection.SetDescription(getDescription());
        connection.SetDueDate(getDueDate());
        connection.SetNextDueDay(getNextDueDay());
        // With no category, SetGradeCategory is never called on the target.
        if (getGradeCategory() != null)
            connection.SetGradeCategory(getGradeCategory().toNativeObject());
    }

    public String getDescription() {
        return this.description;
    }

    public long getDueDate() {
        return this.dueDate;
    }

    public GradeCategoryBean getGradeCategory() {
        return this.gradeCategory;
    }

    public String getLaunchUrl() {
        return this.launchUrl;
    }

    public int getNextDueDay() {
        return this.nextDueDay;
    }

    public boolean isNeedLoadDetail() {
        return this.needLoadDetail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setGradeCategory(GradeCategoryBean gradeCategory) {
        this.gradeCategory = gradeCategory;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    /**
     * Each call builds and fills a new LTIConnection rather than reusing one.
     */
    public LTIConnection toNativeObject() {
        LTIConnection connection = new LTIConnection();
        convertToNativeObject(connection);
        return connection;
    }
}
