/*
 * Wraps a native collaborate session object through JavaCPP, where each getter and setter is a
 * native call that reads or writes one field on the native instance. std::string values are
 * converted to and from Java Strings. Instances can be allocated singly, allocated as native
 * arrays, or made to wrap an existing native address. CollabSessionBean copies their fields into a
 * plain Java object and back.
 */
package com.melnofen.mobile.shared.model.collab;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/** Collaborate Session object. */
@Namespace("BBMobileSDK") @Name("CollabSession")
@Platform(include = "shared/model/collab/CollabSession.h", link = "BlackboardMobile")
public class CollabSession extends Pointer {

    /**
     * Allocates one new native session and binds this wrapper to it.
     */
    public CollabSession() {
        allocate();
    }
    /**
     * Allocates a native array of size sessions; CollabSessionResponse.setSessions builds its list
     * this way before handing it to SetSessions.
     */
    public CollabSession(int size) {
        allocateArray(size);
    }
    /**
     * Wraps memory that already exists on the native side, so no new native object is allocated.
     */
    public CollabSession(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Getters
     */
    public native @StdString String GetSessionId();
    public native @StdString String GetSessionName();
    public native long GetStartTime();
    public native long GetEndTime();
    public native @StdString String GetGuestLink();
    public native boolean GetIsCourseRoomLocked();
    public native boolean GetAllowGuest();
    public native boolean GetIsSessionActive();
    public native int GetEarlyTime();
    public native @StdString String GetEditUrl();
    public native boolean GetNoEndDate();
    public native int GetCollaborateSessionType();

    /**
     * Setters
     */
    public native void SetSessionId(@StdString String sessionId);
    public native void SetSessionName(@StdString String sessionName);
    public native void SetStartTime(long startTime);
    public native void SetEndTime(long endTime);
    public native void SetGuestLink(@StdString String guestLink);
    public native void SetIsCourseRoomLocked(boolean isCourseRoomLocked);
    public native void SetAllowGuest(boolean allowGuest);
    public native void SetIsSessionActive(boolean isSessionActive);
    public native void SetEarlyTime(int earlyTime);
    public native void SetEditUrl(@StdString String editUrl);
    public native void SetNoEndDate(boolean noEndDate);
    public native void SetCollaborateSessionType(int collaborateSessionType);
}
