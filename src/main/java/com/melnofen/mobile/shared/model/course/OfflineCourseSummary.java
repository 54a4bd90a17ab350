/*
 * Binds a native OfflineCourseSummary through JavaCPP as plain getters and setters for an id, a
 * file count, a size, a timestamp and a user info id, each read or written directly on the native
 * object.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/course/OfflineCourseSummary.h", link={"BlackboardMobile"})
@Namespace("BBMobileSDK") @Name("OfflineCourseSummary")
public class OfflineCourseSummary extends Pointer {
    // The no-argument form allocates one native summary, the int form allocates an array of size
    // summaries, and the Pointer form wraps existing memory.
    public OfflineCourseSummary() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    public OfflineCourseSummary(int size) { allocateArray(size); }
    public OfflineCourseSummary(Pointer p) { super(p); }
    
    public native @StdString String GetId();
    public native void SetId(@StdString String Id);
    
    public native long GetFileCount();
    public native void SetFileCount(long fileCount);
    
    public native long GetSize();
    public native void SetSize(long size);
    
    public native long GetTimeStamp();
    public native void SetTimeStamp(long timestamp);
    
    public native @StdString String GetUserInfoId();
    public native void SetUserInfoId(@StdString String userInfoId);
}
