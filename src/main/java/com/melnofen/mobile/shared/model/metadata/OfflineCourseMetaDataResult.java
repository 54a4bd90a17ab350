/*
 * JavaCPP binding of a native per-course result pairing a course id with an integer error code,
 * where each accessor reads or writes the wrapped native object directly.
 * OfflineCourseMetaDataResponse writes arrays of these through the size constructor and reads them
 * back one element at a time through the pointer constructor.
 */
package com.melnofen.mobile.shared.model.metadata;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineCourseMetaDataResult")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaDataResult.h"}, link = {"BlackboardMobile"})
public class OfflineCourseMetaDataResult extends Pointer{

    private native void allocate();

    private native void allocateArray(int size);

    public OfflineCourseMetaDataResult(int size) {
        allocateArray(size);
    }

    public OfflineCourseMetaDataResult() {
        allocate();
    }

    // Wraps an existing native result, keeping the position of p, so an array pointer moved to
    // position i yields element i.
    public OfflineCourseMetaDataResult(Pointer p) {
        super(p);
    }

    @StdString
    public native String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    public native int GetErrorCode();

    public native void SetErrorCode(int errorCode);
}
