/*
 * Wraps a native course download progress response. It holds an overall progress value, a course
 * id, a download status code and a list of per-outline progress entries, and re-declares the
 * shared response fields of SharedBaseResponse as native calls. The per-outline list crosses into
 * native code as a vector through VectorAdapter. getProgressDetail copies each native element into
 * a Java list. setProgressDetail packs a Java list into a native array and hands that array to the
 * native setter.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("CourseDownloadProgressResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/outline/CourseOutlineDownloadProgressResponse.h", "shared/model/course/CourseDownloadProgressResponse.h"},
        link = "BlackboardMobile")
public class CourseDownloadProgressResponse extends SharedBaseResponse {

    public CourseDownloadProgressResponse(Pointer $peer) {
        super($peer);
    }

    public CourseDownloadProgressResponse() {
        allocate();
    }

    public CourseDownloadProgressResponse(int size) {
        allocateArray(size);
    }

    public native double GetProgress();
    public native void SetProgress(double progress);

    @StdString public native String GetCourseId();
    public native void SetCourseId(@StdString String id);

    // VectorAdapter returns the vector's elements as a native array, so the returned pointer's
    // capacity equals the element count.
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineDownloadProgressResponse>")
    public native CourseOutlineDownloadProgressResponse GetProgressDetail();

    // Returns an empty list when the native side gives no pointer.
    public ArrayList<CourseOutlineDownloadProgressResponse> getProgressDetail(){
        Pointer p = GetProgressDetail();
        ArrayList<CourseOutlineDownloadProgressResponse> detail = new ArrayList<>();
        if(null == p){
            return detail;
        }
        // position(i) moves p itself, and the wrapper constructor copies p's address and current
        // position at that moment, so each wrapper stays on its own element. A vector of 3 entries
        // gives a list of 3 wrappers at positions 0, 1 and 2.
        for(int i = 0; i < p.capacity(); ++i) {
            detail.add(new CourseOutlineDownloadProgressResponse(p.position(i)));
        }
        return detail;
    }

    // Allocates a native array sized to the list, fills it with AddList, then passes it through
    // the vector adapter so the native side receives every entry. responses must not be null
    // because its size is read first; an empty list yields a zero-size array.
    public void setProgressDetail(ArrayList<CourseOutlineDownloadProgressResponse> responses){
        CourseOutlineDownloadProgressResponse progressResponse = new CourseOutlineDownloadProgressResponse(responses.size());
        progressResponse.AddList(responses);
        SetProgressDetail(progressResponse);
    }

    public native void SetProgressDetail(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineDownloadProgressResponse>") CourseOutlineDownloadProgressResponse progressDetail);
    // The download status is a raw int whose meaning is defined on the native side.
    public native int GetDownloadStatus();
    public native void SetDownloadStatus(int status);

    // These base-response accessors are re-declared as native so that JavaCPP binds them on this
    // concrete native type.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long time);

    @Override public native int GetCode();
    @Override public native void SetCode(int code);

    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);

    @Override @StdString public native String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);

    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);

    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUse);

    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int statusCode);

    private native void allocate();

    private native void allocateArray(int size);
}
