/*
 * Binds Java to a native comment object through JavaCPP: each native method calls the matching C++
 * getter or setter for the comment's id, text, commentator and submit date. Strings cross as
 * std::string and the commentator as a smart pointer to a Profile.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This is the entity object describing a comment.
 * A comment has an id, the comment text, a commentator, and the submitted date.
 */
@Name("Comment")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/discussion/Comment.h", link = "BlackboardMobile")
public class Comment extends Pointer {
    /**
     * Allocates a new native Comment for this Java object.
     */
    public Comment() {
        allocate();
    }

    /**
     * Wraps an existing native comment without allocating a new one.
     */
    public Comment(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size comments.
     */
    public Comment(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    @StdString
    public native String GetComment();

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCommentator();

    /**
     * Returned as a raw long; no conversion or unit handling is done on the Java side.
     */
    public native long GetSubmitDate();

    public native void SetId(@StdString String id);

    public native void SetComment(@StdString String c);

    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCommentator(Profile pro);

    public native void SetSubmitDate(long t);
}
