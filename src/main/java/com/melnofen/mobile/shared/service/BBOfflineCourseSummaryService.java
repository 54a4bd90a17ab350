/*
 * Binds the native C++ OfflineCourseSummaryService through JavaCPP and exposes two queries. One
 * returns the summary of a single course by id, the other a summary of downloaded content, and
 * both return the native response as is.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.course.OfflineCourseSummaryResponse;
import com.melnofen.mobile.shared.model.course.OfflineDownloadedSummaryResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/OfflineCourseSummaryService.h", link = "BlackboardMobile")
@Name("OfflineCourseSummaryService")
@Namespace("BBMobileSDK")
public class BBOfflineCourseSummaryService extends Pointer {

    public BBOfflineCourseSummaryService() {
        allocate();
    }
    
    public BBOfflineCourseSummaryService(Pointer p) {
        super(p);
    }

    public native void allocate();
    
    /**
     * A null courseId returns null and skips native code.
     */
    public OfflineCourseSummaryResponse getCourseSummaryById(String courseId) {
        if (courseId == null) {
            return null;
        }
        return this.GetCourseSummaryById(courseId);
    }
    
    /**
     * This method takes no input, so there is nothing to guard and it forwards directly to native
     * code.
     */
    public OfflineDownloadedSummaryResponse getDownloadedSummary() {
        return this.GetDownloadedSummary();
    }
    
    /**
     * The returned object is held through a smart pointer of the named C++ type.
     */
    private native @SmartPtr(retType = "BBMobileSDK::OfflineCourseSummaryResponse") OfflineCourseSummaryResponse GetCourseSummaryById(String courseId);

    private native @SmartPtr(retType = "BBMobileSDK::OfflineDownloadedSummaryResponse") OfflineDownloadedSummaryResponse GetDownloadedSummary();
}
