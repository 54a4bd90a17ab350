package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;

import java.util.ArrayList;

/**
 * Graded variant of DiscussionGroupBean. It adds grade, scale and due data on top of the fields
 * the parent converts.
 */
public class GradedDiscussionGroupBean extends DiscussionGroupBean {
    private GradeBean grade;
    private boolean isExempt;
    /**
     * Starts empty so the copying constructor can append without a null check. setGradeScales may
     * replace it with null, and conversion tolerates that.
     */
    private ArrayList<GradeScaleBean> gradeScales = new ArrayList<GradeScaleBean>();
    private long dueDate;
    private int nextDueDay;
    private String columnId;
    private int gradeSectionType;
    private CourseOutlineGradeSummaryBean summary;
    private long recentPostDate;
    private int mobileGradingType;
    private GradeBean averageGrade;

    public GradedDiscussionGroupBean() {

    }

    /**
     * ********** Getter ********** *
     */
    /**
     * Returns GradedDiscussionGroup's grade
     *
     * @return the grade
     */
    public GradeBean getGrade() {
        return grade;
    }

    /**
     * Returns GradedDiscussionGroup's isExempt
     *
     * @return the isExempt
     */
    public boolean isExempt() {
        return isExempt;
    }

    /**
     * Returns GradedDiscussionGroup's gradeScales
     *
     * @return the gradeScales
     */
    public ArrayList<GradeScaleBean> getGradeScales() {
        // Returns the live list, so changes the caller makes are written out by the next
        // conversion.
        return gradeScales;
    }

    /**
     * Returns GradedDiscussionGroup's due date(timestamps)
     *
     * @return the due date
     */
    public long getDueDate() {
        return dueDate;
    }

    /**
     * Returns GradedDiscussionGroup's next due day
     *
     * @return the next due day
     */
    public int getNextDueDay() {
        return nextDueDay;
    }

    /**
     * Returns GradedDiscussionGroup's column Id
     *
     * @return the column Id
     */
    public String getColumnId() {
        return columnId;
    }

    /**
     * Returns GradedDiscussionGroup's grade section type
     *
     * @return the grade section type
     */
    public int getGradeSectionType() {
        return gradeSectionType;
    }

    /**
     * Returns the summary for the average grade
     *
     * @return the summary
     */
    public CourseOutlineGradeSummaryBean getSummary() {
        return summary;
    }

    /**
     * Returns DiscussionGroup's recent post date
     *
     * @return the recent post date
     */
    public long getRecentPostDate() {
        return recentPostDate;
    }

    /**
     * Returns DiscussionGroup's mobile grading type
     *
     * @return the mobile grading type
     */
    public int getMobileGradingType() {
        return mobileGradingType;
    }

    /**
     * Returns the average grade
     *
     * @return the average grade
     */
    public GradeBean getAverageGrade() {
        return averageGrade;
    }

    /**
     * ********** Setter ********** *
     */
    /**
     * Set the grade
     *
     * @param grade the grade
     */
    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    /**
     * Set the isExempt
     *
     * @param isExempt the isExempt
     */
    public void setIsExempt(boolean isExempt) {
        this.isExempt = isExempt;
    }

    /**
     * Set the gradeScales
     *
     * @param gradeScales the gradeScales
     */
    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
        this.gradeScales = gradeScales;
    }

    /**
     * Set the due date
     *
     * @param dueDate the due date
     */
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Set the next due day
     *
     * @param nextDueDay the next due day
     */
    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    /**
     * Set the column Id
     *
     * @param columnId the column Id
     */
    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    /**
     * Set the grade section type
     *
     * @param type the grade section type
     */
    public void setGradeSectionType(int type) {
        this.gradeSectionType = type;
    }

    /**
     * Set the summary
     *
     * @param summary the summary
     */
    public void setSummary(CourseOutlineGradeSummaryBean summary) {
        this.summary = summary;
    }

    /**
     * Set DiscussionGroup's recent post date
     *
     * @param recentPostDate post date
     */
    public void setRecentPostDate(long recentPostDate) {
        this.recentPostDate = recentPostDate;
    }

    /**
     * Set DiscussionGroup's mobile grading type
     *
     * @param mobileGradingType mobileGradingType
     */
    public void setMobileGradingType(int mobileGradingType) {
        this.mobileGradingType = mobileGradingType;
    }

    /**
     * Set the average grade
     *
     * @param averageGrade the average grade
     */
    public void setAverageGrade(GradeBean averageGrade) {
        this.averageGrade = averageGrade;
    }

    /** ********** toNativeObject ********** **/
    /**
     * Converts GradedDiscussionGroupBean to the corresponding GradedDiscussionGroup
     *
     * @return the corresponding GradedDiscussionGroup
     */
    @Override
    public GradedDiscussionGroup toNativeObject() {
        GradedDiscussionGroup gradedDiscussionGroup = new GradedDiscussionGroup();
        convertToNativeObject(gradedDiscussionGroup);
        return gradedDiscussionGroup;
    }

    /**
     * Fills the parent group fields first, then the graded ones. Null references and empty scale
     * lists are skipped, which leaves the target's values in place. Primitives are always written,
     * so a dueDate of 0 is sent as 0.
     */
    public void convertToNativeObject(GradedDiscussionGroup gradedDiscussionGroup) {
        super.convertToNativeObject(gradedDiscussionGroup);
        if (getGrade() != null) {
            gradedDiscussionGroup.SetGrade(getGrade().toNativeObject());
        }
        gradedDiscussionGroup.SetIsExempt(isExempt());
        // Null scale entries are dropped. An empty list is not written at all.
        if (getGradeScales() != null && getGradeScales().size() > 0) {
            ArrayList<GradeScale> list = new ArrayList<>();
            for (int i = 0; i < getGradeScales().size(); i++) {
                if (getGradeScales().get(i) != null)
                    list.add(getGradeScales().get(i).toNativeObject());
            }
            gradedDiscussionGroup.setGradeScales(list);
        }
        gradedDiscussionGroup.SetDueDate(getDueDate());
        gradedDiscussionGroup.SetNextDueDay(getNextDueDay());
        if (getColumnId() != null) {
            gradedDiscussionGroup.SetColumnId(getColumnId());
        }
        gradedDiscussionGroup.SetGradeSectionType(getGradeSectionType());
        if (getSummary() != null) {
            gradedDiscussionGroup.SetSummary(getSummary().toNativeObject());
        }
        gradedDiscussionGroup.SetRecentPostDate(getRecentPostDate());
        gradedDiscussionGroup.SetMobileGradingType(getMobileGradingType());
        if (getAverageGrade() != null) {
            gradedDiscussionGroup.SetAverageGrade(getAverageGrade().toNativeObject());
        }
    }

    /**
     * The parent constructor runs first with the possibly null argument. A null or null-backed
     * group leaves only the defaults, with gradeScales empty.
     */
    public GradedDiscussionGroupBean(GradedDiscussionGroup gradedDiscussionGroup) {
        super(gradedDiscussionGroup);
        if (gradedDiscussionGroup == null || gradedDiscussionGroup.isNull()) return;

        if (gradedDiscussionGroup.GetGrade() != null && !gradedDiscussionGroup.GetGrade().isNull()) {
            this.grade = new GradeBean(gradedDiscussionGroup.GetGrade());
        }
        this.isExempt = gradedDiscussionGroup.GetIsExempt();
        if (gradedDiscussionGroup.GetGradeScales() != null && !gradedDiscussionGroup.GetGradeScales().isNull()) {
            // The guard checks GetGradeScales but the loop iterates getGradeScales. Each element
            // is wrapped without a null check.
            for (GradeScale gradeScale : gradedDiscussionGroup.getGradeScales()) {
                GradeScaleBean gradeScaleBean = new GradeScaleBean(gradeScale);
                this.gradeScales.add(gradeScaleBean);
            }
        }
        this.dueDate = gradedDiscussionGroup.GetDueDate();
        this.nextDueDay = gradedDiscussionGroup.GetNextDueDay();
        // The column id is copied as it is and may be null. The nested grade, summary and average
        // grade are wrapped only when present and not null-backed.
        this.columnId = gradedDiscussionGroup.GetColumnId();
        this.gradeSectionType = gradedDiscussionGroup.GetGradeSectionType();
        if (gradedDiscussionGroup.GetSummary() != null && !gradedDiscussionGroup.GetSummary().isNull()) {
            this.summary = new CourseOutlineGradeSummaryBean(gradedDiscussionGroup.GetSummary());
        }
        this.recentPostDate = gradedDiscussionGroup.GetRecentPostDate();
        this.mobileGradingType = gradedDiscussionGroup.GetMobileGradingType();
        if (gradedDiscussionGroup.GetAverageGrade() != null && !gradedDiscussionGroup.GetAverageGrade().isNull()) {
            this.averageGrade = new GradeBean(gradedDiscussionGroup.GetAverageGrade());
        }
    }
}
