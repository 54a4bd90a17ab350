/*
 * Maps a native shared pointer to a CourseDownloadProgressResponse; get() returns the object it
 * manages as a Java peer.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Name("std::shared_ptr<BBMobileSDK::CourseDownloadProgressResponse>")
@Platform(include = "shared/model/course/CourseDownloadProgressResponse.h", link = "BlackboardMobile")
public class CourseDownloadProgressResponseShared extends Pointer {
    public native CourseDownloadProgressResponse get();
}
