package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class represents the category a grade belongs to
 *
 */
@Namespace("BBMobileSDK")
@Name("GradeCategory")
@Platform(include = "shared/model/grade/GradeCategory.h",
        link = "BlackboardMobile")
public class GradeCategory extends Pointer{
    /**
     * Allocates a new native category owned by this pointer.
     */
    public GradeCategory() {
        allocate();
    }

    public GradeCategory(int size) {
        allocateArray(size);
    }

    /**
     * Wraps an existing native pointer without allocating.
     */
    public GradeCategory(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Returns title of the grade category.
     *
     * @return title of grade category
     */
    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String title);

    /**
     * Returns type of this grade category.
     *
     * @return category type
     */
    public native int GetType();

    /**
     * The type is a plain int passed through unchecked.
     */
    public native void SetType(int type);
}
