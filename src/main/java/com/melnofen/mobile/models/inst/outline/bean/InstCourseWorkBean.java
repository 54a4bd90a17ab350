/*
 * Extends the outline bean with course-work details and converts them to and from the native
 * InstCourseWork. The added details are a due date, attachments, submission flags, a grade, grade
 * scales, a grading strategy, grade criteria, instructions and a grade format. The native-object
 * constructor lets the base class fill the shared fields through super, then copies the rest,
 * wrapping each native child in its matching bean. toNativeObject goes the other way and rebuilds
 * the native children through each bean's own toNativeObject. Both constructors start the three
 * list fields empty, and the setters replace them by reference.
 */
package com.melnofen.mobile.models.inst.outline.bean;

import com.melnofen.mobile.models.inst.grade.InstGradeCriteria;
import com.melnofen.mobile.models.inst.grade.InstGradeScale;
import com.melnofen.mobile.models.inst.grade.bean.InstGradeBean;
import com.melnofen.mobile.models.inst.grade.bean.InstGradeCriteriaBean;
import com.melnofen.mobile.models.inst.grade.bean.InstGradeScaleBean;
import com.melnofen.mobile.models.inst.outline.InstAttachment;
import com.melnofen.mobile.models.inst.outline.InstCourseWork;

import java.util.ArrayList;

public class InstCourseWorkBean extends InstCourseOutlineObjectBean{
    public long dueDate;
    public ArrayList<InstAttachmentBean> attachments;
    public boolean exempt;
    public boolean allowLateSubmissions;
    public boolean fresh;
    public boolean lastSubmitDraft;
    public boolean testpaperSupported;
    public boolean group;
    public InstGradeBean grade;
    public ArrayList<InstGradeScaleBean> gradeScales;
    public int gradeStrategy;
    public ArrayList<InstGradeCriteriaBean> gradeCriterias;
    public String instruction;
    public int gradeFormatType;

    /**
     * All three lists start empty so the bean can be filled by appending. The grade stays null
     * until it is set.
     */
    public InstCourseWorkBean(){
        super();
        attachments = new ArrayList<InstAttachmentBean>();
        gradeScales = new ArrayList<InstGradeScaleBean>();
        gradeCriterias  = new ArrayList<InstGradeCriteriaBean>();
    }



    public ArrayList<InstAttachmentBean> getAttachments() {
        return attachments;
    }

    public long getDueDate() {
        return dueDate;
    }

    public InstGradeBean getGrade() {
        return grade;
    }

    public ArrayList<InstGradeCriteriaBean> getGradeCriterias() {
        return gradeCriterias;
    }

    public int getGradeFormatType() {
        return gradeFormatType;
    }

    public ArrayList<InstGradeScaleBean> getGradeScales() {
        return gradeScales;
    }

    public int getGradeStrategy() {
        return gradeStrategy;
    }

    public String getInstruction() {
        return instruction;
    }

    public boolean isAllowLateSubmissions() {
        return allowLateSubmissions;
    }

    public boolean isExempt() {
        return exempt;
    }

    public boolean isFresh() {
        return fresh;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isLastSubmitDraft() {
        return lastSubmitDraft;
    }

    public boolean isTestpaperSupported() {
        return testpaperSupported;
    }

    public void setAllowLateSubmissions(boolean allowLateSubmissions) {
        this.allowLateSubmissions = allowLateSubmissions;
    }

    public void setAttachments(ArrayList<InstAttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public void setGrade(InstGradeBean grade) {
        this.grade = grade;
    }

    public void setGradeCriterias(ArrayList<InstGradeCriteriaBean> gradeCriterias) {
        this.gradeCriterias = gradeCriterias;
    }

    public void setGradeFormatType(int gradeFormatType) {
        this.gradeFormatType = gradeFormatType;
    }

    public void setGradeScales(ArrayList<InstGradeScaleBean> mGradeScales) {
        this.gradeScales = mGradeScales;
    }

    public void setGradeStrategy(int mGrateStrategy) {
        this.gradeStrategy = mGrateStrategy;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * The setIsX setters write the plainly named fields exempt, group, lastSubmitDraft and
     * testpaperSupported, which the isX getters read back.
     */
    public void setIsExempt(boolean isExempt) {
        this.exempt = isExempt;
    }

    public void setIsGroup(boolean isGroup) {
        this.group = isGroup;
    }

    public void setIsLastSubmitDraft(boolean isLastSubmitDraft) {
        this.lastSubmitDraft = isLastSubmitDraft;
    }

    public void setIsTestpaperSupported(boolean isTestpaperSupported) {
        this.testpaperSupported = isTestpaperSupported;
    }



    /**
     * The override can return InstCourseWork only because InstCourseWork is a subtype of
     * InstCourseOutlineObject. The base fields are written here directly rather than through
     * super.toNativeObject(), which would build a plain InstCourseOutlineObject. A new base field
     * must therefore be added in both places.
     */
    @Override
    public InstCourseWork toNativeObject(){
        InstCourseWork courseWork = new InstCourseWork();
        courseWork.SetId(this.getId());
        courseWork.SetTitle(this.getTitle());
        courseWork.SetCreatedDate(this.getCreatedDate());
        courseWork.SetCourseOutLineType(this.getCourseOutLineType());
        // As in the base class, the course is converted only when it is set.
        if (this.getCourse() != null){
            courseWork.SetCourse(this.getCourse().toNativeObject());
        }
        courseWork.SetDueDate(this.getDueDate());
        // Attachments, grade scales and grade criteria share one pattern. A null or empty bean
        // list leaves the native list unset, and null entries are skipped, so [scaleA, null,
        // scaleB] becomes a native list of two.
        if (this.getAttachments() != null && this.getAttachments().size() > 0){
            ArrayList<InstAttachment> list = new ArrayList<InstAttachment>();
            for (int i = 0;i < this.getAttachments().size();i++){
                if (this.getAttachments().get(i) != null){
                    list.add(this.getAttachments().get(i).toNativeObject());
                }
            }
            courseWork.setAttachments(list);
        }
        courseWork.SetIsExempt(this.isExempt());
        courseWork.SetAllowLateSubmissions(this.isAllowLateSubmissions());
        courseWork.SetFresh(this.isFresh());
        courseWork.SetIsLastSubmitDraft(this.isLastSubmitDraft());
        courseWork.SetIsTestpaperSupported(this.isTestpaperSupported());
        courseWork.SetIsGroup(this.isGroup());
        // A null grade leaves the native grade unset.
        if (this.getGrade() != null ){
            courseWork.SetGrade(this.getGrade().toNativeObject());
        }

        if (this.getGradeScales() != null && this.getGradeScales().size() > 0){
            ArrayList<InstGradeScale> list = new ArrayList<InstGradeScale>();
            for (int i = 0;i < this.getGradeScales().size();i++){
                if (this.getGradeScales().get(i) != null){
                    list.add(this.getGradeScales().get(i).toNativeObject());
                }
            }
            courseWork.setGradeScales(list);
        }
        // The strategy integer, like the format integer below, is copied as is, with no range
        // check.
        courseWork.SetGradeStrategy(this.getGradeStrategy());
        if (this.getGradeCriterias() != null && this.getGradeCriterias().size() > 0){
            ArrayList<InstGradeCriteria> list = new ArrayList<InstGradeCriteria>();
            for (int i = 0;i < this.getGradeCriterias().size();i++){
                if (this.getGradeCriterias().get(i) != null){
                    list.add(this.getGradeCriterias().get(i).toNativeObject());
                }
            }
            courseWork.setGradeCriterias(list);
        }
        courseWork.SetInstruction(this.getInstruction());
        courseWork.SetGradeFormatType(this.getGradeFormatType());

        return courseWork;
    }

    /**
     * Calling super(object) instead of this() means the no-argument constructor does not run. That
     * is why the three lists are created here, before this class's null check, so a bean built
     * from null still has three empty lists.
     */
    public InstCourseWorkBean(InstCourseWork object){
        super(object);
        attachments = new ArrayList<InstAttachmentBean>();
        gradeScales = new ArrayList<InstGradeScaleBean>();
        gradeCriterias  = new ArrayList<InstGradeCriteriaBean>();
        // The null and isNull() check repeats the one in the base constructor, because that early
        // return exits only super and not this constructor.
        if (object == null || object.isNull()) return;
        this.setDueDate(object.GetDueDate());

        // Attachments are wrapped one by one. InstAttachmentBean's own constructor copes with a
        // null element.
        if (object.GetAttachments() != null && !object.GetAttachments().isNull()){
            for (InstAttachment q:object.getAttachments()) {
                InstAttachmentBean qBean = new InstAttachmentBean(q);
                this.getAttachments().add(qBean);
            }
        }

        this.setIsExempt(object.GetIsExempt());
        this.setAllowLateSubmissions(object.GetAllowLateSubmissions());
        this.setFresh(object.GetFresh());
        this.setIsLastSubmitDraft(object.GetIsLastSubmitDraft());
        this.setIsTestpaperSupported(object.GetIsTestpaperSupported());
        this.setIsGroup(object.GetIsGroup());

        // A grade that reports isNull() is left null rather than wrapped.
        if (object.GetGrade() != null && !object.GetGrade().isNull()){
            this.setGrade(new InstGradeBean(object.GetGrade()));
        }


        // Each native grade scale becomes a new bean, appended in source order. The grade criteria
        // below are handled the same way.
        if (object.GetGradeScales() != null && !object.GetGradeScales().isNull()){
            for (InstGradeScale q:object.getGradeScales()) {
                InstGradeScaleBean qBean = new InstGradeScaleBean(q);
                this.getGradeScales().add(qBean);
            }
        }

        this.setGradeStrategy(object.GetGradeStrategy());
        if (object.GetGradeCriterias() != null && !object.GetGradeCriterias().isNull()){
            for (InstGradeCriteria q:object.getGradeCriterias()) {
                InstGradeCriteriaBean qBean = new InstGradeCriteriaBean(q);
                this.getGradeCriterias().add(qBean);
            }
        }

        this.setInstruction(object.GetInstruction());
        this.setGradeFormatType(object.GetGradeFormatType());
    }
}
