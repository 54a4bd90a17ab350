/*
 * Fetches a submission attachment through a native submission service bound with JavaCPP. Before
 * making the native call, the wrapper checks that courseId, submissionId and fileHash are all
 * non-null. If any is missing, it builds a local response marked with the request-error code
 * instead of returning null, so callers always get a response object to inspect.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.SubmissionAttachmentResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedSubmissionService")
@Platform(include = {"shared/service/SharedSubmissionService.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class BBSharedSubmissionService extends Pointer {
    public BBSharedSubmissionService() { allocate(); }
    public BBSharedSubmissionService(Pointer p) { super(p); }
    public native void allocate();

    public SubmissionAttachmentResponse refreshSubmissionAttachment(
            String courseId,
            boolean fromServer,
            String submissionId,
            String fileHash)
    {
        // A missing id or hash is reported as ResponseCodeRequestError on a new response, so the
        // native service is never called with a null argument.
        if (courseId == null || submissionId == null || fileHash == null) {
            SubmissionAttachmentResponse response = new SubmissionAttachmentResponse();
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }
        // All three strings cross as std::string because of @StdString, and fromServer is passed
        // through unchanged.
        return RefreshSubmissionAttachment(courseId, fromServer, submissionId, fileHash);
    }
    private native @SmartPtr(retType = "BBMobileSDK::SubmissionAttachmentResponse")
    SubmissionAttachmentResponse RefreshSubmissionAttachment(
            @StdString String courseId,
            boolean fromServer,
            @StdString String submissionId,
            @StdString String fileHash);
}
