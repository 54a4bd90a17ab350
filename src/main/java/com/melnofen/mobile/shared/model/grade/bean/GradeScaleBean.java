/*
 * Carries a grade scale's lower and upper bounds, its display score and color, and an absolute
 * translation held both as a double and as a raw string. It converts these to and from the native
 * GradeScale. The native-object constructor copies all six fields, and toNativeObject builds a new
 * native scale through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;

public class GradeScaleBean {
	private double absoluteTranslation;
	private String displayColor;
	private String displayScore;
	private double lowerBound;
	/**
	 * Kept next to the numeric absoluteTranslation; the two are read and written independently,
	 * and nothing here keeps them consistent.
	 */
	private String rawAbsoluteTranslation;
	private double upperBound;

	public GradeScaleBean() {
	}

	/**
	 * The three double fields are written unconditionally, so a default bean sends 0.0 for both
	 * bounds and the translation. Only the three strings are skipped when they are null.
	 */
	public void convertToNativeObject(GradeScale nativeObj) {
		nativeObj.SetLowerBound(getLowerBound());
		nativeObj.SetUpperBound(getUpperBound());
		if (getDisplayScore() != null) {
			nativeObj.SetDisplayScore(getDisplayScore());
		}
		if (getDisplayColor() != null) {
			nativeObj.SetDisplayColor(getDisplayColor());
		}
		nativeObj.SetAbsoluteTranslation(getAbsoluteTranslation());
		if (getRawAbsoluteTranslation() != null) {
			nativeObj.SetRawAbsoluteTranslation(getRawAbsoluteTranslation());
		}
	}

	public double getAbsoluteTranslation() {
		return this.absoluteTranslation;
	}

	public String getDisplayColor() {
		return this.displayColor;
	}

	public String getDisplayScore() {
		return this.displayScore;
	}

	public double getLowerBound() {
		return this.lowerBound;
	}

	public String getRawAbsoluteTranslation() {
		return this.rawAbsoluteTranslation;
	}

	public double getUpperBound() {
		return this.upperBound;
	}

	public void setAbsoluteTranslation(double absoluteTranslation) {
		this.absoluteTranslation = absoluteTranslation;
	}

	public void setDisplayColor(String displayColor) {
		this.displayColor = displayColor;
	}

	public void setDisplayScore(String displayScore) {
		this.displayScore = displayScore;
	}

	public void setLowerBound(double lowerBound) {
		this.lowerBound = lowerBound;
	}

	public void setRawAbsoluteTranslation(String rawAbsoluteTranslation) {
		this.rawAbsoluteTranslation = rawAbsoluteTranslation;
	}

	public void setUpperBound(double upperBound) {
		this.upperBound = upperBound;
	}

	/**
	 * Returns a new GradeScale each call, so changes to the result do not flow back into this
	 * bean.
	 */
	public GradeScale toNativeObject() {
		GradeScale nativeObj = new GradeScale();
		convertToNativeObject(nativeObj);
		return nativeObj;
	}

	/**
	 * A null or isNull source leaves both bounds and the translation at 0.0 and the three strings
	 * null.
	 */
	public GradeScaleBean(GradeScale nativeObj) {
		if ((nativeObj != null) && (!nativeObj.isNull())) {
			this.lowerBound = nativeObj.GetLowerBound();
			this.upperBound = nativeObj.GetUpperBound();
			this.displayScore = nativeObj.GetDisplayScore();
			this.displayColor = nativeObj.GetDisplayColor();
			this.absoluteTranslation = nativeObj.GetAbsoluteTranslation();
			this.rawAbsoluteTranslation = nativeObj.GetRawAbsoluteTranslation();
		}
	}
}
