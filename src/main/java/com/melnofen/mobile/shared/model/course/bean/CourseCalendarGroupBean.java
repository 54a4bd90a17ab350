package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseCalendarGroup;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

/**
 * A bean class associated with m_CourseCalendarGroup rest API
 *
 */
public class CourseCalendarGroupBean {
	
	/**
	 * Never null after either constructor; only setCourseOutlineObjects can replace it with null.
	 */
	private ArrayList<CourseOutlineObjectBean> courseOutlineObjects;
	private int groupType;
	
	public CourseCalendarGroupBean()
	{
		courseOutlineObjects = new ArrayList<CourseOutlineObjectBean>();
	}
	
	/**
	 * Get the list of course outline objects associated with this group
	 * @return the list of course outline objects associated with this group
	 */
	public ArrayList<CourseOutlineObjectBean> getCourseOutlineObjects() {
		return courseOutlineObjects;
	}
	
	/**
	 * Get the group type
	 * @return the group type
	 */
	public int getGroupType() {
		return groupType;
	}
	/**
	 * Set the list of course outline objects associated with this group
	 * @param courseOutlineObjects The list of course outline objects associated with this group
	 */
	public void setCourseOutlineObjects(
			ArrayList<CourseOutlineObjectBean> courseOutlineObjects) {
		this.courseOutlineObjects = courseOutlineObjects;
	}
	
	/**
	 * Set the group type
	 * @param groupType The group type
	 */
	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}
	
	/**
	 *  Convert the current bean class to a native object
	 * @return the course calendar group object
	 */
	public CourseCalendarGroup toNativeObject(){
		CourseCalendarGroup courseCalendarGroup = new CourseCalendarGroup();
		
		// add the group type
		courseCalendarGroup.SetGroupType(this.getGroupType());
		
		// add the list of course outline objects
		if(this.getCourseOutlineObjects() != null && this.getCourseOutlineObjects().size() > 0){
			ArrayList<CourseOutlineObject> outlineObjects = new ArrayList<CourseOutlineObject>();
			for(int i = 0; i < this.getCourseOutlineObjects().size(); i++){
				// Null entries are skipped, so the native list may hold fewer objects than this
				// bean.
				if(this.getCourseOutlineObjects().get(i) != null){
					outlineObjects.add(this.getCourseOutlineObjects().get(i).toNativeObject());
				}
			}
			courseCalendarGroup.setCourseOutlineObjects(outlineObjects);
		}
		
		return courseCalendarGroup;
	}
	
	/**
	 * Construct a course calendar group bean
	 * @param courseCalendarGroup The course calendar group object
	 */
	public CourseCalendarGroupBean(CourseCalendarGroup courseCalendarGroup)
	{
		courseOutlineObjects = new ArrayList<CourseOutlineObjectBean>();
		
		// A null or isNull group leaves groupType at zero and the object list empty.
		if(courseCalendarGroup != null && !courseCalendarGroup.isNull()){
			// add group type
			this.groupType = courseCalendarGroup.GetGroupType();
			
			// add course outline objects
			if(courseCalendarGroup.getCourseOutlineObjects() != null){
				for(CourseOutlineObject outlineObject : courseCalendarGroup.getCourseOutlineObjects()){
					// Each native object goes through the newInstance factory rather than a
					// constructor, one bean per object in order.
					CourseOutlineObjectBean outlineObjectBean = CourseOutlineObjectBean.newInstance(outlineObject);
					this.courseOutlineObjects.add(outlineObjectBean);
				}
			}
		}
	}
}
