/*
 * Lets Java hold a native shared pointer to an offline course outline response; get() yields the
 * pointed-to response as a Java wrapper.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(
    link = "BlackboardMobile",
    include = "shared/model/outline/OfflineCourseOutlineResponse.h"
)
@Name("std::shared_ptr<BBMobileSDK::OfflineCourseOutlineResponse>")
public class OfflineCourseOutlineResponseShared extends Pointer {
    public native OfflineCourseOutlineResponse get();
}
