/*
 * Binds the native grade type through JavaCPP, adding submission, grade level, grader role and
 * grade scale fields to what SharedGrade declares. The inherited accessors are redeclared as
 * native methods here, so calls on a Grade reach this C++ class. Comments cross the boundary as a
 * native vector, and getComments and setComments convert that vector to and from a Java list.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.outline.Submission;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("Grade")
@Platform(include = {"shared/model/outline/Submission.h", // Order matters
        "shared/model/discussion/Comment.h",
        "shared/model/grade/SharedGrade.h",
        "shared/model/grade/Grade.h"},
        link = "BlackboardMobile")
public class Grade extends SharedGrade{

    // Allocates a new native grade. The int constructor allocates a native array of that many
    // grades, and the Pointer constructor wraps existing native memory.
    public Grade() {
        allocate();
    }

    public Grade(int size) {
        allocateArray(size);
    }

    public Grade(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);


    public native int GetCurrentGradeScaleIndex();
    public native void SetCurrentGradeScaleIndex(int index);

    // SmartPtr passes the submission as a shared native pointer in both directions rather than
    // copying it.
    @SmartPtr(retType = "BBMobileSDK::Submission")
    public native Submission GetSubmission();
    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetSubmission(Submission submission);

    public native int GetGradeLevel();
    public native void SetGradeLevel(int level);

    // The VectorAdapter hands back the native comment vector as one Comment pointer whose capacity
    // equals the number of comments.
    @Adapter("VectorAdapter<BBMobileSDK::Comment>")
    @Override
    public native Comment GetComments();

    @Override
    public ArrayList<com.melnofen.mobile.shared.model.discussion.Comment> getComments() {
        Comment array = GetComments();
        ArrayList<com.melnofen.mobile.shared.model.discussion.Comment> list = new ArrayList<>();

        if(array == null) {
            return list;
        }

        // Each comment is wrapped in its own Comment, made while the array sits at position i.
        // With a capacity of 2, the list holds wrappers for positions 0 and 1; a null vector gives
        // an empty list.
        for(int i = 0; i < array.capacity(); i++) {
            Comment comment = array.position(i);
            list.add(new com.melnofen.mobile.shared.model.discussion.Comment(comment));
        }
        return list;
    }

    // comments must not be null, since its size is read first. AddList fills a native array of
    // that size before it is handed to SetComments.
    @Override
    public void setComments(ArrayList<com.melnofen.mobile.shared.model.discussion.Comment> comments) {
        Comment array = new Comment(comments.size());
        array.AddList(comments);
        SetComments(array);
    }

    @Override
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment comments);

    public native int GetGraderRole();
    public native void SetGraderRole(int role);

    public native int GetGradeScaleSize();
    public native void SetGradeScaleSize(int size);

    // From here down, each override pair rebinds a SharedGrade accessor to a native method of this
    // class, with StdString converting between Java strings and std::string.
    @Override
    @StdString
    public native String GetDisplayColor();
    @Override
    public native void SetDisplayColor(@StdString String color);

    @Override
    @StdString
    public native String GetDisplayScore();
    @Override
    public native void SetDisplayScore(@StdString String score);

    @Override
    public native double GetGrade();
    @Override
    public native void SetGrade(double grade);

    @Override
    public native int GetGradeFormatType();
    @Override
    public native void SetGradeFormatType(int type);

    @Override
    public native long GetGradedDate();
    @Override
    public native void SetGradedDate(long date);

    @Override
    @StdString
    public native String GetGradingFormula();
    @Override
    public native void SetGradingFormula(@StdString String formula);

    @Override
    @StdString
    public native String GetId();
    @Override
    public native void SetId(@StdString String id);

    @Override
    public native boolean GetIsFinalGrade();
    @Override
    public native void SetIsFinalGrade(boolean value);

    @Override
    public native boolean GetIsOfficial();
    @Override
    public native void SetIsOfficial(boolean value);

    @Override
    public native boolean GetIsOverride();
    @Override
    public native void SetIsOverride(boolean value);

    @Override
    @StdString
    public native String GetRawGrade();
    @Override
    public native void SetRawGrade(@StdString String grade);

    @Override
    @StdString
    public native String GetRawTotalGrade();
    @Override
    public native void SetRawTotalGrade(@StdString String grade);

    @Override
    public native double GetTotalGrade();
    @Override
    public native void SetTotalGrade(double grade);
}
