/*
 * JavaCPP binding of a native offline course metadata record, holding course, user and outline
 * ids, sizes, times and download flags. Every accessor is a native method that reads or writes a
 * field of the wrapped native object, and no copy of the data is kept on the Java side. The three
 * constructors decide where that object comes from: one new native allocation, a native array of
 * records, or an existing native address such as one element of a vector returned to a response
 * class. The summary and outline response classes in this package build lists of these records and
 * read them back.
 */
package com.melnofen.mobile.shared.model.metadata;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("OfflineCourseMetaData")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h"}, link = {"BlackboardMobile"})
public class OfflineCourseMetaData extends Pointer {

    private native void allocate();

    // Allocates a contiguous native array of size records; wrappers for single elements are made
    // by moving the position and passing the pointer to the Pointer constructor, as the list
    // getters in the response classes do.
    private native void allocateArray(int size);

    public OfflineCourseMetaData(int size) {
        allocateArray(size);
    }

    public OfflineCourseMetaData() {
        allocate();
    }

    // Wraps an existing native record without allocating a new one, taking over the address and
    // position of p, so a wrapper made from an array pointer at position i refers to element i.
    public OfflineCourseMetaData(Pointer p) {
        super(p);
    }

    // @StdString converts between the native std::string and a Java String on each call, in both
    // the getters and the setters' parameters.
    @StdString
    public native String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    @StdString
    public native String GetUserInfoId();

    public native void SetUserInfoId(@StdString String userInfoId);

    @StdString
    public native String GetCourseOutlineId();

    public native void SetCourseOutlineId(@StdString String courseOutlineId);

    @StdString
    public native String GetParentCourseOutlineId();

    public native void SetParentCourseOutlineId(@StdString String parentCourseOutlineId);

    // The numeric and boolean accessors from here on pass Java long, int and boolean values
    // straight to and from the native fields, with no range checks on the Java side.
    public native long GetAccessNum();

    public native void SetAccessNum(long accessNum);

    public native int GetSubItemsCount();

    public native void SetSubItemsCount(int subItemsCount);

    public native int GetCourseOutlineType();

    public native void SetCourseOutlineType(int courseOutlineType);

    public native long GetContentSize();

    public native void SetContentSize(long contentSize);

    public native int GetDownloadStatus();

    public native void SetDownloadStatus(int downloadStatus);

    public native long GetId();

    public native void SetId(long id);

    public native long GetTimeStamp();

    public native void SetTimeStamp(long timeStamp);

    public native boolean GetIsDownloaded();

    public native void SetIsDownloaded(boolean isDownloaded);

    public native int GetUpdateType();

    public native void SetUpdateType(int updateType);

    public native int GetDeleteStatus();

    public native void SetDeleteStatus(int deleteStatus);

    public native boolean GetOfflineAvailable();

    public native void SetOfflineAvailable(boolean offlineAvailable);

    public native long GetLastDownloadedTime();

    public native void SetLastDownloadedTime(long lastDownloadedTime);

    public native boolean GetIsOrganization();

    public native void SetIsOrganization(boolean isOrganization);
}
