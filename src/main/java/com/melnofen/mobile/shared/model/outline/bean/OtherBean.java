/*
 * Represents an outline entry built on GradableCourseOutlineObjectBean that adds no fields of its
 * own. Its constructor only delegates to the superclass. toNativeObject writes the inherited
 * outline and grading fields onto a new Other itself.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.Other;

import java.util.ArrayList;

public class OtherBean extends GradableCourseOutlineObjectBean {
    public OtherBean() {
        super();
    }

    public OtherBean(Other nativeObject)
    {
        super(nativeObject);
        if (nativeObject != null && !nativeObject.isNull())
        {

        }
    }
    /**
     * Id, title, view url, course and grade are written only when non-null. Null scale entries are
     * dropped, and an empty scales list means setGradeScales is not called. The created date, the
     * outline type and the exempt and graded flags are always written.
     */
    public Other toNativeObject()
    {
        Other nativeObject = new Other();
        if (null != getId())
            nativeObject.SetId(getId());
        if (null != getTitle())
            nativeObject.SetTitle(getTitle());
        nativeObject.SetCreatedDate(getCreatedDate());
        nativeObject.SetCourseOutLineType(getCourseOutLineType());
        if (null != getViewUrl())
            nativeObject.SetViewUrl(getViewUrl());
        if (null != getCourse())
            nativeObject.SetCourse(getCourse().toNativeObject());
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
        nativeObject.SetIsExempt(isExempt());
        nativeObject.SetIsGraded(isGraded());
        return nativeObject;
    }
}
