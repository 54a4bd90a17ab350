/*
 * Java binding, via JavaCPP, of a native response that carries one discussion post as its reply,
 * together with the shared response fields from SharedBaseResponse; getPostBean wraps that reply
 * in a DiscussionPostBean.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Discussion post response
 */
@Namespace("BBMobileSDK")
@Name("PostResponse")
@Platform(include = "shared/model/discussion/PostResponse.h", link = "BlackboardMobile")
public class PostResponse extends SharedBaseResponse {
    /**
     * Allocates a new native response owned by this wrapper.
     */
    public PostResponse() {
        allocate();
    }

    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost GetReply();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetReply(DiscussionPost value);

    /**
     * Each call reads the reply from native code and builds a new bean around whatever GetReply
     * returns.
     */
    public DiscussionPostBean getPostBean() {
        DiscussionPost p = GetReply();
        return new DiscussionPostBean(p);
    }

    /**
     * Wraps existing native memory without allocating.
     */
    public PostResponse(Pointer p) {
        super(p);
    }

    public PostResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);
}
