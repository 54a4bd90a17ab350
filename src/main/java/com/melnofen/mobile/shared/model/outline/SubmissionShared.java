/*
 * Exposes std::shared_ptr<BBMobileSDK::Submission> to Java; get() returns the Submission that the
 * shared pointer holds.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Name("std::shared_ptr<BBMobileSDK::Submission>")
@Platform(include = "shared/model/outline/Submission.h", link = "BlackboardMobile")
public class SubmissionShared extends Pointer {

    public native Submission get();
}
