/*
 * Native-backed permission pair for a discussion thread, which DiscussionThread holds through a
 * smart pointer: whether the thread can be deleted and whether file attachments are allowed.
 */
package com.melnofen.mobile.shared.model.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("DiscussionThreadPermission")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/discussion/DiscussionThreadPermission.h"},
        link = {"BlackboardMobile"})
public class DiscussionThreadPermission extends Pointer {
    public DiscussionThreadPermission() {
        allocate();
    }

    public DiscussionThreadPermission(int size) {
        allocateArray(size);
    }

    // Wraps existing native permissions without allocating, while the other two constructors
    // allocate one object or an array.
    public DiscussionThreadPermission(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetDeletable();
    public native void SetDeletable(boolean deletable);

    public native boolean GetAllowFileAttachments();
    public native void SetAllowFileAttachments(boolean allowFileAttachments);
}
