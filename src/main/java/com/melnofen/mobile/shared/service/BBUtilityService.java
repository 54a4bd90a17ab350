/*
 * Exposes a native utility service to Java through JavaCPP. The class maps onto a C++
 * UtilityService object, and its lower-case public methods wrap the capitalised native calls.
 * Before anything crosses into native code, those wrappers turn null arguments into empty strings
 * or return false or null early. After the native call returns, feature-list responses are filled
 * with Java bean lists. Four nested FunctionPointer subclasses let Java objects act as native
 * callbacks: two are passed with each download, and two are registered through static methods, so
 * they belong to no single service instance.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.GradeDisplaySettingResponse;
import com.melnofen.mobile.shared.model.utility.BBAssist;
import com.melnofen.mobile.shared.model.utility.Feature;
import com.melnofen.mobile.shared.model.utility.FeatureListResponse;
import com.melnofen.mobile.shared.model.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.model.utility.FileDownloadResponseShared;
import com.melnofen.mobile.shared.model.utility.NewRelicTransactionInfo;
import com.melnofen.mobile.shared.model.utility.NewRelicTransactionInfoShared;
import com.melnofen.mobile.shared.model.utility.ServerDrivenResponse;
import com.melnofen.mobile.shared.model.utility.SharedPrivacyPolicyResponse;
import com.melnofen.mobile.shared.model.utility.bean.FeatureBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * These annotations bind the class to the C++ type UtilityService in the given namespace, from the
 * named header and linked library, so each native method below calls the same-named C++ member on
 * the object this Pointer addresses.
 */
@Name ("UtilityService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/UtilityService.h", link="BlackboardMobile")
public class BBUtilityService extends Pointer {
    // Creates a fresh native service object through allocate(); the pointer-cast constructor at
    // the end of the class wraps an existing one instead.
    public BBUtilityService(){
        allocate();
    }

    // The private native getters return a std::string converted to a Java String; in this class
    // only the lower-case public methods below call them.
    @StdString private native String GetUserAgent();
    @StdString private native String GetLogPath();
    @StdString private native String GetDbPath();
    @StdString private native String GetContentType(@StdString String s);
    // @SmartPtr maps the shared-pointer result to the Java response type.
    @SmartPtr(retType = "BBMobileSDK::GradeDisplaySettingResponse") private native GradeDisplaySettingResponse LoadGradeDisplaySetting(int timeoutMs);

    // Public, but it returns the response without filling its feature beans; callers that need
    // beans go through getFeatureList.
    @SmartPtr(retType = "BBMobileSDK::FeatureListResponse") public native FeatureListResponse GetFeatureList();
    @SmartPtr(retType = "BBMobileSDK::FeatureListResponse") public native FeatureListResponse RefreshFeatureList();

    @SmartPtr(retType = "BBMobileSDK::SharedPrivacyPolicyResponse") public native SharedPrivacyPolicyResponse GetPrivacyPolicy();
    @SmartPtr(retType = "BBMobileSDK::SharedPrivacyPolicyResponse") public native SharedPrivacyPolicyResponse RefreshPrivacyPolicy();
    @SmartPtr(retType = "BBMobileSDK::ServerDrivenResponse") public native ServerDrivenResponse GetServerDrivenParameters();
    @SmartPtr(retType = "BBMobileSDK::ServerDrivenResponse") public native ServerDrivenResponse RefreshServerDrivenParameters();

    @SmartPtr(retType = "BBMobileSDK::BBAssist") public native BBAssist GetBBAssistConfigFromLocal();
    @SmartPtr(retType = "BBMobileSDK::BBAssist") public native BBAssist RefreshBBAssistConfigFromServer(boolean forceUpdate);

    private native boolean RemoveFile(@StdString String fullFileName);
    public native boolean ClearLogFile();

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse PostFeedback(String name, String email, String message);
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse PostFeedback(int type, @StdString String name, @StdString String email, @StdString String message);
    // The callbacks are passed by value as FunctionPointer objects, whose native thunks the C++
    // side calls to report progress and completion.
    private native boolean DownloadFile(@StdString String url, @StdString String targetLocalDirectory, @StdString String downloadTaskId, @StdString String targetLocalTempFileName,
                                        @ByVal IBBFileDownloadProgressCallback progressCallback, @ByVal IBBFileDownloadCompletedCallback completedCallback);
    private native boolean CancelDownload(@StdString String url, @StdString String downloadTaskId, @StdString String targetLocalTempFileName);

    // Static, so the callback is registered on the native class and not on any one service
    // instance.
    public static native void RegisterNoticeHttpTransactionCallBack(@ByVal IBBNoticeHttpTransaction callback);
    public static native void UnRegisterNoticeHttpTransactionCallBack();

    public static native void RegisterSetDiskFreeSpaceLimitCallback(@ByVal IBBSetDiskFreeSpaceLimit callback);
    public static native void UnRegisterSetDiskFreeSpaceLimitCallback();

    public BBAssist getBBAssistConfigFromLocal(){
        return GetBBAssistConfigFromLocal();
    }

    public BBAssist refreshBBAssistConfigFromServer(boolean forceRefrsh){
        return RefreshBBAssistConfigFromServer(forceRefrsh);
    }

    // Fetches the feature list and, when a response comes back, fills its Java bean list from the
    // native array. GetFeatures() gives a Pointer whose capacity() is taken as the element count,
    // and each index is wrapped as a Feature and then a FeatureBean. A null array still leaves an
    // empty bean list set, while a null response is returned as is with nothing set.
    public FeatureListResponse getFeatureList(){
        FeatureListResponse response = GetFeatureList();

        if (response != null) {
            ArrayList<FeatureBean> beanList = new ArrayList<FeatureBean>();
            Pointer pt = response.GetFeatures();
            if (pt != null) {
                for (int i=0; i<pt.capacity(); ++i){
                    // position(i) moves pt itself and returns that same object, so each Feature is
                    // built while pt points at element i.
                    Feature feature = new Feature(pt.position(i));
                    beanList.add(new FeatureBean(feature));
                }
            }
            response.setFeatureBeans(beanList);
        }

        return response;
    }

    // Fills beans the same way as getFeatureList, but from the RefreshFeatureList result; for
    // example, a features pointer with capacity 3 gives beans for indices 0, 1 and 2.
    public FeatureListResponse refreshFeatureList(){
        FeatureListResponse response = RefreshFeatureList();

        if (response != null) {
            ArrayList<FeatureBean> beanList = new ArrayList<FeatureBean>();
            Pointer pt = response.GetFeatures();
            if (pt != null) {
                for (int i=0; i<pt.capacity(); ++i){
                    Feature feature = new Feature(pt.position(i));
                    beanList.add(new FeatureBean(feature));
                }
            }
            response.setFeatureBeans(beanList);
        }

        return response;
    }

    // A null name is sent as an empty string, so the native side always receives a string.
    public boolean removeFile(String fullFileName) {
        return RemoveFile(fullFileName == null ? "" : fullFileName);
    }

    // Returns null without calling native code when any text argument is null; type is passed
    // through unchecked.
    public SharedBaseResponse postFeedback(int type, String name, String email, String message){
        if (name == null || email == null || message == null)
            return null;

        return PostFeedback(type, name, email, message);
    }

    // Passes its arguments straight to the three-argument native overload, with no null check,
    // unlike the typed overload above.
    public SharedBaseResponse postFeedback(String name, String email, String message){
        return PostFeedback(name, email, message);
    }

    // Returns false without a native call if url, downloadTaskId or targetLocalTempFileName is
    // null. A null targetLocalDirectory is sent as an empty string instead, and the callbacks are
    // passed as given.
    public boolean downloadFile(String url, String targetLocalDirectory, String downloadTaskId, String targetLocalTempFileName,
                                IBBFileDownloadProgressCallback progressCallback, IBBFileDownloadCompletedCallback completedCallback){
        if (url == null || downloadTaskId == null || targetLocalTempFileName == null)
            return false;

        return DownloadFile(url, targetLocalDirectory == null ? "" : targetLocalDirectory, downloadTaskId, targetLocalTempFileName, progressCallback, completedCallback);
    }

    // Only url is required: a null downloadTaskId or targetLocalTempFileName becomes an empty
    // string, so cancelDownload(u, null, null) sends u with two empty strings.
    public boolean cancelDownload(String url, String downloadTaskId, String targetLocalTempFileName) {
        if (url == null)
            return false;

        return CancelDownload(url, downloadTaskId == null ? "" : downloadTaskId, targetLocalTempFileName == null ? "" : targetLocalTempFileName);
    }

    public String getUserAgent(){
        return GetUserAgent();
    }

    public String getLogPath(){
        return GetLogPath();
    }

    public String getDbPath(){
        return GetDbPath();
    }

    // A null name returns null without asking the native side.
    public String getContentType(String fullFileName){
        return fullFileName == null ? null : GetContentType(fullFileName);
    }

    // The argument goes unchanged to the native call, whose parameter is declared as a timeout in
    // milliseconds.
    public GradeDisplaySettingResponse loadGradeDisplaySetting(int forceRefreshTime) {
        return LoadGradeDisplaySetting(forceRefreshTime);
    }

    // Native code reaches call(), which unwraps the shared transaction info with get() and passes
    // a new transaction-info object built from it to the subclass's invoked().
    public static abstract class IBBNoticeHttpTransaction extends FunctionPointer {
        public IBBNoticeHttpTransaction() {
            // allocate() creates the native thunk that routes native calls to call(); each
            // callback constructor runs it the same way.
            allocate();
        }
        private native void allocate();
        public abstract void invoked(NewRelicTransactionInfo httpTransactionInfo);

        private void call(@ByVal NewRelicTransactionInfoShared httpTransactionInfo) {
            invoked(new NewRelicTransactionInfo(httpTransactionInfo.get()));
        }
    }

    // Lets Java supply a long when the native side asks for one; call() returns the value from
    // invoked() unchanged.
    public static abstract class IBBSetDiskFreeSpaceLimit extends FunctionPointer {
        public IBBSetDiskFreeSpaceLimit() {
            allocate();
        }
        private native void allocate();
        public abstract long invoked();
        private long call() {
            return invoked();
        }
    }

    // Download progress callback: call() takes the shared response by value and passes the object
    // from get() to invoked(), so subclasses implement only invoked().
    public static abstract class IBBFileDownloadProgressCallback extends FunctionPointer {
        public IBBFileDownloadProgressCallback() {
            allocate();
        }
        private native void allocate();
        public abstract void invoked(FileDownloadResponse downloadProgress);

        private void call(@ByVal FileDownloadResponseShared shared) {
            invoked(shared.get());
        }
    }

    // Has the same shape as the progress callback and is the completion callback passed to
    // DownloadFile.
    public static abstract class IBBFileDownloadCompletedCallback extends FunctionPointer {
        public IBBFileDownloadCompletedCallback() {
            allocate();
        }
        private native void allocate();
        public abstract void invoked(FileDownloadResponse downloadProgress);

        private void call(@ByVal FileDownloadResponseShared shared) {
            invoked(shared.get());
        }
    }


    // Wraps the native object already at p's address without allocating a new one.
    public BBUtilityService(Pointer p){super(p);};
    private native void allocate();
}
