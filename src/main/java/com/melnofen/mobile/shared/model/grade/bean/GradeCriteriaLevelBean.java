/*
 * Mirrors a native GradeCriteriaLevel as twelve flat fields: mostly strings, plus a double percent
 * and an int type. The native-object constructor copies all twelve when the source is non-null and
 * not isNull. toNativeObject creates a new native level and fills it through
 * convertToNativeObject. GradeCriteriaItemBean uses both directions, for its level list and for
 * its selected level.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeCriteriaLevel;

public class GradeCriteriaLevelBean {
	/**
	 * Primitive, so it has no unset state: a bean never given a value holds 0.0, and
	 * convertToNativeObject still writes that zero.
	 */
	private double criteriaLevelPercent;
	private String description;
	private String displayColor;
	private String endPercent;
	private String endValue;
	/**
	 * Like criteriaLevelPercent, it defaults to 0 and is always sent to the native object, so 0
	 * cannot mean "not set".
	 */
	private int gradeCriteriaLevelType;
	private String id;
	private String name;
	private String percent;
	private String startPercent;
	private String startValue;
	private String value;

	public GradeCriteriaLevelBean() {
	}

	/**
	 * The ten string fields are written only when non-null, so a null leaves the target's current
	 * value in place. The two primitive fields are written unconditionally.
	 */
	public void convertToNativeObject(GradeCriteriaLevel nativeObj) {
		if (getName() != null) {
			nativeObj.SetName(getName());
		}
		if (getDescription() != null) {
			nativeObj.SetDescription(getDescription());
		}
		if (getValue() != null) {
			nativeObj.SetValue(getValue());
		}
		if (getStartValue() != null) {
			nativeObj.SetStartValue(getStartValue());
		}
		if (getEndValue() != null) {
			nativeObj.SetEndValue(getEndValue());
		}
		if (getPercent() != null) {
			nativeObj.SetPercent(getPercent());
		}
		if (getStartPercent() != null) {
			nativeObj.SetStartPercent(getStartPercent());
		}
		if (getEndPercent() != null) {
			nativeObj.SetEndPercent(getEndPercent());
		}
		if (getId() != null) {
			nativeObj.SetId(getId());
		}
		// Always written, even as 0.0 and 0 from a default bean, which overwrites whatever
		// nativeObj held for these two fields.
		nativeObj.SetCriteriaLevelPercent(getCriteriaLevelPercent());
		nativeObj.SetGradeCriteriaLevelType(getGradeCriteriaLevelType());
		if (getDisplayColor() != null) {
			nativeObj.SetDisplayColor(getDisplayColor());
		}
	}

	public double getCriteriaLevelPercent() {
		return this.criteriaLevelPercent;
	}

	public String getDescription() {
		return this.description;
	}

	public String getDisplayColor() {
		return this.displayColor;
	}

	public String getEndPercent() {
		return this.endPercent;
	}

	public String getEndValue() {
		return this.endValue;
	}

	public int getGradeCriteriaLevelType() {
		return this.gradeCriteriaLevelType;
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getPercent() {
		return this.percent;
	}

	public String getStartPercent() {
		return this.startPercent;
	}

	public String getStartValue() {
		return this.startValue;
	}

	public String getValue() {
		return this.value;
	}

	public void setCriteriaLevelPercent(double criteriaLevelPercent) {
		this.criteriaLevelPercent = criteriaLevelPercent;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayColor(String displayColor) {
		this.displayColor = displayColor;
	}

	public void setEndPercent(String endPercent) {
		this.endPercent = endPercent;
	}

	public void setEndValue(String endValue) {
		this.endValue = endValue;
	}

	public void setGradeCriteriaLevelType(int gradeCriteriaLevelType) {
		this.gradeCriteriaLevelType = gradeCriteriaLevelType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public void setStartPercent(String startPercent) {
		this.startPercent = startPercent;
	}

	public void setStartValue(String startValue) {
		this.startValue = startValue;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Builds a new native level, so fields left null in this bean stay at the native object's
	 * defaults.
	 */
	public GradeCriteriaLevel toNativeObject() {
		GradeCriteriaLevel nativeObj = new GradeCriteriaLevel();
		convertToNativeObject(nativeObj);
		return nativeObj;
	}

	/**
	 * If nativeObj is null or isNull, every field keeps its Java default: null strings, 0.0 for
	 * criteriaLevelPercent and 0 for the type.
	 */
	public GradeCriteriaLevelBean(GradeCriteriaLevel nativeObj) {
		if ((nativeObj != null) && (!nativeObj.isNull())) {
			this.name = nativeObj.GetName();
			this.description = nativeObj.GetDescription();
			this.value = nativeObj.GetValue();
			this.startValue = nativeObj.GetStartValue();
			this.endValue = nativeObj.GetEndValue();
			this.percent = nativeObj.GetPercent();
			this.startPercent = nativeObj.GetStartPercent();
			this.endPercent = nativeObj.GetEndPercent();
			this.id = nativeObj.GetId();
			this.criteriaLevelPercent = nativeObj.GetCriteriaLevelPercent();
			this.gradeCriteriaLevelType = nativeObj.GetGradeCriteriaLevelType();
			this.displayColor = nativeObj.GetDisplayColor();
		}
	}
}
