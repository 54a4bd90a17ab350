/*
 * Binds a native response that carries a list of collaborate sessions and one virtual classroom
 * session, on top of the status, error and cache fields shared with SharedBaseResponse. The native
 * accessors move raw CollabSession pointers: the list crosses the boundary through a vector
 * adapter and the classroom through a smart pointer. The lower-case wrappers turn these into Java
 * lists and CollabSessionBean copies. getSessions walks the adapted pointer element by element and
 * getSessionsBeans copies each element. In the other direction, the bean setters rebuild a native
 * array before passing it to SetSessions.
 */
package com.melnofen.mobile.shared.model.collab;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.collab.bean.CollabSessionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/** Collaborate Sessions object. */
@Namespace("BBMobileSDK") @Name("CollabSessionResponse")
@Platform(include = {
    "shared/model/collab/CollabSession.h",
    "shared/model/SharedBaseResponse.h",
    "shared/model/collab/CollabSessionResponse.h"
}, link = "BlackboardMobile")
public class CollabSessionResponse extends SharedBaseResponse {

    public CollabSessionResponse() {
        allocate();
    }

    public CollabSessionResponse(int size) {
        allocateArray(size);
    }

    public CollabSessionResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Getters
     */
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native int GetCode();
    @Override
    public native int GetErrorCode();
    @Override
    public native @StdString String GetErrorMessage();
    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native int GetOriginalHttpStatusCode();
    // Returns the whole session vector as a single CollabSession pointer, and getSessions treats
    // that pointer's capacity as the number of sessions to read.
    public native @Adapter("VectorAdapter<BBMobileSDK::CollabSession>") CollabSession GetSessions();
    // The native side holds the classroom session behind a smart pointer; the returned wrapper may
    // be null or may wrap a null address when no classroom is set.
    public native @SmartPtr(retType = "BBMobileSDK::CollabSession")CollabSession GetVirtualClassroom();

    /**
     * Setters
     */
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);
    @Override
    public native void SetCode(int code);
    @Override
    public native void SetErrorCode(int errorCode);
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
    public native void SetSessions(@Adapter("VectorAdapter<BBMobileSDK::CollabSession>") CollabSession collabSessionList);
    @SmartPtr(paramType = "BBMobileSDK::CollabSession")
    public native void SetVirtualClassroom(CollabSession virtualClassroom);

    /* Getter/Setter wrappers */
    public ArrayList<CollabSession> getSessions() {
        Pointer p = GetSessions();
        ArrayList<CollabSession> result = new ArrayList<CollabSession>();
        // A missing vector yields an empty list, so this method never returns null.
        if (p == null) return result;
        for (int i = 0; i < p.capacity(); i++) {
            // position(i) moves the shared pointer to the i-th element and the new wrapper copies
            // that offset, so each entry addresses a different session even though p itself is
            // reused across iterations.
            result.add(new CollabSession(p.position(i)));
        }
        return result;
    }

    // Copies every native session into a bean, so callers can read the results as plain Java
    // fields.
    public ArrayList<CollabSessionBean> getSessionsBeans() {
        ArrayList<CollabSessionBean> result = new ArrayList<CollabSessionBean>();
        ArrayList<CollabSession> sessions = getSessions();
        if (sessions == null) {
            return result;
        }
        for (int i = 0; i < sessions.size(); i++) {
            result.add(new CollabSessionBean(sessions.get(i)));
        }
        return result;
    }

    public CollabSessionBean getVirtualClassroomBean(){
        // Returns null both when no wrapper comes back and when the wrapper holds a null address;
        // each check calls the native getter again.
        if (GetVirtualClassroom() == null || GetVirtualClassroom().isNull()) return null;
        return new CollabSessionBean(GetVirtualClassroom());
    }

    public void setSessions(ArrayList<CollabSession> sessions) {
        // Allocates one native slot per session, so an empty list produces a zero-length array.
        CollabSession result = new CollabSession(sessions.size());
        result.AddList(sessions);
        SetSessions(result);
    }

    public void setSessionsBeans(ArrayList<CollabSessionBean> sessions) {
        ArrayList<CollabSession> result = new ArrayList<CollabSession>();
        // A null list is treated as empty and null beans are skipped, so the native list can be
        // shorter than the input; each remaining bean becomes a freshly allocated native session.
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                CollabSessionBean resultBean = sessions.get(i);
                if (resultBean != null) {
                    result.add(resultBean.toNativeObject());
                }
            }
        }
        setSessions(result);
    }

    public void setVirtualClassroomBean(CollabSessionBean virtualClassroomBean){
        // The bean must not be null, because toNativeObject is called on it directly.
        SetVirtualClassroom(virtualClassroomBean.toNativeObject());
    }

}
