package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.Journal;

import java.util.ArrayList;

/**
 * Model object for Journal
 *
 */
public class JournalBean extends GradableCourseOutlineObjectBean
{
    /// <summary>
    /// Due date
    /// </summary>
    private long dueDate;

    /// <summary>
    /// Gets the next due day for repeated availability
    /// Will be empty if no next due date exists
    /// </summary>
    private int nextDueDay;


    /**
     * Constructor
     * 
     */
    public JournalBean()
    {

    }

    /**
     * Constructor
     *
     * @param nativeObject The native object for mapping properties
     */
    public JournalBean(Journal nativeObject)
    {
        // The base constructor has already mapped the grade, scales and shared fields before the
        // journal fields are read.
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull())
        {
            return;
        }


        this.dueDate = nativeObject.GetDueDate();
        this.nextDueDay = nativeObject.GetNextDueDay();
    }

    /**
     * Convert bean to new native object representing Journal item, with properties mapped
     *
     * @return A new native object representing item, with properties mapped
     */
    public Journal toNativeObject()
    {
        Journal nativeObject = new Journal();
        // The shared fields are set by hand here rather than through the gradable base conversion,
        // so only the listed fields are written.
        if (this.getId() != null)
            nativeObject.SetId(this.getId());
        if (this.getTitle() != null)
            nativeObject.SetTitle(this.getTitle());
        nativeObject.SetCreatedDate(this.getCreatedDate());
        nativeObject.SetCourseOutLineType(this.getCourseOutLineType());
        if (this.getViewUrl() != null)
            nativeObject.SetViewUrl(this.getViewUrl());
        if (this.getCourse() != null)
            nativeObject.SetCourse(this.getCourse().toNativeObject());
        if (this.getGrade() != null)
            nativeObject.SetGrade(this.getGrade().toNativeObject());
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0)
        {
            ArrayList<GradeScale> items = new ArrayList<GradeScale>();
            for(int i = 0; i < this.getGradeScales().size(); i++)
            {
                if (this.getGradeScales().get(i) != null)
                    items.add(this.getGradeScales().get(i).toNativeObject());
            }

            nativeObject.setGradeScales(items);
        }
        nativeObject.SetIsExempt(this.isExempt());
        nativeObject.SetIsGraded(this.isGraded());
        if (this.getColumnId() != null)
            nativeObject.SetColumnId(this.getColumnId());
        nativeObject.SetGradeSectionType(this.getGradeSectionType());
        if (this.getSummary() != null)
            nativeObject.SetSummary(this.getSummary().toNativeObject());
        nativeObject.SetRecentPostDate(this.getRecentPostDate());
        nativeObject.SetMobileGradingType(this.getMobileGradingType());
        if (this.getAverageGrade() != null)
            nativeObject.SetAverageGrade(this.getAverageGrade().toNativeObject());
        nativeObject.SetIsFavorite(this.getIsFavorite());
        nativeObject.SetImageUrl(this.getImageUrl());
        nativeObject.SetThumbImageUrl(this.getThumbImageUrl());
        nativeObject.SetCourseColor(this.getCourseColor());
        // Both values are always written, so a zero default overwrites the target.
        nativeObject.SetDueDate(this.getDueDate());
        nativeObject.SetNextDueDay(this.getNextDueDay());

        return nativeObject;
    }

    /**
     * Return due date
     *
     * @return Due Date
     */
    public long getDueDate()
    {
        return dueDate;
    }

    /**
     * new due date
     */
    public void setDueDate(long value)
    {
        dueDate = value;
    }

    /**
     * Gets the next due day for repeated availability
     * Will be empty if no next due date exists
     * @return next due day for repeated availability
     */
    public int getNextDueDay()
    {
        return nextDueDay;
    }

    /**
     * Sets the next due day for repeated availability
     * Will be empty if no next due date exists
     */
    public void setNextDueDay(int value)
    {
        nextDueDay = value;
    }
}
