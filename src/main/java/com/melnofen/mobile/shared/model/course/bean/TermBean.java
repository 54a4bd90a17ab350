/*
 * Mirrors a native Term as id, name, description, start and end dates and a course-term-accessible
 * flag, with conversion both ways. toNativeObject builds a new Term and delegates the copying to
 * convertToNativeObject, which can also update an existing Term in place.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.Term;

/**
 * A bean class associated with m_Term field of m_Course rest API
 *
 */
public class TermBean {
	
	private String id;
	private String name;
	private String description;
	private long startDate;
	private long endDate;
	private boolean courseTermAccessible;

    public TermBean() {}
	
    /**
     * Only non-null id, name and description are copied, so existing text on the target survives;
     * the dates and the flag always overwrite, so an unset bean writes 0, 0 and false.
     */
    public void convertToNativeObject(Term term) {
    	
        if (getId() != null) {
            term.SetId(getId());
        }
        if (getName() != null) {
            term.SetName(getName());
        }
        if (getDescription() != null) {
            term.SetDescription(getDescription());
        }
        
        term.SetStartDate(getStartDate());
        term.SetEndDate(getEndDate());
        term.SetCourseTermAccessible(isCourseTermAccessible());
    }
	
	public String getDescription() {
		return description;
	}

	public long getEndDate() {
		return endDate;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getStartDate() {
		return startDate;
	}

	public boolean isCourseTermAccessible() {
		return courseTermAccessible;
	}

	public void setCourseTermAccessible(boolean isCourseTermAccessible) {
		this.courseTermAccessible = isCourseTermAccessible;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public Term toNativeObject() {
		Term term = new Term();
		
		convertToNativeObject(term);
	        
        return term;
    }

	/**
	 * When term is null or reports isNull, every field keeps its Java default (null strings, 0
	 * dates, false flag), giving an empty bean rather than an exception.
	 */
	public TermBean(Term term)
	{
		if(term != null && ! term.isNull()) {
			this.id = term.GetId();
			this.name = term.GetName();
			this.description = term.GetDescription();
			this.startDate = term.GetStartDate();
			this.endDate = term.GetEndDate();
			this.courseTermAccessible = term.GetCourseTermAccessible();
		}
	}
}
