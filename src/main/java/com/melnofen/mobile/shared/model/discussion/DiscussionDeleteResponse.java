/*
 * Binds to a native response for deleting a discussion reply. It carries the deleted reply, a
 * soft-delete flag and the status, error and cache fields of SharedBaseResponse. Callers usually
 * go through getDeletedReplyBean and setDeletedReplyBean, which convert between the native
 * DiscussionPost, held as a smart pointer, and a DiscussionPostBean. The base response accessors
 * are redeclared as native so JavaCPP binds them on this class.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This is the response for delete discussion reply operation.
 * It holds the deleted reply and whether it was soft deleted.
 */
@Name("DiscussionDeleteResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/discussion/DiscussionPost.h", "shared/model/SharedBaseResponse.h",
        "shared/model/discussion/DiscussionDeleteResponse.h"}, link = "BlackboardMobile")
public class DiscussionDeleteResponse extends SharedBaseResponse {
    // Allocates a new native response for this Java object.
    public DiscussionDeleteResponse() {
        allocate();
    }

    /**
     * This is a wrapper function which converts DiscussionPost to
     * an easy-to-use bean class: DiscussionPostBean.
     *
     * @return see DiscussionPostBean.
     */
    public DiscussionPostBean getDeletedReplyBean() {
        // No null check is made here: whatever the native getter returns, empty or not, goes
        // straight to the DiscussionPostBean constructor, and a new bean is built on every call.
        return new DiscussionPostBean(GetDeletedReply());
    }

    /**
     * This is a wrapper function.
     *
     * @param deletedReplyBean object to be set.
     */
    public void setDeletedReplyBean(DiscussionPostBean deletedReplyBean) {
        // deletedReplyBean must not be null, since toNativeObject is called on it before the
        // native setter runs.
        SetDeletedReply(deletedReplyBean.toNativeObject());
    }

    // Wraps an existing native response without allocating.
    public DiscussionDeleteResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size responses.
    public DiscussionDeleteResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Getter for DeletedReply.
    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost GetDeletedReply();

    // Setter for DeletedReply.
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetDeletedReply(DiscussionPost deletedReply);

    // Read directly from the native object; the Java side keeps no copy of this flag.
    public native boolean GetIsSoftDeleted();

    public native void SetIsSoftDeleted(boolean isSoftDeleted);

    // From here down, each SharedBaseResponse accessor is a native call on this response; none
    // holds Java-side state.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
