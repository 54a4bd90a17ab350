/*
 * Maps a native grade record, all read and written by native calls: id, grade and total, display
 * score and color, graded date, format type, final and official flags, and its comments. The
 * comments live natively as a vector. JavaCPP's VectorAdapter turns that vector into a pointer to
 * its first element, with capacity equal to the element count. getComments and setComments convert
 * between that pointer and an ArrayList.
 */
package com.melnofen.mobile.models.inst.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstGrade")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/inst/grade/InstGrade.h",
        link="BlackboardMobile")
public class InstGrade extends Pointer {

    public InstGrade() { allocate(); }

    private native void allocate();

    public InstGrade(Pointer p) {
        super(p);
    }

    public InstGrade(final int size) {
        allocateArray(size);
    }

    private native void allocateArray(final int size);

    /// Id of the grade
    @StdString
    public native String GetId();
    public native void SetId(@StdString final String value);

    /// The grade value
    public native double GetGrade();
    public native void SetGrade(final double value);

    /// Total grade value
    public native double GetTotalGrade();
    public native void SetTotalGrade(final double value);

    /// Grade display score
    @StdString
    public native String GetDisplayScore();
    public native void SetDisplayScore(@StdString final String value);

    /// Grade display color
    @StdString
    public native String GetDisplayColor();
    public native void SetDisplayColor(@StdString final String value);

    /// The graded date
    public native long GetGradedDate();
    public native void SetGradedDate(final long value);

    /// Grade format type
    public native int GetGradeFormatType();
    public native void SetGradeFormatType(final int value);

    /// Check if grade is a final grade
    public native boolean GetIsFinalGrade();
    public native void SetIsFinalGrade(final boolean value);

    /// Check if grade is official
    public native boolean GetIsOfficial();
    public native void SetIsOfficial(final boolean value);

    /// The comments under a grade
    @Adapter("VectorAdapter<BBMobileSDK::InstComment>")
    public native InstComment GetComments();

    /**
     * Builds a Java list with one wrapper per native element; each new InstComment copies the
     * shared pointer's address and its position i at that moment, so moving the position
     * afterwards leaves earlier entries unchanged.
     */
    public ArrayList<InstComment> getComments() {
        Pointer commentsPointer = GetComments();
        ArrayList<InstComment> list = new ArrayList<InstComment>();
        // A null pointer from the native side yields an empty list rather than null.
        if(commentsPointer == null) return list;
        for(int i = 0; i < commentsPointer.capacity(); i++) {
            list.add(new InstComment(commentsPointer.position(i)));
        }
        return list;
    }

    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::InstComment>") InstComment values);

    public void setComments(ArrayList<InstComment> list) {
        // The native array is sized to the list, so an empty list gives zero elements; list itself
        // must not be null.
        InstComment commentArray = new InstComment(list.size());
        commentArray.AddList(list);
        SetComments(commentArray);
    }
}
