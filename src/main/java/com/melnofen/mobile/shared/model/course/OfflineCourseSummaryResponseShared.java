/*
 * Wraps a std::shared_ptr to an OfflineCourseSummaryResponse; get() returns the pointed-to
 * response, and no allocating constructor is declared.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include="shared/model/course/OfflineCourseSummaryResponse.h", link={"BlackboardMobile"})
@Name("std::shared_ptr<BBMobileSDK::OfflineCourseSummaryResponse>")
public class OfflineCourseSummaryResponseShared extends Pointer {
    public native OfflineCourseSummaryResponse get();
}
