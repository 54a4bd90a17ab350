/*
 * Native-backed holder for the subject, body, anonymity flag and a single attachment of a new
 * post, exposed through JavaCPP as a Pointer with one native getter/setter pair per field.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.outline.Attachment;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionPostSubmission")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Attachment.h",
        "shared/model/discussion/DiscussionPostSubmission.h"},
        link = {"BlackboardMobile"})
public class DiscussionPostSubmission extends Pointer {
    public DiscussionPostSubmission() {
        allocate();
    }

    // The array form allocates size native submissions, while the Pointer form below wraps
    // existing memory without allocating.
    public DiscussionPostSubmission(int size) {
        allocateArray(size);
    }

    public DiscussionPostSubmission(Pointer p) {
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

    public native boolean GetIsAnonymous();
    public native void SetIsAnonymous(boolean m_isAnonymous);

    // Unlike DiscussionPost, this carries one attachment as a smart pointer, not a vector.
    @SmartPtr(retType = "BBMobileSDK::Attachment")
    public native Attachment GetAttachment();
    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment m_attachment);
}
