package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseCalendar;
import com.melnofen.mobile.shared.model.course.CourseCalendarGroup;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

/**
 * A bean class associated with m_CourseCalendar rest API
 *
 */
public class CourseCalendarBean {
	
	/**
	 * Never null after either constructor; only setCourseCalendarGroups can replace it with null,
	 * which toNativeObject tolerates.
	 */
	private ArrayList<CourseCalendarGroupBean> courseCalendarGroups;
	private int nextDueDay;
	private CourseOutlineObjectBean theNextDueItem;
	
	public CourseCalendarBean()
	{
		courseCalendarGroups = new ArrayList<CourseCalendarGroupBean>();
	}
	
	/**
	 * Get the list of course calendar groups
	 * @return the list of course calendar groups
	 */
	public ArrayList<CourseCalendarGroupBean> getCourseCalendarGroups() {
		return courseCalendarGroups;
	}
	
	/**
	 * Get the number of future days the calculated due item is due in
	 * @return the number of future days the calculated due item is due in
	 */
	public int getNextDueDay() {
		return nextDueDay;
	}
	
	/**
	 * Get the due calculated due item which is chronologically next as compared to the current date
	 * @return the calculated due item which is chronologically next as compared to the current date
	 */
	public CourseOutlineObjectBean getTheNextDueItem() {
		return theNextDueItem;
	}
	
	/**
	 * Set the list of course calendar groups
	 * @param courseCalendarGroups The list of course calendar groups
	 */
	public void setCourseCalendarGroups(
			ArrayList<CourseCalendarGroupBean> courseCalendarGroups) {
		this.courseCalendarGroups = courseCalendarGroups;
	}
	
	/**
	 * Set the the number of future days the calculated due item is due in
	 * @param nextDueDay The number of future days the calculated due item is due in
	 */
	public void setNextDueDay(int nextDueDay) {
		this.nextDueDay = nextDueDay;
	}
	
	/**
	 * Set the calculated due item which is chronologically next as compared to the current date
	 * @param theNextDueItem The next due calculated due item
	 */
	public void setTheNextDueItem(CourseOutlineObjectBean theNextDueItem) {
		this.theNextDueItem = theNextDueItem;
	}
	
	/**
	 *  Convert the current bean class to a native object
	 * @return the course calendar object
	 */
	public CourseCalendar toNativeObject(){
		CourseCalendar courseCalendar = new CourseCalendar();
		
		// Add course calendar groups
		if(this.getCourseCalendarGroups() != null && this.getCourseCalendarGroups().size() > 0){
			ArrayList<CourseCalendarGroup> groups = new ArrayList<CourseCalendarGroup>();
			for(int i = 0; i < this.getCourseCalendarGroups().size(); i++){
				// Null entries are dropped, so the native list can be shorter than the bean list.
				if(this.getCourseCalendarGroups().get(i) != null){
					groups.add(this.getCourseCalendarGroups().get(i).toNativeObject());
				}
			}
			courseCalendar.setCourseCalendarGroups(groups);
		}
		
		// add the number of days until the next due item
		courseCalendar.SetNextDueDay(this.getNextDueDay());

		// add the next due item
		if(this.getTheNextDueItem() != null){
			courseCalendar.SetTheNextDueItem(CourseOutlineObjectBean.newNativeInstance(this.getTheNextDueItem()));
		}

		return courseCalendar;
	}
	
	/**
	 * Construct a course calendar bean
	 * @param courseCalendar The course calendar object
	 */
	public CourseCalendarBean(CourseCalendar courseCalendar)
	{
		courseCalendarGroups = new ArrayList<CourseCalendarGroupBean>();
		
		// A null or isNull native object yields an empty bean: no groups, zero days and no next
		// due item.
		if(courseCalendar != null && !courseCalendar.isNull()){
			// add course calendar group
			if(courseCalendar.GetCourseCalendarGroups() != null && !courseCalendar.GetCourseCalendarGroups().isNull()){
				// The null check uses GetCourseCalendarGroups but iteration uses
				// getCourseCalendarGroups, so both accessors are involved here.
				for(CourseCalendarGroup group : courseCalendar.getCourseCalendarGroups()){
					CourseCalendarGroupBean groupBean = new CourseCalendarGroupBean(group);
					this.courseCalendarGroups.add(groupBean);
				}
			}
			
			// Add the number of days until the next due item
			this.nextDueDay = courseCalendar.GetNextDueDay();
			
			// Add the next calculated due item
			if(courseCalendar.GetTheNextDueItem() != null && !courseCalendar.GetTheNextDueItem().isNull()){
				this.theNextDueItem = CourseOutlineObjectBean.newInstance(courseCalendar.GetTheNextDueItem());
			}
		}
	}
}
