/*
 * Carries a wiki outline item's gradable fields plus its due date and next due day between Java
 * and the native Wiki object. The Wiki constructor reads the two wiki fields after the superclass
 * fills the shared ones, and toNativeObject writes the fields back into a fresh Wiki.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.outline.Wiki;

import java.util.ArrayList;

public class WikiBean extends GradableCourseOutlineObjectBean{
	
    private long dueDate;
    private int nextDueDay;
		
	public WikiBean() {
	}

	public long getDueDate() {
		return dueDate;
	}
	
	public int getNextDueDay() {
		return nextDueDay;
	}
	
	public void setDueDate(long dueDate){
		this.dueDate = dueDate;
	}
	
	public void setNextDueDay(int nextDueDay){
		this.nextDueDay = nextDueDay;
	}

	public WikiBean(Wiki objt) {
		super(objt);
		// A null source or one with a zero native address leaves dueDate and nextDueDay at 0.
		if (objt != null && !objt.isNull()){
			dueDate = objt.GetDueDate();
			nextDueDay = objt.GetNextDueDay();
		}
	}

	public Wiki toNativeObject() {
		Wiki result = new Wiki();
		
		// A null id, title or URL is skipped rather than passed to the native setters, while
		// created date and type are copied unconditionally.
		if (getId() != null){
			result.SetId(getId());
		}
		
		if (getTitle() != null){
			result.SetTitle(getTitle());
		}
		
		result.SetCreatedDate(getCreatedDate());
		result.SetCourseOutLineType(getCourseOutLineType());
		if (getViewUrl() != null){
			result.SetViewUrl(getViewUrl());
		}
		
		if (getCourse() != null){
			result.SetCourse(getCourse().toNativeObject());
		}
		
		if (getGrade() != null){
			result.SetGrade(getGrade().toNativeObject());
		}
		
		// Scales are set only when the list has entries; null entries are dropped, so a list of
		// three with one null yields two native scales.
		if (getGradeScales() != null && getGradeScales().size() > 0){
			ArrayList<GradeScale> scales = new ArrayList<GradeScale>();
			for (int i = 0; i < getGradeScales().size(); i++){
				if (getGradeScales().get(i) != null){
					// Each non-null entry is cast to GradeScaleBean on read; any other type
					// throws ClassCastException.
					scales.add(getGradeScales().get(i).toNativeObject());
				}
			}
			result.setGradeScales(scales);
		}
		
		result.SetIsExempt(isExempt());
		result.SetIsGraded(isGraded());
		result.SetDueDate(getDueDate());
		result.SetNextDueDay(getNextDueDay());
		
		return result;
	}	
}
