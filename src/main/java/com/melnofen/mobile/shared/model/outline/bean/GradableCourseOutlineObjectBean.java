package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.GradableCourseOutlineObject;

import java.util.ArrayList;

/**
 * Model object of gradable course outline item
 *
 */
public class GradableCourseOutlineObjectBean extends CourseOutlineObjectBean
{
    private GradeBean grade;
    /// <summary>
    /// Grade scales
    /// </summary>
    private ArrayList<GradeScaleBean> gradeScales = new ArrayList<GradeScaleBean>();

    /// <summary>
    /// The boolean flag indicating if the item is exempt
    /// </summary>
    private boolean isExempt;

    /// <summary>
    /// The boolean flag indicating if the item is graded
    /// </summary>
    private boolean isGraded;

    /// <summary>
    /// Gradebook column Id
    /// </summary>
    private String columnId;

    /// <summary>
    /// the grade section type sands for grade show up in the course or outline objects below the course
    /// </summary>
    private int gradeSectionType;

    private CourseOutlineGradeSummaryBean summary;

    private long recentPostDate;

    private int mobileGradingType;

    private GradeBean averageGrade;

    private boolean isFavorite;

    private String imageUrl;

    private String thumbImageUrl;

    private String courseColor;

    /**
     * Constructor
     *
     */
    public GradableCourseOutlineObjectBean()
    {

    }

    /**
     * Constructor
     *
     * @param nativeObject The native object for mapping properties
     */
    public GradableCourseOutlineObjectBean(GradableCourseOutlineObject nativeObject)
    {
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull())
        {
            return;
        }


        // Nested native objects are checked both for null and for a null backing before being
        // wrapped, leaving the bean field null otherwise.
        if (nativeObject.GetGrade() != null && !nativeObject.GetGrade().isNull())
        {
            this.grade = new GradeBean(nativeObject.GetGrade());
        }
        // Grade scales stay an empty list, never null, when the native side has none.
        if (nativeObject.GetGradeScales() != null && !nativeObject.GetGradeScales().isNull())
        {

            for (GradeScale obj : nativeObject.getGradeScales())
            {
                GradeScaleBean item = new GradeScaleBean(obj);
                this.gradeScales.add(item);
            }
        }
        this.isExempt = nativeObject.GetIsExempt();
        this.isGraded = nativeObject.GetIsGraded();
        this.columnId = nativeObject.GetColumnId();
        this.gradeSectionType = nativeObject.GetGradeSectionType();
        if (nativeObject.GetSummary() != null && !nativeObject.GetSummary().isNull())
        {
            this.summary = new CourseOutlineGradeSummaryBean(nativeObject.GetSummary());
        }
        this.recentPostDate = nativeObject.GetRecentPostDate();
        this.mobileGradingType = nativeObject.GetMobileGradingType();
        if (nativeObject.GetAverageGrade() != null && !nativeObject.GetAverageGrade().isNull())
        {
            this.averageGrade = new GradeBean(nativeObject.GetAverageGrade());
        }
        this.isFavorite = nativeObject.GetIsFavorite();
        this.imageUrl = nativeObject.GetImageUrl();
        this.thumbImageUrl = nativeObject.GetThumbImageUrl();
        this.courseColor = nativeObject.GetCourseColor();
    }

    public void convertToNativeObject(GradableCourseOutlineObject inNativeObject)
    {
        super.convertToNativeObject(inNativeObject);
        // A null grade is not written, so an existing grade on the target is kept.
        if (this.getGrade() != null)
            inNativeObject.SetGrade(this.getGrade().toNativeObject());
        // Only a non-empty scale list replaces the target's scales; null entries are dropped.
        if (this.getGradeScales() != null && this.getGradeScales().size() > 0)
        {
            ArrayList<GradeScale> items = new ArrayList<GradeScale>();
            for (int i = 0; i < this.getGradeScales().size(); i++)
            {
                if (this.getGradeScales().get(i) != null)
                    items.add(this.getGradeScales().get(i).toNativeObject());
            }

            inNativeObject.setGradeScales(items);
        }
        inNativeObject.SetIsExempt(this.isExempt());
        inNativeObject.SetIsGraded(this.isGraded());
        if (this.getColumnId() != null)
            inNativeObject.SetColumnId(this.getColumnId());
        // Ints, longs and flags are always written, so defaults overwrite target values.
        inNativeObject.SetGradeSectionType(this.getGradeSectionType());
        if (this.getSummary() != null)
            inNativeObject.SetSummary(this.getSummary().toNativeObject());
        inNativeObject.SetRecentPostDate(this.getRecentPostDate());
        inNativeObject.SetMobileGradingType(this.getMobileGradingType());
        if (this.getAverageGrade() != null)
            inNativeObject.SetAverageGrade(this.getAverageGrade().toNativeObject());
        inNativeObject.SetIsFavorite(this.getIsFavorite());
        // Unlike the other strings, these three are written even when null.
        inNativeObject.SetImageUrl(this.getImageUrl());
        inNativeObject.SetThumbImageUrl(this.getThumbImageUrl());
        inNativeObject.SetCourseColor(this.getCourseColor());
    }

    /**
     * Convert bean to new native object representing GradableCourseOutlineObject item, with properties mapped
     *
     * @return A new native object representing item, with properties mapped
     */
    public GradableCourseOutlineObject toNativeObject()
    {
        GradableCourseOutlineObject nativeObject = new GradableCourseOutlineObject();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Return grade result
     *
     * @return Grade result
     */
    public GradeBean getGrade()
    {
        return grade;
    }

    /**
     * Set grade result
     *
     * @param value The grade result to be set
     */
    public void setGrade(GradeBean value)
    {
        grade = value;
    }

    /**
     * Return grade scales
     *
     * @return Collection of GradeScale
     */
    public ArrayList<GradeScaleBean> getGradeScales()
    {
        // Returns the live list; changes by the caller affect this bean.
        return gradeScales;
    }

    /**
     * new grade scales
     */
    public void setGradeScales(ArrayList<GradeScaleBean> value)
    {
        gradeScales = value;
    }

    /**
     * Get if the item is exempt
     *
     * @return true If the item is exempt else false
     */
    public boolean isExempt()
    {
        return isExempt;
    }

    /**
     * Set if the item is exempt
     *
     * @param value The exempt boolean value to be set
     */
    public void setIsExempt(boolean value)
    {
        isExempt = value;
    }
    /**
     * Get if the item is graded
     *
     * @return true If the item is graded else false
     */
    public boolean isGraded() { return isGraded; }

    /**
     * Set if the item is graded
     *
     * @param value The graded boolean value to be set
     */
    public void setIsGraded(boolean value) { isGraded = value; }
    /**
     * Gets ColumnId
     */

    public String getColumnId()
    {
        return columnId;
    }

    /**
     * Sets ColumnId
     */
    public void setColumnId(String value)
    {
        columnId = value;
    }
    /**
     * Gets SectionType
     */


    public int getGradeSectionType()
    {
        return this.gradeSectionType;
    }

    /**
     * Sets SectionType
     */
    public void setGradeSectionType(int value)
    {
        this.gradeSectionType = value;
    }

    public CourseOutlineGradeSummaryBean getSummary()
    {
        return this.summary;
    }

    public void setSummary(CourseOutlineGradeSummaryBean summary)
    {
        this.summary = summary;
    }

    public long getRecentPostDate() {
        return this.recentPostDate;
    }

    public void setRecentPostDate(long recentPostDate) {
        this.recentPostDate = recentPostDate;
    }

    public int getMobileGradingType()
    {
        return this.mobileGradingType;
    }

    public void setMobileGradingType(int mobileGradingType)
    {
        this.mobileGradingType = mobileGradingType;
    }

    public GradeBean getAverageGrade()
    {
        return averageGrade;
    }

    public void setAverageGrade(GradeBean value)
    {
        averageGrade = value;
    }

    public boolean getIsFavorite()
    {
        return this.isFavorite;
    }

    public void setIsFavorite(boolean isFavorite)
    {
        this.isFavorite = isFavorite;
    }

    public String getImageUrl()
    {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getThumbImageUrl()
    {
        return this.thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl)
    {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getCourseColor()
    {
        return this.courseColor;
    }

    public void setCourseColor(String courseColor)
    {
        this.courseColor = courseColor;
    }
}
