/*
 * Mirrors one grade scale band, a lower and an upper bound with the score text and colour shown
 * for it, and converts it to and from InstGradeScale by copying the four fields.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstGradeScale;

public class InstGradeScaleBean {
    public InstGradeScaleBean() {}
	public String getDisplayColor() {
		return displayColor;
	}

	public String getDisplayScore() {
		return displayScore;
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public double getUpperBound() {
		return upperBound;
	}

	public void setDisplayColor(String value) {
		this.displayColor = value;
	}

	public void setDisplayScore(String value) {
		this.displayScore = value;
	}

	public void setLowerBound(double value) {
		this.lowerBound = value;
	}

	public void setUpperBound(double value) {
		this.upperBound = value;
	}

	/**
	 * The bounds are copied as set, with no check that lowerBound is at most upperBound; a bean
	 * with 90 and 80 yields a native scale with 90 and 80.
	 */
	public InstGradeScale toNativeObject(){
		final InstGradeScale instGradeScale = new InstGradeScale();
		instGradeScale.SetLowerBound(getLowerBound());
		instGradeScale.SetUpperBound(getUpperBound());
		instGradeScale.SetDisplayScore(getDisplayScore());
		instGradeScale.SetDisplayColor(getDisplayColor());
		return instGradeScale;
	}

    /**
     * A null or null-address scale leaves both bounds 0.0 and both strings null.
     */
    public InstGradeScaleBean(InstGradeScale instGradeScale) {
        if (instGradeScale != null && !instGradeScale.isNull()) {
	        this.lowerBound = instGradeScale.GetLowerBound();
	        this.upperBound = instGradeScale.GetUpperBound();
	        this.displayScore = instGradeScale.GetDisplayScore();
	        this.displayColor = instGradeScale.GetDisplayColor();
        }
    }

	public String displayColor;
	public String displayScore;
	public double lowerBound;
	public double upperBound;
}
