/*
 * Holds one scheduled arrangement of a course (day or days of the week, repeat settings, times,
 * dates and place) and copies it to and from the native CourseArrangement object. toNativeObject
 * builds a new native object from the fields. The converting constructor fills the fields from a
 * native object. The nested occurrence-times value is converted through its own bean, in each
 * direction only when it is present.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseArrangement;

public class CourseArrangementBean {
	/**
	 * The single dayOfWeek and the dayOfWeeks array are kept and copied separately; neither is
	 * derived from the other.
	 */
	private int dayOfWeek;
	private int[] dayOfWeeks;
	private int repeatType;
	private long startTime;
	private long endTime;
	private String building;
	private String room;
	private long startDate;
	private long endDate;
	private String location;
	private int interval;
	private int dayInMonth;
	/**
	 * Stays null unless it is set or the native object carries occurrence times; a null here
	 * leaves the native occurrence times unset.
	 */
	private CourseArrangementOccurrenceTimeBean occurrenceTimes;

	/**
	 * Leaves numbers at zero and references at null, to be filled through the setters.
	 */
	public CourseArrangementBean() {
	}

	/**
	 * Returns the stored array reference itself, so a caller changing its elements changes this
	 * bean.
	 */
	public int[] GetDayOfWeeks() {
		return dayOfWeeks;
	}

	public void SetDayOfWeeks(int[] dayOfWeeks) {
		this.dayOfWeeks = dayOfWeeks;
	}

	public String getBuilding() {
		return building;
	}

	public int getDayInMonth() {
		return dayInMonth;
	}

	public int getDayOfWeek() {
		return dayOfWeek;
	}

	public long getEndDate() {
		return endDate;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getInterval() {
		return interval;
	}

	public String getLocation() {
		return location;
	}

	public CourseArrangementOccurrenceTimeBean getOccurrenceTimes() {
		return occurrenceTimes;
	}

	public int getRepeatType() {
		return repeatType;
	}

	public String getRoom() {
		return room;
	}

	public long getStartDate() {
		return startDate;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setDayInMonth(int dayInMonth) {
		this.dayInMonth = dayInMonth;
	}

	public void setDayOfWeek(int dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setOccurrenceTimes(CourseArrangementOccurrenceTimeBean occurrenceTimes) {
		this.occurrenceTimes = occurrenceTimes;
	}

	public void setRepeatType(int repeatType) {
		this.repeatType = repeatType;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

    /**
     * Converts this bean to the native cpp object.
     *
     * @return CourseArrangement native object.
     */
	public CourseArrangement toNativeObject() {
		// Each call builds a fresh native object; the bean keeps no link to it.
		CourseArrangement courseArrangement = new CourseArrangement();
		{
			courseArrangement.SetDayOfWeek(getDayOfWeek());
			courseArrangement.SetDayOfWeeks(GetDayOfWeeks());
			courseArrangement.SetRepeatType(getRepeatType());
			courseArrangement.SetStartTime(getStartTime());
			courseArrangement.SetEndTime(getEndTime());
			// Strings and the day array go across as they are, null included.
			courseArrangement.SetBuilding(getBuilding());
			courseArrangement.SetRoom(getRoom());
			courseArrangement.SetStartDate(getStartDate());
			courseArrangement.SetEndDate(getEndDate());
			courseArrangement.SetLocation(getLocation());
			courseArrangement.SetInterval(getInterval());
			courseArrangement.SetDayInMonth(getDayInMonth());
			
			// Skipping the setter when there are no occurrence times leaves the native object with
			// whatever its constructor gave.
			if (getOccurrenceTimes() != null) {
				courseArrangement.SetOccurrenceTimes(getOccurrenceTimes().toNativeObject());
			}
		}
		return courseArrangement;
	}

    /**
     * Creates an instance of this bean from the native cpp object.
     *
     * @param courseArrangement cpp object.
     */
	public CourseArrangementBean(CourseArrangement courseArrangement) {
		// For a null or isNull source, every field keeps its default, giving the same state as the
		// no-argument constructor instead of an exception.
		if (courseArrangement != null && !courseArrangement.isNull()) {
			dayOfWeek = courseArrangement.GetDayOfWeek();
			dayOfWeeks = courseArrangement.GetDayOfWeeks();
			repeatType = courseArrangement.GetRepeatType();
			startTime = courseArrangement.GetStartTime();
			endTime = courseArrangement.GetEndTime();
			building = courseArrangement.GetBuilding();
			room = courseArrangement.GetRoom();
			startDate = courseArrangement.GetStartDate();
			endDate = courseArrangement.GetEndDate();
			location = courseArrangement.GetLocation();
			interval = courseArrangement.GetInterval();
			dayInMonth = courseArrangement.GetDayInMonth();
			
			// Checking here as well as in the nested constructor keeps occurrenceTimes null,
			// rather than an empty bean with counts zero.
			if (courseArrangement.GetOccurrenceTimes() != null && !courseArrangement.GetOccurrenceTimes().isNull()) {
				occurrenceTimes = new CourseArrangementOccurrenceTimeBean(courseArrangement.GetOccurrenceTimes());
			}
		}
	}
}
