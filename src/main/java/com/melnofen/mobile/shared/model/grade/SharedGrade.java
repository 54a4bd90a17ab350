/*
 * Binds the native SharedGrade grade record, which holds numeric, string, flag and comment fields.
 * Most members forward directly to native code. The comment list is the exception: it crosses as a
 * std::vector through VectorAdapter. getComments and setComments convert that vector to and from a
 * Java ArrayList, so Java callers should use those two methods rather than the raw native ones.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.discussion.Comment;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("SharedGrade")
@Platform(include={
            "shared/model/discussion/Comment.h",
            "shared/model/grade/SharedGrade.h"
        },
        link="BlackboardMobile")
public class SharedGrade extends Pointer {
    /*
     * Constructor
     */
  	public SharedGrade() { allocate(); }

    // Builds a Java list by walking the adapted vector from index 0 up to capacity. Each Comment
    // copies the pointer at position i, so it refers to element i. A null pointer or an empty
    // vector gives an empty list, never null.
    public ArrayList<Comment> getComments()
    {
        Pointer p = this.GetComments();
        ArrayList<Comment> ans = new ArrayList<Comment>();

        if (p == null)
            return ans;

        for (int i = 0; i < p.capacity(); i++)
        {
            ans.add(new Comment(p.position(i)));
        }

        return ans;
    }

    // Allocates a native Comment array sized to the list and fills it through AddList, then passes
    // it to SetComments, where the adapter turns it into a std::vector. A null list throws
    // NullPointerException at content.size().
    public void setComments(ArrayList<Comment> content)
    {
        Comment v = new Comment(content.size());
        v.AddList(content);
        this.SetComments(v);
    }

	public SharedGrade(Pointer p) { super(p); }
    public SharedGrade(int size) { allocateArray(size); }
    private native void allocate();
    private native void allocateArray(int size);

    /*
     * Getters/Setters
     */

    public native double GetGrade();

	public native void SetGrade(double gradeValue);

	public native double GetTotalGrade();

	public native void SetTotalGrade(double totalGradeValue);

	@StdString
	public native String GetGradingFormula();

	public native void SetGradingFormula(@StdString String gradingFormula);

	@StdString
	public native String GetRawTotalGrade();

	public native void SetRawTotalGrade(@StdString String rawTotalGradeValue);

	@StdString
	public native String GetDisplayScore();

	public native void SetDisplayScore(@StdString String displayScore);

	@StdString
	public native String GetDisplayColor();

	public native void SetDisplayColor(@StdString String displayColor);

	@StdString
	public native String GetId();

	public native void SetId(@StdString String id);

	public native int GetGradeFormatType();

	public native void SetGradeFormatType(int gradeFormatType);

	public native long GetGradedDate();

	public native void SetGradedDate(long date);

	// VectorAdapter returns a Pointer whose capacity equals the vector's element count, and
	// getComments depends on that to bound its loop.
	@Adapter("VectorAdapter<BBMobileSDK::Comment>")
	public native Comment GetComments();

	@StdString
	public native String GetRawGrade();

	public native void SetRawGrade(@StdString String rawGrade);

	public native boolean GetIsOverride();

	public native void SetIsOverride(boolean isOverride);

	public native boolean GetIsFinalGrade();

	public native void SetIsFinalGrade(boolean isFinalGrade);

	public native boolean GetIsOfficial();

	public native void SetIsOfficial(boolean isOfficial);

	public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment commentsVector);
}
