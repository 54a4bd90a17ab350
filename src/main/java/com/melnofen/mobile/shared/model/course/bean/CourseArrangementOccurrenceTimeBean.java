package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseArrangementOccurrenceTime;

/**
 * Holds only an occurrence count and mirrors the native CourseArrangementOccurrenceTime.
 */
public class CourseArrangementOccurrenceTimeBean {
	private int counts;

	public CourseArrangementOccurrenceTimeBean() {
	}

	public int getCounts() {
		return counts;
	}

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * Converts this bean to the native cpp object.
     *
     * @return CourseArrangementOccurrenceTime native object.
     */
	public CourseArrangementOccurrenceTime toNativeObject() {
		// Each call builds a fresh native object carrying only the count.
		CourseArrangementOccurrenceTime courseArrangementOccurrenceTime = new CourseArrangementOccurrenceTime();
		{
			courseArrangementOccurrenceTime.SetCounts(getCounts());
		}
		return courseArrangementOccurrenceTime;
	}

    /**
     * Creates an instance of this bean from the native cpp object.
     *
     * @param courseArrangementOccurrenceTime cpp object.
     */
	public CourseArrangementOccurrenceTimeBean(CourseArrangementOccurrenceTime courseArrangementOccurrenceTime) {
		// A null or native-null source leaves counts at zero, the same as the no-argument
		// constructor.
		if (courseArrangementOccurrenceTime != null && !courseArrangementOccurrenceTime.isNull()) {
			counts = courseArrangementOccurrenceTime.GetCounts();
		}
	}
}
