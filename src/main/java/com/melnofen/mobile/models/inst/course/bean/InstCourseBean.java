package com.melnofen.mobile.models.inst.course.bean;

import com.melnofen.mobile.models.inst.course.InstCourse;

/**
 * Course bean.
 */
public class InstCourseBean {

	/**
	 * Plain Java copy of a course, so the values can be used without holding native memory.
	 */
	public String id;
    public String name;
    public String abbreviationName;
    public String description;
    public String color;

    /**
     * Empty constructor.
     */
    public InstCourseBean() {
    }

	/**
	 * Getter for course abbreviation name.
	 *
	 * @return The course abbreviation name.
	 */
	public String getAbbreviationName() {
		return abbreviationName;
	}

	/**
	 * Getter for course color.
	 *
	 * @return The course color.
	 */
	public String getColor() {
		return color;
	}

	/**
	 * Getter for course description.
	 *
	 * @return The course description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Getter for course id.
	 *
	 * @return The course id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Getter for course name.
	 *
	 * @return The course name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setter for course abbreviation name.
	 *
	 * @param abbreviationName The course abbreviation name to set.
	 */
	public void setAbbreviationName(String abbreviationName) {
		this.abbreviationName = abbreviationName;
	}

	/**
	 * Setter for course color.
	 *
	 * @param color The course color to set.
	 */
	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * Setter for course description.
	 *
	 * @param description The course description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Setter for course id.
	 *
	 * @param id The course id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Setter for course Name.
	 *
	 * @param name The course name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public InstCourse toNativeObject() {
        InstCourse instCourse = new InstCourse();

        instCourse.SetId(getId());

        instCourse.SetName(getName());

        instCourse.SetAbbreviationName(getAbbreviationName());

        instCourse.SetDescription(getDescription());

        instCourse.SetColor(getColor());

        return instCourse;
    }

    /**
     * Copies the fields from a native course; for a null or null-pointer course every field is
     * left null.
     */
    public InstCourseBean(InstCourse course) {
        if (course != null && !course.isNull()) {
            id = course.GetId();
            name = course.GetName();
            abbreviationName = course.GetAbbreviationName();
            description = course.GetDescription();
            color = course.GetColor();
        }
    }
}
