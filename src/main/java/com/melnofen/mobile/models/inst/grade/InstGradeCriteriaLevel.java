package com.melnofen.mobile.models.inst.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCPP view of the native BBMobileSDK::InstGradeCriteriaLevel; every value, including numbers
 * and percents, is held as a std::string.
 */
@Name("InstGradeCriteriaLevel")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/grade/InstGradeCriteriaLevel.h",
        link="BlackboardMobile")
public class InstGradeCriteriaLevel extends Pointer {

    public InstGradeCriteriaLevel() { allocate(); }

    private native void allocate();

    public InstGradeCriteriaLevel(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of the given number of levels, used when a list is set on an item.
     */
    public InstGradeCriteriaLevel(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// Name of the criteria level
    @StdString
    public native String GetName();
    public native void SetName(@StdString final String value);

    /// Value of the criteria level
    @StdString
    public native String GetValue();
    public native void SetValue(@StdString final String value);

    /// Percent of the criteria level
    @StdString
    public native String GetPercent();
    public native void SetPercent(@StdString final String value);

    /// Start value of the criteria level
    @StdString
    public native String GetStartValue();
    public native void SetStartValue(@StdString final String value);

    /// Start Percent of the criteria level
    @StdString
    public native String GetStartPercent();
    public native void SetStartPercent(@StdString final String value);

    /// End value of the criteria level
    @StdString
    public native String GetEndValue();
    public native void SetEndValue(@StdString final String value);

    /// End percent of the criteria level
    @StdString
    public native String GetEndPercent();
    public native void SetEndPercent(@StdString final String value);

    /// Description of the criteria level
    @StdString
    public native String GetDescription();
    public native void SetDescription(@StdString final String value);
}
