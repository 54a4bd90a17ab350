package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseDetail;

/**
 * A bean class associated with m_Detail field of m_Course rest API
 *
 */
public class CourseDetailBean {
	private int credits;
	private String serialCode;
	
	public CourseDetailBean()
	{
		
	}
	
	/**
	 * Get the credits of current course
	 * @return credits of current course
	 */
	public int getCredits() {
		return credits;
	}
	
	/**
	 * Get the serial code of current course
	 * @return serial code of current course
	 */
	public String getSerialCode() {
		return serialCode;
	}
	
	/**
	 * Set the credits of current course
	 * @param credits credits of current course
	 */
	public void setCredits(int credits) {
		this.credits = credits;
	}
	
	/**
	 * Set the serial code of current course
	 * @param serialCode serial code of current course
	 */
	public void setSerialCode(String serialCode) {
		this.serialCode = serialCode;
	}
	
	/**
	 * Credits are always copied; a null serial code is skipped so the native default stays in
	 * place.
	 */
	public CourseDetail toNativeObject(){
		CourseDetail courseDetail = new CourseDetail();
		
		courseDetail.SetCredits(this.getCredits());
		
		if(this.getSerialCode() != null){
			courseDetail.SetSerialCode(this.getSerialCode());
		}
		
		return courseDetail;
	}
	
	public CourseDetailBean(CourseDetail courseDetail)
	{
		// A null or isNull detail leaves credits at zero and serialCode null.
		if(courseDetail != null && !courseDetail.isNull()) {
			this.credits = courseDetail.GetCredits();
			this.serialCode = courseDetail.GetSerialCode();	
		}
	}
}
