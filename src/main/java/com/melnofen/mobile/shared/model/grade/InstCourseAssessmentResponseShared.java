/*
 * Binds a native std::shared_ptr holding an InstCourseAssessmentResponse, so Java can receive the
 * shared pointer and reach the response through get().
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Name("std::shared_ptr<BBMobileSDK::InstCourseAssessmentResponse>")
@Platform(include = { "shared/model/grade/InstCourseAssessmentResponse.h" }, link = "BlackboardMobile")
public class InstCourseAssessmentResponseShared extends Pointer {
  // Calls the shared pointer's get() to return the response it manages.
  public native InstCourseAssessmentResponse get();
}
