/*
 * Holds three FieldGradeDisplaySettingBean settings, for grade, total grade and cell, and converts
 * them to and from the native PageGradeDisplaySetting. Each setting is delegated to
 * FieldGradeDisplaySettingBean's toNativeObject or its native-object constructor.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.PageGradeDisplaySetting;

public class PageGradeDisplaySettingBean {
	private FieldGradeDisplaySettingBean cell;
	private FieldGradeDisplaySettingBean grade;
	private FieldGradeDisplaySettingBean totalGrade;

	public PageGradeDisplaySettingBean() {
	}

	/**
	 * Each of the three settings is converted only when non-null, so a missing one leaves the
	 * native object's existing value untouched.
	 */
	public void convertToNativeObject(PageGradeDisplaySetting nativeObj) {
		if (getGrade() != null) {
			nativeObj.SetGrade(getGrade().toNativeObject());
		}
		if (getTotalGrade() != null) {
			nativeObj.SetTotalGrade(getTotalGrade().toNativeObject());
		}
		if (getCell() != null) {
			nativeObj.SetCell(getCell().toNativeObject());
		}
	}

	public FieldGradeDisplaySettingBean getCell() {
		return this.cell;
	}

	public FieldGradeDisplaySettingBean getGrade() {
		return this.grade;
	}

	public FieldGradeDisplaySettingBean getTotalGrade() {
		return this.totalGrade;
	}

	public void setCell(FieldGradeDisplaySettingBean cell) {
		this.cell = cell;
	}

	public void setGrade(FieldGradeDisplaySettingBean grade) {
		this.grade = grade;
	}

	public void setTotalGrade(FieldGradeDisplaySettingBean totalGrade) {
		this.totalGrade = totalGrade;
	}

	/**
	 * Builds a new native object, so settings still null here stay unset on the result.
	 */
	public PageGradeDisplaySetting toNativeObject() {
		PageGradeDisplaySetting nativeObj = new PageGradeDisplaySetting();
		convertToNativeObject(nativeObj);
		return nativeObj;
	}

	/**
	 * A setting that is absent or isNull on the native side stays null here, so callers must
	 * null-check each getter. A null or isNull source leaves all three null.
	 */
	public PageGradeDisplaySettingBean(PageGradeDisplaySetting nativeObj) {
		if ((nativeObj != null) && (!nativeObj.isNull())) {
			if ((nativeObj.GetGrade() != null) && (!nativeObj.GetGrade().isNull())) {
				this.grade = new FieldGradeDisplaySettingBean(nativeObj.GetGrade());
			}
			if ((nativeObj.GetTotalGrade() != null) && (!nativeObj.GetTotalGrade().isNull())) {
				this.totalGrade = new FieldGradeDisplaySettingBean(nativeObj.GetTotalGrade());
			}
			if ((nativeObj.GetCell() != null) && (!nativeObj.GetCell().isNull())) {
				this.cell = new FieldGradeDisplaySettingBean(nativeObj.GetCell());
			}
		}
	}
}
