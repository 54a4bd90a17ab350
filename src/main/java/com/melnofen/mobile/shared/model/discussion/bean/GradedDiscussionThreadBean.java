/*
 * Holds a plain Java copy of a graded discussion thread's scheduling, grading and summary values
 * so they can be read and edited apart from the native object. The constructor reads each value
 * from a native GradedDiscussionThread and wraps nested grade, grade scale and summary objects in
 * their own bean types. convertToNativeObject writes the values back, after the parent class has
 * written its part. toNativeObject runs convertToNativeObject on a freshly made native thread.
 * Getters and setters let callers change fields between the two conversions.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;

import java.util.ArrayList;

public class GradedDiscussionThreadBean extends DiscussionThreadBean {

    private long dueDate;
    private int nextDueDay;
    private boolean allowLateSubmissions;
    private long timeLimit;
    private boolean forceComplete;
    private long draftSavedDate;
    /**
     * Stays null when the native grade is missing or wraps address zero. convertToNativeObject
     * then leaves the native grade unset.
     */
    private GradeBean grade;
    private boolean isExempt;
    private long availableDate;
    /**
     * Starts as an empty list, so a bean built from a null native thread, or by the no-argument
     * constructor, still returns a non-null list until setGradeScales replaces it.
     */
    private ArrayList<GradeScaleBean> gradeScales = new ArrayList<>();
    private String columnId;
    private int gradeSectionType;
    /**
     * Like grade and averageGrade, this is only filled when the native side returns a non-null
     * summary.
     */
    private CourseOutlineGradeSummaryBean summary;
    private long recentPostDate;
    private int mobileGradingType;
    private GradeBean averageGrade;

    public GradedDiscussionThreadBean(GradedDiscussionThread objc) {
        super(objc);

        // The parent constructor has already run. A missing or zero-address native thread leaves
        // every field here at its default: zero, false, null, or an empty list.
        if (objc == null || objc.isNull()) {
            return;
        }

        this.dueDate = objc.GetDueDate();
        this.nextDueDay = objc.GetNextDueDay();
        this.allowLateSubmissions = objc.GetAllowLateSubmissions();
        this.timeLimit = objc.GetTimeLimit();
        this.forceComplete = objc.GetForceComplete();
        this.draftSavedDate = objc.GetDraftSavedDate();
        // isNull checks the native address, so a wrapper around a null pointer is not converted
        // into a bean.
        if(objc.GetGrade() != null && !objc.GetGrade().isNull()) {
            this.grade = new GradeBean(objc.GetGrade());
        }

        this.isExempt = objc.GetIsExempt();
        this.availableDate = objc.GetAvailableDate();

        if (objc.GetGradeScales() != null && !objc.GetGradeScales().isNull()) {
            // Each scale returned by getGradeScales is wrapped in a new GradeScaleBean and
            // appended in the order the native side yields it.
            for (GradeScale gradeScaleBean : objc.getGradeScales()) {
                GradeScaleBean gradeScale = new GradeScaleBean(gradeScaleBean);
                this.gradeScales.add(gradeScale);
            }
        }

        this.columnId = objc.GetColumnId();
        this.gradeSectionType = objc.GetGradeSectionType();

        if(objc.GetSummary() != null && !objc.GetSummary().isNull()) {
            this.summary = new CourseOutlineGradeSummaryBean(objc.GetSummary());
        }

        this.recentPostDate = objc.GetRecentPostDate();
        this.mobileGradingType = objc.GetMobileGradingType();

        if(objc.GetAverageGrade() != null && !objc.GetAverageGrade().isNull()) {
            this.averageGrade = new GradeBean(objc.GetAverageGrade());
        }
    }

    /**
     * Scalar fields are always written. Grade, summary, averageGrade and columnId are written only
     * when non-null, and grade scales only when the list is non-empty. On an existing native
     * object, those values are left as they were rather than cleared.
     */
    public void convertToNativeObject(GradedDiscussionThread objc) {
        super.convertToNativeObject(objc);
        objc.SetDueDate(this.getDueDate());
        objc.SetNextDueDay(this.getNextDueDay());
        objc.SetAllowLateSubmissions(this.isAllowLateSubmissions());
        objc.SetTimeLimit(this.getTimeLimit());
        objc.SetForceComplete(this.isForceComplete());
        objc.SetDraftSavedDate(this.getDraftSavedDate());
        if (this.getGrade() != null) {
            objc.SetGrade(this.getGrade().toNativeObject());
        }

        objc.SetIsExempt(this.isExempt());
        objc.SetAvailableDate(this.getAvailableDate());

        // Null entries are skipped, so a list of [scaleA, null, scaleB] sends two native scales.
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<>();
            for (int i=0; i<this.getGradeScales().size(); i++) {
                if (this.getGradeScales().get(i) != null) {
                    gradeScales.add(this.getGradeScales().get(i).toNativeObject());
                }
            }
            objc.setGradeScales(gradeScales);
        }

        if (this.getColumnId() != null) {
            objc.SetColumnId(this.getColumnId());
        }
        objc.SetGradeSectionType(this.getGradeSectionType());

        if(this.getSummary() != null) {
            objc.SetSummary(this.getSummary().toNativeObject());
        }

        objc.SetRecentPostDate(this.getRecentPostDate());
        objc.SetMobileGradingType(this.getMobileGradingType());

        if(this.getAverageGrade() != null) {
            objc.SetAverageGrade(this.getAverageGrade().toNativeObject());
        }
    }

    @Override
    public GradedDiscussionThread toNativeObject() {
        // A new native object is allocated on each call, so every caller gets its own copy filled
        // from the bean's current values.
        GradedDiscussionThread threadInfoObj = new GradedDiscussionThread();
        convertToNativeObject(threadInfoObj);
        return threadInfoObj;
    }

    /**
     * Leaves all fields at their defaults, with gradeScales empty, for callers that fill the bean
     * through setters.
     */
    public GradedDiscussionThreadBean(){ };

    public long getDueDate() {
        return dueDate;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    public boolean isAllowLateSubmissions() {
        return allowLateSubmissions;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public boolean isForceComplete() {
        return forceComplete;
    }

    public long getDraftSavedDate() {
        return draftSavedDate;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public boolean isExempt() {
        return isExempt;
    }
    public long getAvailableDate() {
        return availableDate;
    }

    /**
     * Returns the field itself, so adding to the returned list changes what convertToNativeObject
     * later sends.
     */
    public ArrayList<GradeScaleBean> getGradeScales() {
        return gradeScales;
    }

    public String getColumnId() {
        return columnId;
    }

    public int getGradeSectionType() {
        return gradeSectionType;
    }

    public CourseOutlineGradeSummaryBean getSummary() {
        return summary;
    }

    public long getRecentPostDate() {
        return recentPostDate;
    }

    public int getMobileGradingType() {
        return mobileGradingType;
    }

    public GradeBean getAverageGrade() {
        return averageGrade;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    public void setAllowLateSubmissions(boolean allowLateSubmissions) {
        this.allowLateSubmissions = allowLateSubmissions;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setForceComplete(boolean forceComplete) {
        this.forceComplete = forceComplete;
    }

    public void setDraftSavedDate(long draftSavedDate) {
        this.draftSavedDate = draftSavedDate;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public void setIsExempt(boolean exempt) {
        isExempt = exempt;
    }

    public void setAvailableDate(long availableDate) {
        this.availableDate = availableDate;
    }

    /**
     * Accepts null. convertToNativeObject then skips grade scales because of its null check, but
     * getGradeScales returns null from then on.
     */
    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
        this.gradeScales = gradeScales;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setGradeSectionType(int gradeSectionType) {
        this.gradeSectionType = gradeSectionType;
    }

    public void setSummary(CourseOutlineGradeSummaryBean summary) {
        this.summary = summary;
    }

    public void setRecentPostDate(long recentPostDate) {
        this.recentPostDate = recentPostDate;
    }

    public void setMobileGradingType(int mobileGradingType) {
        this.mobileGradingType = mobileGradingType;
    }

    public void setAverageGrade(GradeBean averageGrade) {
        this.averageGrade = averageGrade;
    }
}
