/*
 * Wraps a native shared pointer to an InstGradeBaseResponse, and get() returns the response object
 * it manages.
 */
package com.melnofen.mobile.inst.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = {"inst/model/grade/InstGradeBaseResponse.h"}, link = {"BlackboardMobile"})
@Name({"std::shared_ptr<BBMobileSDK::InstGradeBaseResponse>"})
public class InstGradeBaseResponseShared extends Pointer {
    public native InstGradeBaseResponse get();
}
