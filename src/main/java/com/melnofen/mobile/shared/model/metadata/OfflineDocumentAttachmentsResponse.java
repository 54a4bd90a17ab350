/*
 * JavaCPP binding of a native response for offline document attachments: one string property plus
 * the status fields of a base response. Each accessor reads or writes the wrapped native object
 * directly, and the three constructors choose between a new native response, a native array of
 * responses, or an existing native address.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineDocumentAttachmentsResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineDocumentAttachmentsResponse.h"}, link = {"BlackboardMobile"})
public class OfflineDocumentAttachmentsResponse extends SharedBaseResponse {
    private native void allocate();

    private native void allocateArray(int size);

    // Allocates a native array of size responses rather than one response.
    public OfflineDocumentAttachmentsResponse(int size) {
        allocateArray(size);
    }

    public OfflineDocumentAttachmentsResponse() {
        allocate();
    }

    // Wraps an existing native response without allocating, keeping the address and position of p.
    public OfflineDocumentAttachmentsResponse(Pointer p) {
        super(p);
    }

    // The attachments property is one string, converted between std::string and a Java String on
    // each call; this class does not parse it.
    public native @StdString
    String GetAttachmentsProperty();

    public native void SetAttachmentsProperty(@StdString String attachmentsProperty);

    // The base-response accessors are declared again as natives so that JavaCPP binds each one
    // against this class's native type.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

}
