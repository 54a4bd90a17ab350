/*
 * Native-backed content of a new discussion: subject, body, an int discussion type, anonymity and
 * one attachment. Each is reached through a native getter/setter pair on a JavaCPP Pointer.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.outline.Attachment;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionSubmission")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Attachment.h",
        "shared/model/discussion/DiscussionSubmission.h"},
        link = {"BlackboardMobile"})
public class DiscussionSubmission extends Pointer {
    public DiscussionSubmission() {
        allocate();
    }

    // Allocates size native submissions as one array; the Pointer constructor below wraps existing
    // memory instead.
    public DiscussionSubmission(int size) {
        allocateArray(size);
    }

    public DiscussionSubmission(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString
    public native String GetSubject();
    public native void SetSubject(@StdString String m_subject);

    @StdString
    public native String GetBody();
    public native void SetBody(@StdString String m_body);

    // The discussion type is an int passed through unchecked.
    public native int GetDiscussionType();
    public native void SetDiscussionType(int m_discussionType);

    public native boolean GetIsAnonymous();
    public native void SetIsAnonymous(boolean m_isAnonymous);

    // A single attachment held as a smart pointer, matching DiscussionPostSubmission.
    @SmartPtr(retType = "BBMobileSDK::Attachment")
    public native Attachment GetAttachment();

    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment m_attachment);
}
