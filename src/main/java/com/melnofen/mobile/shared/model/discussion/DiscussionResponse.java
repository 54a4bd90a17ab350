/*
 * Wraps a native discussion response that extends the shared base response. Alongside the status
 * and cache fields, it carries a discussion folder, detailed outline content and settings-update
 * data. Java-side helpers turn those native objects into bean types. The outline content is
 * resolved from a CourseOutlineObjectWrapper via ObjectWrapperUtil, and the settings update is
 * converted in both directions through DiscussionSettingsUpdateBean. The base-class accessors are
 * redeclared as natives so the calls reach this class's native type.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSettingsUpdateBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/discussion/DiscussionResponse.h"},
        link = {"BlackboardMobile"})
public class DiscussionResponse extends SharedBaseResponse {
    public DiscussionResponse() {
        allocate();
    }

    public DiscussionResponse(int size) {
        allocateArray(size);
    }

    public DiscussionResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::DiscussionFolder")
    public native DiscussionFolder GetDiscussionFolder();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionFolder")
    public native void SetDiscussionFolder(DiscussionFolder componentFolder);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetDetailedContent();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetDetailedContent(CourseOutlineObject val);

    @SmartPtr(retType = "BBMobileSDK::DiscussionSettingsUpdate")
    public native DiscussionSettingsUpdate GetDiscussionSettingsUpdate();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionSettingsUpdate")
    public native void SetDiscussionSettingsUpdate(DiscussionSettingsUpdate settings);

    // Reads the content through the outline wrapper, not through GetDetailedContent. Returns null
    // when the wrapper is null or at address zero, or when ObjectWrapperUtil resolves nothing
    // usable; otherwise it builds a bean from the resolved object.
    public CourseOutlineObjectBean getDetailedContentBean() {
        CourseOutlineObjectWrapper courseOutlineObjectWrapper = GetOutlineObjectWrapper();
        if (courseOutlineObjectWrapper != null && !courseOutlineObjectWrapper.isNull()) {
            CourseOutlineObject resObject = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(courseOutlineObjectWrapper);
            if (resObject != null && !resObject.isNull()) {
                return CourseOutlineObjectBean.newInstance(resObject);
            }
        }
        return null;
    }

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    // Always constructs a bean, passing whatever GetDiscussionFolder returns straight to the
    // constructor with no null or isNull check.
    public DiscussionFolderBean getDiscussionFolderBean() {
        DiscussionFolder discussionFolder = GetDiscussionFolder();
        return new DiscussionFolderBean(discussionFolder);
    }

    // Returns null when no settings update is present, either as a null reference or as a pointer
    // at address zero.
    public DiscussionSettingsUpdateBean getDiscussionSettingsUpdateBean() {
        DiscussionSettingsUpdate discussionSettingsUpdate = GetDiscussionSettingsUpdate();
        if (discussionSettingsUpdate != null && !discussionSettingsUpdate.isNull()) {
            return new DiscussionSettingsUpdateBean(discussionSettingsUpdate);
        }
        return null;
    }

    // bean must be non-null. toNativeObject produces the native object, which is stored through
    // the smart-pointer setter.
    public void setDiscussionSettingsUpdateBean(DiscussionSettingsUpdateBean bean) {
        SetDiscussionSettingsUpdate(bean.toNativeObject());
    }

    // Base-class accessors are redeclared as natives so the generated calls operate on the
    // DiscussionResponse native type. They cover the server-error-message flag, the original HTTP
    // status, the error code and message, the result code and the cache validity.
    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean val);
    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int val);
    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int val);
    @StdString
    @Override
    public native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String val);
    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int val);
    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean val);
    // The cache update time crosses as an unconverted long.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long val);
}
