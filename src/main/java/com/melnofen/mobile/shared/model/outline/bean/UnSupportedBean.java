/*
 * Stands for outline items without a dedicated bean: toNativeObject rebuilds a plain
 * CourseOutlineObject from the base fields, converting the course only when one is set.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;

public class UnSupportedBean extends CourseOutlineObjectBean{
	
	public UnSupportedBean() {
	}

	public CourseOutlineObject toNativeObject() {
		CourseOutlineObject objt = new CourseOutlineObject();
		objt.SetId(getId());
		objt.SetTitle(getTitle());
		objt.SetCreatedDate(getCreatedDate());
		objt.SetCourseOutLineType(getCourseOutLineType());
		objt.SetViewUrl(getViewUrl());
		if (getCourse() != null){
			objt.SetCourse(getCourse().toNativeObject());
		}
		return objt;
	}

	public UnSupportedBean(CourseOutlineObject objt) {
		super(objt);
		if (objt != null && objt.isNull()){

		}
	}
	
}
