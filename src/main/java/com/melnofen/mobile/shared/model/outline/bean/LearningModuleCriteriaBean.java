/*
 * Holds one learning-module criterion (a type code, an id, a minimum and maximum score, a grade
 * column id and name, start and end dates as longs, and a display grade) and converts it to and
 * from the native LearningModuleCriteria. The native-taking constructor reads every field from the
 * native object. toNativeObject builds a new native object and fills it through
 * convertToNativeObject, so both directions use one field mapping. String fields are written only
 * when non-null. Numeric fields are always written, so a bean left at its defaults writes zero
 * scores and zero dates.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.LearningModuleCriteria;

public class LearningModuleCriteriaBean {

    private int     type;
    private String  id;
    /**
     * The score range is stored as two independent values; neither this class nor its conversions
     * compare minScore with maxScore.
     */
    private double  minScore;
    private double  maxScore;
    private String  gradeColumnId;
    /**
     * Both dates are raw long values, passed through unchanged in each direction.
     */
    private long    startDate;
    private long    endDate;
    private String  displayGrade;
    private String  gradeColumnName;

    /**
     * All strings start null and all numbers start at zero. Converting such a bean therefore
     * writes only the type, the scores and the dates.
     */
    public LearningModuleCriteriaBean() {
    }

    /**
     * Copies this bean onto a caller-supplied target, whose methods are called without a null
     * check, so the target must not be null. A string left null here is skipped, not cleared, so a
     * reused target keeps its earlier id, column id, display grade or column name.
     */
    public void convertToNativeObject(LearningModuleCriteria nativeObject)
    {
        // Primitive fields cannot be null, so they are set on every call.
        nativeObject.SetType(getType());

        if (null != getId())
            nativeObject.SetId(getId());
        
        nativeObject.SetMinScore(getMinScore());
        nativeObject.SetMaxScore(getMaxScore());
        
        if (null != getGradeColumnId())
            nativeObject.SetGradeColumnId(getGradeColumnId());
        
        nativeObject.SetStartDate(getStartDate());
        nativeObject.SetEndDate(getEndDate());
        
        if (null != getDisplayGrade())
            nativeObject.SetDisplayGrade(getDisplayGrade());
        
        if (null != getGradeColumnName())
            nativeObject.SetGradeColumnName(getGradeColumnName());
    }

    public String getDisplayGrade()
    {
        return displayGrade;
    }

    public long getEndDate()
    {
        return endDate;
    }

    public String getGradeColumnId()
    {
        return gradeColumnId;
    }

    public String getGradeColumnName()
    {
        return gradeColumnName;
    }

    public String getId()
    {
        return id;
    }

    public double getMaxScore()
    {
        return maxScore;
    }

    public double getMinScore()
    {
        return minScore;
    }

    public long getStartDate()
    {
        return startDate;
    }

    public int getType()
    {
        return type;
    }

    public void setDisplayGrade(String displayGrade)
    {
        this.displayGrade = displayGrade;
    }

    public void setEndDate(long endDate)
    {
        this.endDate = endDate;
    }

    public void setGradeColumnId(String gradeColumnId)
    {
        this.gradeColumnId = gradeColumnId;
    }

    public void setGradeColumnName(String gradeColumnName)
    {
        this.gradeColumnName = gradeColumnName;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMaxScore(double maxScore)
    {
        this.maxScore = maxScore;
    }

    public void setMinScore(double minScore)
    {
        this.minScore = minScore;
    }

    public void setStartDate(long startDate)
    {
        this.startDate = startDate;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Each call returns a fresh native object, so later changes to this bean do not reach an
     * object already returned.
     */
    public LearningModuleCriteria toNativeObject() {
        LearningModuleCriteria nativeObject = new LearningModuleCriteria();

        this.convertToNativeObject(nativeObject);

        return nativeObject;
    }

    /**
     * If the argument is null or reports isNull, nothing is copied and the bean keeps the defaults
     * of the no-arg constructor. Otherwise strings are copied as returned, so they may still be
     * null.
     */
    public LearningModuleCriteriaBean(LearningModuleCriteria nativeObject)
    {
        if (nativeObject != null && !nativeObject.isNull()) {
            this.type = nativeObject.GetType();
            this.id = nativeObject.GetId();
            this.minScore = nativeObject.GetMinScore();
            this.maxScore = nativeObject.GetMaxScore();
            this.gradeColumnId = nativeObject.GetGradeColumnId();
            this.startDate = nativeObject.GetStartDate();
            this.endDate = nativeObject.GetEndDate();
            this.displayGrade = nativeObject.GetDisplayGrade();
            this.gradeColumnName = nativeObject.GetGradeColumnName();
        }
    }
}
