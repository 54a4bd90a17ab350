/*
 * Forwards offline course metadata queries and refreshes to a native C++
 * OfflineCourseMetaDataService through JavaCPP. Each public method returns null when a string
 * argument is null, before any native call. Otherwise it returns the native response object
 * unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineMetaDataResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/OfflineCourseMetaDataService.h", link = "BlackboardMobile")
@Name("OfflineCourseMetaDataService")
@Namespace("BBMobileSDK")
public class BBOfflineCourseMetaDataService extends Pointer {
    public BBOfflineCourseMetaDataService() {
        allocate();
    }
    
    public BBOfflineCourseMetaDataService(Pointer p) {
        super(p);
    }

    public native void allocate();
    
    /**
     * updateDownloadStatus is passed to native code unchanged. A null courseId returns null, but
     * an empty string still reaches the native call.
     */
    public OfflineCourseMetaDataSummaryResponse getCourseMetaDataSummary(String courseId, boolean updateDownloadStatus) {
        if (courseId == null) {
            return null;
        }
        return this.GetCourseMetaDataSummary(courseId, updateDownloadStatus);
    }
    
    public OfflineCourseMetaDataSummaryResponse getCourseMetaDataSummaryByLevel(String courseId, String level) {
        // Both arguments are required: if either one is null, the method returns null without a
        // native call.
        if (courseId == null || level == null) {
            return null;
        }
        return this.GetCourseMetaDataSummaryByLevel(courseId, level);
    }
    
    /**
     * queueDownload is forwarded as is, and the native side decides what it triggers.
     */
    public OfflineMetaDataResponse refreshMetaDataById(String courseId, boolean queueDownload) {
        if (courseId == null) {
            return null;
        }
        return  this.RefreshMetaDataById(courseId, queueDownload);
    }

    /**
     * JavaCPP converts the Java String argument for the native call and holds the returned object
     * through a smart pointer of the named type.
     */
    private native @SmartPtr(retType = "BBMobileSDK::OfflineCourseMetaDataSummaryResponse") OfflineCourseMetaDataSummaryResponse GetCourseMetaDataSummary(String courseId, boolean updateDownloadStatus);

    private native @SmartPtr(retType = "BBMobileSDK::OfflineCourseMetaDataSummaryResponse") OfflineCourseMetaDataSummaryResponse GetCourseMetaDataSummaryByLevel(String courseId, String level);

    private native @SmartPtr(retType = "BBMobileSDK::OfflineMetaDataResponse") OfflineMetaDataResponse RefreshMetaDataById(String courseId, boolean queueDownload);

}
