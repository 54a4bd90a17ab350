/*
 * Mirrors one criteria level and copies it field by field to and from InstGradeCriteriaLevel. It
 * holds eight string fields: a name, a description, a value with its start and end, and a percent
 * with its start and end. It has no nested objects, so it ends the conversion chain that
 * InstGradeCriteriaBean starts.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstGradeCriteriaLevel;

public class InstGradeCriteriaLevelBean {
    public InstGradeCriteriaLevelBean() {}
	public String getDescription() {
		return description;
	}

	public String getEndPercent() {
		return endPercent;
	}

	public String getEndValue() {
		return endValue;
	}

	public String getName() {
		return name;
	}

	public String getPercent() {
		return percent;
	}

	public String getStartPercent() {
		return startPercent;
	}

	public String getStartValue() {
		return startValue;
	}

	public String getValue() {
		return value;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public void setEndPercent(String value) {
		this.endPercent = value;
	}

	public void setEndValue(String value) {
		this.endValue = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setPercent(String value) {
		this.percent = value;
	}

	public void setStartPercent(String value) {
		this.startPercent = value;
	}

	public void setStartValue(String value) {
		this.startValue = value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Each call creates a fresh InstGradeCriteriaLevel, and null fields are passed straight to the
	 * native setters with no defaults substituted.
	 */
	public InstGradeCriteriaLevel toNativeObject(){
		final InstGradeCriteriaLevel instGradeCriteriaLevel = new InstGradeCriteriaLevel();
		instGradeCriteriaLevel.SetName(getName());
		instGradeCriteriaLevel.SetDescription(getDescription());
		instGradeCriteriaLevel.SetValue(getValue());
		instGradeCriteriaLevel.SetStartValue(getStartValue());
		instGradeCriteriaLevel.SetEndValue(getEndValue());
		instGradeCriteriaLevel.SetPercent(getPercent());
		instGradeCriteriaLevel.SetStartPercent(getStartPercent());
		instGradeCriteriaLevel.SetEndPercent(getEndPercent());
		return instGradeCriteriaLevel;
	}

    /**
     * A null or null-address level leaves all eight fields null.
     */
    public InstGradeCriteriaLevelBean(InstGradeCriteriaLevel instGradeCriteriaLevel) {
        if (instGradeCriteriaLevel != null && !instGradeCriteriaLevel.isNull()) {
	        this.name = instGradeCriteriaLevel.GetName();
	        this.description = instGradeCriteriaLevel.GetDescription();
	        this.value = instGradeCriteriaLevel.GetValue();
	        this.startValue = instGradeCriteriaLevel.GetStartValue();
	        this.endValue = instGradeCriteriaLevel.GetEndValue();
	        this.percent = instGradeCriteriaLevel.GetPercent();
	        this.startPercent = instGradeCriteriaLevel.GetStartPercent();
	        this.endPercent = instGradeCriteriaLevel.GetEndPercent();
        }
    }

	/**
	 * All values, including the numeric-looking value and percent ranges, are kept as strings, so
	 * no parsing, rounding or range check happens here; a percent of "75" goes out exactly as
	 * "75".
	 */
	public String description;
	public String endPercent;
	public String endValue;
	public String name;
	public String percent;
	public String startPercent;
	public String startValue;
	public String value;
}
