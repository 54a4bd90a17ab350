/*
 * Wraps a native course-outline service with JavaCPP so Java code can download, delete, read and
 * refresh courses and the objects inside them. Many public methods first reject null identifiers
 * by returning null or doing nothing, then forward to private native methods whose results come
 * back as smart-pointer-backed response objects. The batch methods turn Java lists into native
 * vectors through adapter-annotated wrapper objects, and deleteCourseOutlineBatch turns the
 * returned vector back into an ArrayList. Download progress listeners are subclasses of the two
 * nested FunctionPointer classes, set through the static Register methods and cleared through the
 * UnRegister methods.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseDetailsResponse;
import com.melnofen.mobile.shared.model.course.CourseDownloadProgressResponse;
import com.melnofen.mobile.shared.model.course.CourseDownloadProgressResponseShared;
import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineCourseOutlineSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineDocumentAttachmentsResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineUltraDocumentContentsResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponseShared;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadRequester;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.OfflineCourseOutlineResponse;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedCourseOutlineService")
@Namespace("BBMobileSDK")
@Platform(
        include={"shared/service/SharedCourseOutlineService.h"},
        link="BlackboardMobile"
)
public class BBSharedCourseOutlineService extends Pointer {
    // allocate() creates the native service object and stores its address here, and every instance
    // method below acts on that address.
    public BBSharedCourseOutlineService() {
        allocate();
    }

    public boolean cancelDeletingProcess() {
        return CancelDeletingProcess();
    }

    // A null id yields null before any native call, so a null return here can also mean the id was
    // missing.
    public SharedBaseResponse deleteCourse(String courseId) {
        if(courseId == null) {
            return null;
        }

        return DeleteCourse(courseId);
    }

    // Both ids are required, and if either is null the native method is skipped and null is
    // returned.
    public OfflineCourseOutlineResponse deleteCourseOutline(String courseId, String outlineId) {
        if(courseId == null || outlineId == null) {
            return null;
        }

        return DeleteCourseOutline(courseId, outlineId);
    }

    // Returns null when courseId is null or the list is empty, but an empty ArrayList when the
    // native call yields no vector, so callers must handle both. outlineIds must not be null,
    // since isEmpty() is called on it.
    public ArrayList<OfflineCourseOutlineResponse> deleteCourseOutlineBatch(String courseId, ArrayList<String> outlineIds) {
        if(courseId == null || outlineIds.isEmpty()) {
            return null;
        }

        // Each id is copied into its own StringWrapper, and the wrappers are gathered into list,
        // which the adapter on DeleteCourseOutlineBatch passes to native code as a vector of
        // StringWrapper.
        ArrayList<StringWrapper> outlineys = new ArrayList<StringWrapper>();
        StringWrapper list = new StringWrapper(outlineIds.size());

        for(Iterator outline = outlineIds.iterator(); outline.hasNext();)
	    {
            StringWrapper s = new StringWrapper();
            String outlineId = (String)outline.next();
            // A null element in outlineIds would throw here, so the list must hold only non-null
            // ids.
            s.SetString(outlineId.toString());
            outlineys.add(s);
	    }

        list.AddList(outlineys);

        // The vector adapter turns the returned vector into a Pointer whose capacity is its
        // element count. For three deleted outlines, capacity() is 3 and the loop below builds
        // three responses.
        Pointer p = DeleteCourseOutlineBatch(courseId, list);
        ArrayList<OfflineCourseOutlineResponse> items = new ArrayList<OfflineCourseOutlineResponse>();
        if(p == null) {
            return items;
        }

        // position(i) moves p to element i and returns p itself, so each response is built from p
        // at that index, and items keep the native vector's order.
        for (int i = 0; i < p.capacity(); i++) {
            items.add(new OfflineCourseOutlineResponse(p.position(i)));
        }

        return items;
    }

    // A null courseId makes this a no-op, and the method returns nothing, so the caller gets no
    // result from this call itself.
    public void downloadCourse(String courseId, boolean isDownloadAttachments, boolean isAutoResume) {
        if(courseId == null) {
            return;
        }

        DownloadCourse(courseId, isDownloadAttachments, isAutoResume);
    }

    // Same guard as downloadCourse, but both courseId and outlineId are required. deviceType is
    // passed through unchecked.
    public void downloadCourseOutline(String courseId, String outlineId, int deviceType, boolean isDownloadAttachments) {
        if(courseId == null || outlineId == null) {
            return;
        }

        DownloadCourseOutline(courseId, outlineId, deviceType, isDownloadAttachments);
    }

    // An empty list makes this a no-op, and a null list would throw on isEmpty(). The requesters
    // are collected into one CourseOutlineDownloadRequester, which the adapter on
    // DownloadCourseOutlineBatch hands over as a native vector.
    public void downloadCourseOutlineBatch(ArrayList<CourseOutlineDownloadRequester> items) {
        if(items.isEmpty()) {
            return;
        }

        CourseOutlineDownloadRequester list = new CourseOutlineDownloadRequester(items.size());
        list.AddList(items);
        DownloadCourseOutlineBatch(list);
    }

    public CourseDetailsResponse getCourseDetailsById(String courseId) {
        return GetCourseDetailsById(courseId);
    }

    // The argument goes unchanged into the native parameter named defaultPath. No null check is
    // made here, unlike in getCourseOutlineSummary or getFolderById.
    public CourseResponse getCourseOutlineById(String defaultPath) {
        return GetCourseOutlineById(defaultPath);
    }

    // objectType is forwarded as a plain int, as in the folder, learning-module and outline-object
    // lookups below.
    public OfflineCourseOutlineSummaryResponse getCourseOutlineSummary(String courseId, String outlineId, int objectType) {
        if(courseId == null || outlineId == null) {
            return null;
        }

        return GetCourseOutlineSummary(courseId, outlineId, objectType);
    }

    public CourseOutlineObjectResponse getFolderById(String courseId, String folderId, int objectType) {
        if(courseId == null || folderId == null) {
            return null;
        }

        return GetFolderById(courseId, folderId, objectType);
    }

    public CourseOutlineObjectResponse getLearningModuleById(String courseId, String moduleId, int objectType) {
        if(courseId == null || moduleId == null) {
            return null;
        }

        return GetLearningModuleById(courseId, moduleId, objectType);
    }

    public OfflineUltraDocumentContentsResponse getOfflineUltraDocumentAssets() {
        return GetOfflineUltraDocumentAssets();
    }

    public CourseOutlineObjectResponse getOutlineObjectById(String courseId, String courseObjectId, int objectType) {
        return GetOutlineObjectById(courseId, courseObjectId, objectType);
    }

    public OfflineDocumentAttachmentsResponse loadDocumentResponse(String courseObjectId) {
        if(courseObjectId == null) {
            return null;
        }

        return LoadDocumentResponse(courseObjectId);
    }

    // Both flags pass straight to native code, and this wrapper adds no checks of its own.
    public CourseDetailsResponse refreshCourseDetailsById(String courseId, boolean isRefresh, boolean isFromCache) {
        return RefreshCourseDetailsById(courseId, isRefresh, isFromCache);
    }

    public CourseResponse refreshCourseOutlineById(String courseId, boolean isRefresh, boolean isFromCache, boolean chain) {
        return RefreshCourseOutlineById(courseId, isRefresh, isFromCache, chain);
    }

    // Parameter order differs from getFolderById: isRefresh sits between courseId and folderId,
    // and objectType lands in the native parameter named faceType.
    public CourseOutlineObjectResponse refreshFolderById(String courseId, boolean isRefresh, String folderId, int objectType, boolean isFromCache) {
        if(courseId == null || folderId == null) {
            return null;
        }

        return RefreshFolderById(courseId, isRefresh, folderId, objectType, isFromCache);
    }

    public CourseOutlineObjectResponse refreshLearningModuleById(String courseId, boolean isRefresh, String moduleId, int objectType, boolean isFromCache) {
        if(courseId == null || moduleId == null) {
            return null;
        }

        return RefreshLearningModuleById(courseId, isRefresh, moduleId, objectType, isFromCache);
    }

    public CourseOutlineObjectResponse refreshOutlineObjectById(String courseId, boolean isRefresh, String courseObjectId,
            int objectType, boolean isFromCache) {
        return RefreshOutlineObjectById(courseId, isRefresh, courseObjectId, objectType, isFromCache);
    }

    public SharedBaseResponse removeCourseOutlineNewness(String courseId, boolean ignoreNonDownloadedObject) {
        if(courseId == null) {
            return null;
        }

        return RemoveCourseOutlineNewness(courseId, ignoreNonDownloadedObject);
    }

    // Only courseId is checked, so objectId may be null and is forwarded as is.
    public SharedBaseResponse removeCourseOutlineObjectNewness(String courseId, String objectId, boolean ignoreNonDownloadedObject) {
        if(courseId == null) {
            return null;
        }

        return RemoveCourseOutlineObjectNewness(courseId, objectId, ignoreNonDownloadedObject);
    }

    public CourseOutlineObjectResponse searchCourseLinkReferenceObjectFromCache(String courseId, String linkRef) {
        return SearchCourseLinkReferenceObjectFromCache(courseId, linkRef);
    }

    public void setLearningModuleDescriptionExpandedStatus(String courseId, String objectId, boolean isExpanded) {
        SetLearningModuleDescriptionExpandedStatus(courseId, objectId, isExpanded);
    }

    public SharedBaseResponse updateLearningModuleOpenedState(String courseId, String objectId, int objectType, boolean setOpened) {
        if(courseId == null || objectId == null) {
            return null;
        }

        return UpdateLearningModuleOpenedState(courseId, objectId, objectType, setOpened);
    }

    // Base class for course download progress listeners. allocate() creates a native function
    // pointer whose calls arrive in call(), which unwraps the response and hands it to invoked(),
    // the one method subclasses must implement.
    public static abstract class IBBDownloadCourseProgress extends FunctionPointer {
        public IBBDownloadCourseProgress() {
            allocate();
        }

        /**
         * downloadingCourse arrives by value as a smart-pointer holder, and get() yields the
         * native object, which is wrapped in a CourseDownloadProgressResponse for invoked().
         */
        public void call(@ByVal CourseDownloadProgressResponseShared downloadingCourse) {
            invoked(new CourseDownloadProgressResponse(downloadingCourse.get()));
        }

        public abstract void invoked(CourseDownloadProgressResponse downloadingCourse);

        private native void allocate();
    }

    public static abstract class IBBDownloadCourseOutlineProgressCallback extends FunctionPointer {
        public IBBDownloadCourseOutlineProgressCallback() {
            allocate();
        }

        /**
         * Same unwrapping as in IBBDownloadCourseProgress.call(), but for outline progress,
         * passing a CourseOutlineDownloadProgressResponse to invoked().
         */
        private void call(@ByVal CourseOutlineDownloadProgressResponseShared downloadingCourse) {
            invoked(new CourseOutlineDownloadProgressResponse(downloadingCourse.get()));
        }

        public abstract void invoked(CourseOutlineDownloadProgressResponse downloadingOutline);

        private native void allocate();
    }

    // Registers an outline download progress listener on the native side. Keep the callback object
    // referenced from Java while it is registered, since JavaCPP frees the native function pointer
    // when that object is collected.
    public static native void RegisterCourseOutlineDownloadProgressCallBack(@ByVal IBBDownloadCourseOutlineProgressCallback callback);

    // Clears the registered outline progress listener; call it before dropping the last Java
    // reference to that callback.
    public static native void UnRegisterCourseOutlineDownloadProgressCallBack();

    // Course-level counterpart of the outline registration above, taking an
    // IBBDownloadCourseProgress.
    public static native void RegisterCourseDownloadProgressCallBack(@ByVal IBBDownloadCourseProgress callback);

    public static native void UnRegisterCourseDownloadProgressCallBack();

    // Wraps an existing native service address without allocating a new object.
    public BBSharedCourseOutlineService(Pointer p) {
        super(p);
    }

    // Each @SmartPtr retType names the native type held by the returned smart pointer, which
    // JavaCPP wraps in the matching Java response class.
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteCourse(String courseId);

    @SmartPtr(retType = "BBMobileSDK::OfflineCourseOutlineResponse")
    private native OfflineCourseOutlineResponse DeleteCourseOutline(String courseId, String outlineId);

    // Both the return value and the outlineIds argument go through VectorAdapter, so these Java
    // types stand in for native vectors of the named element types.
    @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseOutlineResponse>")
    private native OfflineCourseOutlineResponse DeleteCourseOutlineBatch(
        String courseId, @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper outlineIds);

    private native void DownloadCourse(String courseId, boolean isDownloadAttachments, boolean isAutoResume);
    private native void DownloadCourseOutline(String courseId, String outlineId, int deviceType, boolean isDownloadAttachments);
    private native void DownloadCourseOutlineBatch(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineDownloadRequester>") CourseOutlineDownloadRequester items);

    @SmartPtr(retType = "BBMobileSDK::CourseDetailsResponse")
    private native CourseDetailsResponse GetCourseDetailsById(String courseId);

    @SmartPtr(retType = "BBMobileSDK::CourseResponse")
    private native CourseResponse GetCourseOutlineById(String defaultPath);

    @SmartPtr(retType = "BBMobileSDK::OfflineCourseOutlineSummaryResponse")
    private native OfflineCourseOutlineSummaryResponse GetCourseOutlineSummary(String courseId, String outlineId, int objectType);

    // @StdString converts the Java strings to std::string for this lookup and
    // GetLearningModuleById. The other natives here take String without that annotation.
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse GetFolderById(@StdString String courseId, @StdString String folderId, int objectType);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse GetLearningModuleById(@StdString String courseId, @StdString String moduleId, int objectType);

    @SmartPtr(retType = "BBMobileSDK::OfflineUltraDocumentContentsResponse")
    private native OfflineUltraDocumentContentsResponse GetOfflineUltraDocumentAssets();

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse GetOutlineObjectById(String courseId, String courseObjectId, int objectType);

    @SmartPtr(retType = "BBMobileSDK::OfflineDocumentAttachmentsResponse")
    private native OfflineDocumentAttachmentsResponse LoadDocumentResponse(String courseObjectId);

    @SmartPtr(retType = "BBMobileSDK::CourseDetailsResponse")
    private native CourseDetailsResponse RefreshCourseDetailsById(String courseId, boolean isRefresh, boolean isFromCache);

    // refreshCourseOutlineById passes its courseId into this defaultPath parameter.
    @SmartPtr(retType = "BBMobileSDK::CourseResponse")
    private native CourseResponse RefreshCourseOutlineById(String defaultPath, boolean isRefresh, boolean isFromCache, boolean chain);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse RefreshFolderById(String courseId, boolean isRefresh, String folderId, int faceType, boolean isFromCache);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse RefreshLearningModuleById(String courseId, boolean isRefresh,
                                                                         String moduleId, int faceType, boolean isFromCache);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse RefreshOutlineObjectById(String courseId, boolean isRefresh, String courseObjectId, int faceType,
                                                                        boolean isFromCache);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse RemoveCourseOutlineNewness(String courseId, boolean ignoreNonDownloadedObject);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse RemoveCourseOutlineObjectNewness(String courseId, String objectId, boolean ignoreNonDownloadedObject);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse SearchCourseLinkReferenceObjectFromCache(String courseId, String linkRef);

    private native void SetLearningModuleDescriptionExpandedStatus(String courseId, String objectId, boolean isExpanded);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateLearningModuleOpenedState(String courseId, String objectId, int objectType, boolean setOpened);

    // Returns the native boolean directly, since cancelDeletingProcess() adds no checks.
    private native boolean CancelDeletingProcess();
    private native void allocate();
}
