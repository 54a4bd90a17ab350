/*
 * Native-bound request that names the outline to download: the course id, the outline id, an
 * organization flag and an integer outline type code. Each setter writes into the C++ object at
 * once, so the request must be fully set before it is handed to native code.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace(value = "BBMobileSDK")
@Name("CourseOutlineDownloadRequester")
@Platform(include = "shared/model/outline/CourseOutlineDownloadRequester.h",
        link = "BlackboardMobile")
public class CourseOutlineDownloadRequester extends Pointer {

    /**
     * Allocates one native request owned by this wrapper.
     */
    public CourseOutlineDownloadRequester() {
        allocate();
    }

    /**
     * Allocates a native array of size requests.
     */
    public CourseOutlineDownloadRequester(int size) {
        allocateArray(size);
    }

    /**
     * Views an existing native request without allocating.
     */
    public CourseOutlineDownloadRequester(Pointer pt) {
        super(pt);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString
    String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    public native @StdString
    String GetCourseOutlineId();

    public native void SetCourseOutlineId(@StdString String courseOutlineId);

    public native boolean GetIsOrganization();

    public native void SetIsOrganization(boolean isOrganization);

    public native int GetCourseOutlineType();

    public native void SetCourseOutlineType(int courseOutlineType);

}
