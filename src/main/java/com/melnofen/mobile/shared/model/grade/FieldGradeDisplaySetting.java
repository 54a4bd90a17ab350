package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * The object represents a field type with respect to grade display.
 *
 */
@Namespace("BBMobileSDK")
@Name("FieldGradeDisplaySetting")
@Platform(include = "shared/model/grade/FieldGradeDisplaySetting.h",
        link = "BlackboardMobile")
public class FieldGradeDisplaySetting extends Pointer {
    /**
     * Allocates a new native setting owned by this pointer.
     */
    public FieldGradeDisplaySetting() {
        allocate();
    }

    public FieldGradeDisplaySetting(int size) {
        allocateArray(size);
    }

    /**
     * Wraps an existing native pointer without allocating.
     */
    public FieldGradeDisplaySetting(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Get input character count
     *
     * @return number of input characters
     */
    public native int GetInputCharacterCount();

    public native void SetInputCharacterCount(int count);

    /**
     * Get digit count grade has
     *
     * @return number of digits
     */
    public native int GetDigitCount();

    public native void SetDigitCount(int count);

    /**
     * Get rounding mode
     *
     * @return an int representing the rounding mode
     */
    public native int GetRoundingMode();

    /**
     * The mode is a plain int passed through unchecked.
     */
    public native void SetRoundingMode(int mode);
}
