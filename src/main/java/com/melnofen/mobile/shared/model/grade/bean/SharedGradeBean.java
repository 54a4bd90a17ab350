/*
 * Holds a plain Java copy of a native SharedGrade so grade data can be read and edited without
 * touching native memory. The SharedGrade constructor copies each field and turns every native
 * Comment into a CommentBean. convertToNativeObject writes the fields back into a SharedGrade the
 * caller supplies, and toNativeObject does the same into a newly allocated one. Primitive fields
 * are always written back. Null strings and a null or empty comment list are skipped, so the
 * target keeps its own values for them.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.SharedGrade;

import java.util.ArrayList;

public class SharedGradeBean {
    /**
     * String fields start null and numeric fields zero, and a bean built from a null or
     * null-pointer SharedGrade keeps these defaults.
     */
    private String id = null;
    private double grade;
    private String rawGrade = null;
    private int gradeFormatType;
    private double totalGrade;
    private String rawTotalGrade = null;
    private String displayScore;
    private long gradedDate;
    private boolean isFinalGrade;
    /**
     * Starts as an empty list, so a bean built from a grade without comments still returns a
     * non-null list until setComments replaces it.
     */
    private ArrayList<CommentBean> comments = new ArrayList<>();
    private boolean isOfficial;
    private String displayColor;
    private String gradingFormula;
    private boolean isOverride;

    public SharedGradeBean(SharedGrade grade){
        // A null reference and a wrapper whose native address is null both return early, leaving
        // every field at its default.
        if(grade == null || grade.isNull()){
            return;
        }

        this.id = grade.GetId();
        this.grade = grade.GetGrade();
        this.rawGrade = grade.GetRawGrade();
        this.gradeFormatType = grade.GetGradeFormatType();
        this.totalGrade = grade.GetTotalGrade();
        this.rawTotalGrade = grade.GetRawTotalGrade();
        this.displayScore = grade.GetDisplayScore();
        this.gradedDate = grade.GetGradedDate();
        this.isFinalGrade = grade.GetIsFinalGrade();

        // When the native comment collection is missing or null, the bean keeps its empty list;
        // otherwise each native Comment becomes a new CommentBean, added in iteration order.
        if(grade.GetComments() == null || grade.GetComments().isNull()){
        }else {
            for(Comment comment : grade.getComments()) {
                CommentBean commentBean = new CommentBean(comment);
                    this.comments.add(commentBean);
            }
        }

        this.isOfficial = grade.GetIsOfficial();
        this.displayColor = grade.GetDisplayColor();
        this.gradingFormula = grade.GetGradingFormula();
        this.isOverride = grade.GetIsOverride();
    }

    public SharedGradeBean() {
    }

    public ArrayList<CommentBean> getComments() {
        return comments;
    }

    /**
     * Accepts any list, including null; convertToNativeObject checks for null before reading it.
     */
    public void setComments(ArrayList<CommentBean> comments) {
        this.comments = comments;
    }

    public String getDisplayColor(){
        return displayColor;
    }

    public void setDisplayColor(String displayColor){
        this.displayColor = displayColor;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    public void setDisplayScore(String displayScore) {
        this.displayScore = displayScore;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public int getGradeFormatType() {
        return gradeFormatType;
    }

    public void setGradeFormatType(int gradeFormatType) {
        this.gradeFormatType = gradeFormatType;
    }

    public long getGradedDate() {
        return gradedDate;
    }

    public void setGradedDate(long gradedDate) {
        this.gradedDate = gradedDate;
    }

    public String getGradingFormula(){
        return gradingFormula;
    }

    public void setGradingFormula(String gradingFormula){
        this.gradingFormula = gradingFormula;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFinalGrade() {
        return isFinalGrade;
    }

    public void setIsFinalGrade(boolean isFinalGrade) {
        this.isFinalGrade = isFinalGrade;
    }

    public boolean isOfficial(){
        return isOfficial;
    }

    public void setIsOfficial(boolean isOfficial){
        this.isOfficial = isOfficial;
    }

    public boolean isOverride(){
        return isOverride;
    }

    public void setIsOverride(boolean isOverride){
        this.isOverride = isOverride;
    }

    public String getRawGrade() {
        return rawGrade;
    }

    public void setRawGrade(String rawGrade) {
        this.rawGrade = rawGrade;
    }

    public String getRawTotalGrade() {
        return rawTotalGrade;
    }

    public void setRawTotalGrade(String rawTotalGrade) {
        this.rawTotalGrade = rawTotalGrade;
    }

    public double getTotalGrade() {
        return totalGrade;
    }

    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }


    /**
     * Copies this bean into an existing native object rather than creating one; the caller must
     * pass a non-null SharedGrade, since its setters are called directly.
     */
    public void convertToNativeObject(SharedGrade nativeObj) {
        if (this.getId() != null) {
            nativeObj.SetId(this.getId());
        }

        // Numbers and flags have no absent value here, so they are always written, a zero grade
        // included.
        nativeObj.SetGrade(this.getGrade());

        if (this.getRawGrade() != null) {
            nativeObj.SetRawGrade(this.getRawGrade());
        }

        nativeObj.SetGradeFormatType(this.getGradeFormatType());
        nativeObj.SetTotalGrade(this.getTotalGrade());

        if (this.getRawTotalGrade() != null) {
            nativeObj.SetRawTotalGrade(this.getRawTotalGrade());
        }

        if (this.getDisplayScore() != null) {
            nativeObj.SetDisplayScore(this.getDisplayScore());
        }

        nativeObj.SetGradedDate(this.getGradedDate());
        nativeObj.SetIsFinalGrade(this.isFinalGrade());

        // A null or empty list leaves the native comments as they were instead of clearing them.
        if(this.getComments() != null && this.getComments().size() >0){
            ArrayList<Comment> list = new ArrayList<Comment>();
            for(int i=0; i <this.getComments().size();i++){
                // Null entries are dropped, so three beans with one null among them give a native
                // list of two comments.
                if(this.getComments().get(i)!=null){
                list.add(this.getComments().get(i).toNativeObject());}
            }
            nativeObj.setComments(list);
        }

        nativeObj.SetIsOfficial(this.isOfficial());

        if(this.getDisplayColor()!=null){
            nativeObj.SetDisplayColor(this.getDisplayColor());
        }

        if(this.getGradingFormula()!=null){
            nativeObj.SetGradingFormula((this.getGradingFormula()));
        }

        nativeObj.SetIsOverride(this.isOverride());
    }

    /**
     * Allocates a new SharedGrade on each call and fills it through convertToNativeObject, so any
     * field skipped as null keeps the new object's native default.
     */
    public SharedGrade toNativeObject() {
        SharedGrade result = new SharedGrade();
        convertToNativeObject(result);
        return result;
    }
}
