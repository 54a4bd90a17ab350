/*
 * Java view of a C++ std::shared_ptr holding a CourseOutlineDownloadProgressResponse; get()
 * returns the held object as a Java wrapper.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Name("std::shared_ptr<BBMobileSDK::CourseOutlineDownloadProgressResponse>")
@Platform(include = "shared/model/outline/CourseOutlineDownloadProgressResponse.h",
        link = "BlackboardMobile")
public class CourseOutlineDownloadProgressResponseShared extends Pointer {

    /**
     * Allocates nothing, so get() needs an address filled in by native code first.
     */
    public CourseOutlineDownloadProgressResponseShared() {
    }

    public native CourseOutlineDownloadProgressResponse get();
}
