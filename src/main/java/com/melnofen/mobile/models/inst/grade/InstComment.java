/*
 * Wraps a native comment object whose only field, its text, is read and written through native
 * string accessors.
 */
package com.melnofen.mobile.models.inst.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstComment")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/grade/InstComment.h",
        link="BlackboardMobile")
public class InstComment extends Pointer {

    public InstComment() { allocate(); }

    private native void allocate();

    public InstComment(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size comments, as InstGrade.setComments does before handing a
     * list to the native grade.
     */
    public InstComment(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// Comment text
    @StdString
    public native String GetComment();
    public native void SetComment(@StdString final String comment);

}
