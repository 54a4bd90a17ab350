/*
 * Holds the identifiers of a course outline download request and copies them to and from the
 * native CourseOutlineDownloadRequester. The converting constructor reads all four fields only
 * when the native object is non-null and not isNull; otherwise they keep their defaults of null, 0
 * and false. toNativeObject builds a new native object and fills it through convertToNativeObject,
 * which can also fill one the caller already has.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;

public class CourseOutlineDownloadRequesterBean{
      
	private String courseId;
    private String courseOutlineId;
    private int courseOutlineType;
    private boolean isOrganization;

	public String getCourseId() {
		return courseId;
	}

	public String getCourseOutlineId() {
		return courseOutlineId;
	}

	public int getCourseOutlineType() {
		return courseOutlineType;
	}

	public boolean isOrganization() {
		return isOrganization;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseOutlineId(String courseOutlineId) {
		this.courseOutlineId = courseOutlineId;
	}

	public void setCourseOutlineType(int courseOutlineType) {
		this.courseOutlineType = courseOutlineType;
	}
	
	public void setIsOrganization(boolean value) {
		this.isOrganization = value;
	}

	public CourseOutlineDownloadRequesterBean(){    	
    }	
	
    public CourseOutlineDownloadRequesterBean(CourseOutlineDownloadRequester obj) {
        if (obj != null && !obj.isNull()) {
            courseId = obj.GetCourseId();
        	courseOutlineId = obj.GetCourseOutlineId();
        	courseOutlineType = obj.GetCourseOutlineType();
        	isOrganization = obj.GetIsOrganization();
        }
    }
    
    /**
     * toReturn must be non-null. A null course id or outline id is skipped, so the target keeps
     * any id it already holds, while the outline type and organization flag are always written.
     */
    public void convertToNativeObject(CourseOutlineDownloadRequester toReturn) {
        if (getCourseId() != null)
            toReturn.SetCourseId(getCourseId());
        
        if (getCourseOutlineId() != null) {
            toReturn.SetCourseOutlineId(getCourseOutlineId());
        }
        
        toReturn.SetCourseOutlineType(getCourseOutlineType());
        toReturn.SetIsOrganization(this.isOrganization());
    }
    
    public CourseOutlineDownloadRequester toNativeObject() {
        CourseOutlineDownloadRequester toReturn = new CourseOutlineDownloadRequester();
        convertToNativeObject(toReturn);
        return toReturn;
    }
}
