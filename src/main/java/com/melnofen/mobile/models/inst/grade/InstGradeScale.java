package com.melnofen.mobile.models.inst.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCPP view of the native BBMobileSDK::InstGradeScale: the text and colour shown for scores
 * inside one range.
 */
@Name("InstGradeScale")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/grade/InstGradeScale.h",
        link="BlackboardMobile")
public class InstGradeScale extends Pointer {

    public InstGradeScale() { allocate(); }

    private native void allocate();

    public InstGradeScale(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of the given number of scale entries.
     */
    public InstGradeScale(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// The text displayed in the grade text field.
    @StdString
    public native String GetDisplayScore();
    public native void SetDisplayScore(@StdString final String value);

    /// The color of the text displayed in the grade text field.
    @StdString
    public native String GetDisplayColor();
    public native void SetDisplayColor(@StdString final String value);

    /// The lower bound of the grade scale range
    public native double GetLowerBound();
    public native void SetLowerBound(final double value);

    /// The upper bound of the grade scale range
    public native double GetUpperBound();
    public native void SetUpperBound(final double value);
}
