/*
 * Holds a plain Java copy of a native FieldGradeDisplaySetting and its three int fields: digit
 * count, rounding mode and input character count. The constructor reads them, and
 * convertToNativeObject writes them back into a given native object. toNativeObject does the same
 * into a newly allocated object.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.FieldGradeDisplaySetting;

public class FieldGradeDisplaySettingBean {
    public FieldGradeDisplaySettingBean() {

    }

    /**
     * A null or isNull source leaves all three values at 0, and a later conversion writes those
     * zeros into the native object.
     */
    public FieldGradeDisplaySettingBean(FieldGradeDisplaySetting fieldGradeDisplaySetting) {
        if (fieldGradeDisplaySetting != null && !fieldGradeDisplaySetting.isNull()) {
            this.digitCount = fieldGradeDisplaySetting.GetDigitCount();
            this.roundingMode = fieldGradeDisplaySetting.GetRoundingMode();
            this.inputCharacterCount = fieldGradeDisplaySetting.GetInputCharacterCount();
        }
    }

    private int digitCount;
    public int getDigitCount() {return digitCount;}
    public void setDigitCount(int count) {this.digitCount = count;}

    private int roundingMode;
    public int getRoundingMode() {return roundingMode;}
    public void setRoundingMode(int mode) {this.roundingMode = mode;}

    private int inputCharacterCount;
    public int getInputCharacterCount() {return inputCharacterCount;}
    public void setInputCharacterCount(int count) {this.inputCharacterCount = count;}

    /**
     * Each field is written unconditionally, so every setting of the target is overwritten.
     */
    public void convertToNativeObject(FieldGradeDisplaySetting nativeObject) {
        nativeObject.SetDigitCount(this.getDigitCount());
        nativeObject.SetRoundingMode(this.getRoundingMode());
        nativeObject.SetInputCharacterCount(this.getInputCharacterCount());
    }

    public FieldGradeDisplaySetting toNativeObject() {
        com.melnofen.mobile.shared.model.grade.FieldGradeDisplaySetting nativeObject =
                new com.melnofen.mobile.shared.model.grade.FieldGradeDisplaySetting();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

}
