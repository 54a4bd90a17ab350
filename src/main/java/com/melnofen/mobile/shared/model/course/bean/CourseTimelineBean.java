package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseTimeline;

import java.util.ArrayList;

/**
 * A bean class associated with m_CourseTimeline rest API
 *
 */
public class CourseTimelineBean {
	
	/**
	 * These fields are public, so callers can bypass the setters and the list can be null.
	 */
	public String mLocalTitle;
	public int mLocalPeriod;
	public ArrayList<CourseBean> mCourses;
	
	public CourseTimelineBean()
	{
		
	}
	
	/**
	 * Get the list of <code>CourseBean</code> from current timeline
	 * @return the list of <code>CourseBean</code> from current timeline
	 */
	public ArrayList<CourseBean> getCourses() {
		return mCourses;
	}
	
	/**
	 * Get the period of the returned course data
	 * @return the timeline period
	 */
	public int getLocalPeriod() {
		return mLocalPeriod;
	}
	
	/**
	 * Get the local timeline title
	 * @return the timeline title
	 */
	public String getLocalTitle() {
		return mLocalTitle;
	}
	
	/**
	 * Set the list of courses used for current timeline
	 * @param courses - list of courses used for current timeline
	 */
	public void setCourses(ArrayList<CourseBean> courses) {
		this.mCourses = courses;
	}
	
	/**
	 * Set the period represented used for current time line
	 * @param term - the period used for current timeline
	 */
	public void setLocalPeriod(int term) {
		this.mLocalPeriod = term;
	}
	
	/**
	 * Set the title used for current timeline
	 * @param title - the title used for current timeline
	 */
	public void setLocalTitle(String title) {
		this.mLocalTitle = title;
	}
	
	/**
	 * Constructor for CourseTimelineBean based on native object CourseTimeline
	 * @param courseTimeline Native object
	 */
	public CourseTimelineBean(CourseTimeline courseTimeline)
	{
		// A null or isNull timeline leaves the title null, the period zero and the course list
		// null.
		if(courseTimeline != null && ! courseTimeline.isNull()) {
			this.mLocalTitle = courseTimeline.GetLocalTitle();
			this.mLocalPeriod = courseTimeline.GetLocalPeriod();
			// The list is created only for a usable native timeline; otherwise getCourses returns
			// null.
			this.mCourses = new ArrayList<CourseBean>();
			
			if(courseTimeline.getCourses() != null){
				// Each native course becomes one CourseBean in the same order.
				for(Course course : courseTimeline.getCourses())
				{
					CourseBean courseBean = new CourseBean(course);
					this.mCourses.add(courseBean);
				}
			}
		}
	}
}
