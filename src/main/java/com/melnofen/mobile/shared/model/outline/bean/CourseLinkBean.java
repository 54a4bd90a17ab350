package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseLink;

/**
 * Outline bean for a link to other course content. It adds a reference type and a reference
 * outline id to the base outline fields.
 */
public class CourseLinkBean extends CourseOutlineObjectBean {
	private int referenceType;
    private String referenceOutlineId;
	
	public CourseLinkBean() {
    }

    /**
     * Gets the reference outline id to which the course link refers, if the reference type
     * is pointing to another course.
     *
     * @return String The reference outline id
     */
    public String getReferenceOutlineId() {
    	return referenceOutlineId;
    }

	/**
     * Gets the reference type to which the course link refers
     *
     * @return int The reference type
     */
    public int getReferenceType() {
    	return referenceType;
    }

    /**
     * Sets the reference outline id to which the course link refers, if the reference type
     * is pointing to another course.
     *
     * @param referenceOutlineId The reference outline id
     */
    public void setReferenceOutlineId(String referenceOutlineId) {
    	this.referenceOutlineId = referenceOutlineId;
    }

	/**
     * Sets the reference type to which the course link refers
     *
     * @param referenceType The reference type
     */
    public void setReferenceType(int referenceType) {
    	this.referenceType = referenceType;
    }

    /**
     * Base fields are copied by the superclass first. The two link fields are read only for a
     * non-null, non-isNull native; otherwise they keep 0 and null.
     */
    public CourseLinkBean(CourseLink obj) {
        super(obj);
        if (obj != null && !obj.isNull()) {
          referenceType = obj.GetReferenceType();
          referenceOutlineId = obj.GetReferenceOutlineId();
        }
    }

    /**
     * Builds the native link field by field rather than through the base convertToNativeObject, so
     * only the fields listed here are transferred.
     */
    @Override
    public CourseLink toNativeObject() {
      CourseLink toReturn = new CourseLink();
      
      // base properties
      if (getId() != null) {
        toReturn.SetId(getId());
      }
      if (getTitle() != null) {
        toReturn.SetTitle(getTitle());
      }
      // Primitive fields are always written, so 0 reaches the native side as a real value.
      toReturn.SetCreatedDate(getCreatedDate());
      toReturn.SetCourseOutLineType(getCourseOutLineType());
      if (getViewUrl() != null) {
        toReturn.SetViewUrl(getViewUrl());
      }
      // Course
      if (getCourse() != null)
        toReturn.SetCourse(getCourse().toNativeObject());
              
      // derived class properties
      toReturn.SetReferenceType(this.getReferenceType());
      // Reference type is always written, but the reference outline id only when set. A null id
      // leaves the native's own value.
      if (this.getReferenceOutlineId() != null)
        toReturn.SetReferenceOutlineId(this.getReferenceOutlineId());
      
      // A new native object is built on every call, so changes to it do not flow back into this
      // bean.
      return toReturn;
    }
}
