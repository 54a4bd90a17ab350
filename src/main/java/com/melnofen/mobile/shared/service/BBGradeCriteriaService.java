/*
 * Binds the native grade criteria service, so Java can fetch grading criteria for a course id as a
 * GradeCriteriaResponse held by smart pointer.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.grade.GradeCriteriaResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("GradeCriteriaService") @Platform(include = "shared/service/GradeCriteriaService.h", link = "BlackboardMobile")
public class BBGradeCriteriaService extends Pointer {
    public BBGradeCriteriaService() {
       allocate();
    }

    public BBGradeCriteriaService(Pointer p) {
        super(p);
    }

    /**
     * Private, so only the no-argument constructor creates a native instance.
     */
    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::GradeCriteriaResponse") private native GradeCriteriaResponse GetGradingCriteriaById(String courseId);

    /**
     * The course id is forwarded with no null check here.
     */
    public GradeCriteriaResponse getGradingCriteriaById(String courseId) {
        return GetGradingCriteriaById(courseId);
    }
}
