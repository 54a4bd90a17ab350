/*
 * Represents a graded outline item. It holds its own grade, a list of grade scales, exempt,
 * graded, external and posted flags, section type and post strategy codes, a column id, an average
 * grade and a due date. Conversion to native first runs the superclass convertToNativeObject for
 * the shared outline fields, then adds these fields. The reverse constructor lets the superclass
 * copy the shared fields, then wraps nested native grades and scales in GradeBean and
 * GradeScaleBean. Both constructors leave gradeScales non-null.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.NonCalculatedItem;

import java.util.ArrayList;

public class NonCalculatedItemBean extends CourseOutlineObjectBean {

    /**
     * grade and averageGrade may stay null; the conversion to native skips them when they are.
     */
    private GradeBean grade;
    private ArrayList<GradeScaleBean> gradeScales;
    private boolean isExempt;
    private boolean isGraded;
    private int gradeSectionType;
    private int postGradeStrategy;
    private String columnId;
    private GradeBean averageGrade;
    private boolean isExternalGrade;
    private boolean isPostedGrade;
    private long dueDate;

    /**
     * Requires a non-null target and writes the superclass fields before the item fields. Null
     * scale entries are dropped: [s1, null] yields one native scale. An empty scales list skips
     * setGradeScales, leaving the target's scales untouched.
     */
    public void convertToNativeObject(NonCalculatedItem nativeObject) {
        super.convertToNativeObject(nativeObject);
        if (null != getGrade())
            nativeObject.SetGrade(getGrade().toNativeObject());
        if (null != getGradeScales() && getGradeScales().size() > 0)
        {
            ArrayList<GradeScale> list = new ArrayList<GradeScale>();
            for (int i = 0; i < getGradeScales().size(); i++)
            {
                if (null != getGradeScales().get(i))
                {
                    GradeScaleBean item = getGradeScales().get(i);
                    list.add(item.toNativeObject());
                }
            }
            nativeObject.setGradeScales(list);
        }
        // Flags, integer codes and the due date are primitives and are always written, defaults
        // included.
        nativeObject.SetIsExempt(isExempt());
        nativeObject.SetIsGraded(isGraded());
        nativeObject.SetGradeSectionType(getGradeSectionType());
        nativeObject.SetPostGradeStrategy(getPostGradeStrategy());
        if (null != getColumnId())
            nativeObject.SetColumnId(getColumnId());
        if (null != getAverageGrade())
            nativeObject.SetAverageGrade(getAverageGrade().toNativeObject());
        nativeObject.SetIsExternalGrade(isExternalGrade());
        nativeObject.SetIsPostedGrade(isPostedGrade());
        nativeObject.SetDueDate(getDueDate());
    }
    
    public GradeBean getAverageGrade()
    {
        return averageGrade;
    }
    
    public String getColumnId()
    {
        return columnId;
    }
    
    public long getDueDate()
    {
        return dueDate;
    }
    
    public GradeBean getGrade()
    {
        return grade;
    }
    
    /**
     * Returns the list this bean holds, so adding to it changes what convertToNativeObject will
     * emit.
     */
    public ArrayList<GradeScaleBean> getGradeScales()
    {
        return gradeScales;
    }
    
    public int getGradeSectionType()
    {
        return gradeSectionType;
    }
    
    public int getPostGradeStrategy()
    {
        return postGradeStrategy;
    }
    
    public boolean isExempt()
    {
        return isExempt;
    }
    
    public boolean isExternalGrade()
    {
        return isExternalGrade;
    }
    
    public boolean isGraded()
    {
        return isGraded;
    }
    
    public boolean isPostedGrade()
    {
        return isPostedGrade;
    }
    
    public void setAverageGrade(GradeBean averageGrade)
    {
        this.averageGrade = averageGrade;
    }
    
    public void setColumnId(String columnId)
    {
        this.columnId = columnId;
    }
    
    public void setDueDate(long dueDate)
    {
        this.dueDate = dueDate;
    }
    
    public void setGrade(GradeBean grade)
    {
        this.grade = grade;
    }
    
    public void setGradeScales(ArrayList<GradeScaleBean> gradeScales)
    {
        this.gradeScales = gradeScales;
    }
    
    public void setGradeSectionType(int gradeSectionType)
    {
        this.gradeSectionType = gradeSectionType;
    }
    
    public void setIsExempt(boolean isExempt)
    {
        this.isExempt = isExempt;
    }
    
    public void setIsExternalGrade(boolean isExternalGrade)
    {
        this.isExternalGrade = isExternalGrade;
    }

    public void setIsGraded(boolean isGraded)
    {
        this.isGraded = isGraded;
    }
    
    public void setIsPostedGrade(boolean isPostedGrade)
    {
        this.isPostedGrade = isPostedGrade;
    }
    
    public void setPostGradeStrategy(int postGradeStrategy)
    {
        this.postGradeStrategy = postGradeStrategy;
    }
    
    public NonCalculatedItem toNativeObject() {
        NonCalculatedItem nativeObject = new NonCalculatedItem();

        this.convertToNativeObject(nativeObject);

        return nativeObject;
    }

    /**
     * An empty scales list lets the size checks in convertToNativeObject run without a null test.
     */
    public NonCalculatedItemBean() {
        super();
        this.gradeScales = new ArrayList<GradeScaleBean>();
    }

    /**
     * gradeScales is filled from the native's scales, starting from an empty list; dueDate and
     * the other scalars are copied.
     */
    public NonCalculatedItemBean(NonCalculatedItem nativeObject) {
        super(nativeObject);
        this.gradeScales = new ArrayList<GradeScaleBean>();
        if (nativeObject != null && !nativeObject.isNull()) {
            // A nested grade that is null or isNull leaves grade null rather than wrapping an
            // empty object, so a later conversion omits it.
            if (nativeObject.GetGrade() != null && !nativeObject.GetGrade().isNull()) {
                this.grade = new GradeBean(nativeObject.GetGrade());
            }
            // Each native scale becomes a new GradeScaleBean, appended in native order.
            for (GradeScale scale : nativeObject.getGradeScales()) {
                this.gradeScales.add(new GradeScaleBean(scale));
            }
            this.isExempt = nativeObject.GetIsExempt();
            this.isGraded = nativeObject.GetIsGraded();
            this.gradeSectionType = nativeObject.GetGradeSectionType();
            this.postGradeStrategy = nativeObject.GetPostGradeStrategy();
            this.columnId = nativeObject.GetColumnId();
            // The average grade gets the same null-or-isNull guard as grade.
            if (nativeObject.GetAverageGrade() != null && !nativeObject.GetAverageGrade().isNull()) {
                this.averageGrade = new GradeBean(nativeObject.GetAverageGrade());
            }
            this.isExternalGrade = nativeObject.GetIsExternalGrade();
            this.isPostedGrade = nativeObject.GetIsPostedGrade();
            this.dueDate = nativeObject.GetDueDate();
        }
    }

}
