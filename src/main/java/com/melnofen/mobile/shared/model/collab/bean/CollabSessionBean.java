/*
 * Holds a plain Java copy of a native CollabSession so session data can be read and changed
 * without native calls. The CollabSession constructor pulls every field across at once.
 * toNativeObject allocates a new native session and pushes the fields back through
 * convertToNativeObject, which can also write into an existing native object. Strings that are
 * null on the Java side are not written, while numbers and flags are always written.
 */
package com.melnofen.mobile.shared.model.collab.bean;

import com.melnofen.mobile.shared.model.collab.CollabSession;

public class CollabSessionBean {

    /**
     * Copied unchanged from and to the native object's integer session type; no mapping happens
     * here.
     */
    private int collaborateSessionType;
    private String sessionId;
    private String sessionName;
    /**
     * Carried as the native long values with no unit conversion in either direction.
     */
    private long startTime, endTime;
    private String guestLink;
    private boolean isCourseRoomLocked;
    private boolean allowGuest;
    private boolean isSessionActive;
    private int earlyTime;
    private String editUrl;
    private boolean noEndDate;

    /**
     * Leaves numeric fields at 0, flags false and strings null until the setters fill them.
     */
    public CollabSessionBean(){}

    /**
     * Writes into an object the caller supplies, so any string left unwritten keeps the value that
     * object already held. For example, a bean with sessionName null and startTime 100 calls
     * SetStartTime(100) but never calls SetSessionName. The target must be non-null.
     */
    public void convertToNativeObject(CollabSession nativeObject) {
        nativeObject.SetCollaborateSessionType(getCollaborateSessionType());
        if (getSessionId() != null){
            nativeObject.SetSessionId(getSessionId());
        }
        if (getSessionName() != null){
            nativeObject.SetSessionName(getSessionName());
        }
        nativeObject.SetStartTime(getStartTime());
        nativeObject.SetEndTime(getEndTime());
        if (getGuestLink() != null){
            nativeObject.SetGuestLink(getGuestLink());
        }
        nativeObject.SetIsCourseRoomLocked(isCourseRoomLocked());
        nativeObject.SetAllowGuest(isAllowGuest());
        nativeObject.SetIsSessionActive(isSessionActive());
        nativeObject.SetEarlyTime(getEarlyTime());
        if (getEditUrl() != null){
            nativeObject.SetEditUrl(getEditUrl());
        }
        nativeObject.SetNoEndDate(isNoEndDate());
    }

    public boolean isAllowGuest() {
        return allowGuest;
    }

    public int getCollaborateSessionType() {
        return collaborateSessionType;
    }

    public int getEarlyTime() {
        return earlyTime;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGuestLink() {
        return guestLink;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isCourseRoomLocked() {
        return isCourseRoomLocked;
    }

    public boolean isNoEndDate() {
        return noEndDate;
    }

    public boolean isSessionActive() {
        return isSessionActive;
    }

    public void setAllowGuest(boolean allowGuest) {
        this.allowGuest = allowGuest;
    }

    public void setCollaborateSessionType(int collaborateSessionType) {
        this.collaborateSessionType = collaborateSessionType;
    }

    public void setEarlyTime(int earlyTime) {
        this.earlyTime = earlyTime;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGuestLink(String guestLink) {
        this.guestLink = guestLink;
    }

    public void setIsCourseRoomLocked(boolean isCourseRoomLocked) {
        this.isCourseRoomLocked = isCourseRoomLocked;
    }

    public void setIsSessionActive(boolean isSessionActive) {
        this.isSessionActive = isSessionActive;
    }

    public void setNoEndDate(boolean noEndDate) {
        this.noEndDate = noEndDate;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Each call allocates a separate native session, so repeated calls give independent objects.
     */
    public CollabSession toNativeObject(){
        CollabSession nativeObject = new CollabSession();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * A null reference, or a wrapper around a null address, leaves the bean in the same default
     * state as the no-argument constructor; otherwise all twelve fields are read, one native call
     * each.
     */
    public CollabSessionBean(CollabSession nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            this.collaborateSessionType = nativeObject.GetCollaborateSessionType();
            this.sessionId = nativeObject.GetSessionId();
            this.sessionName = nativeObject.GetSessionName();
            this.startTime = nativeObject.GetStartTime();
            this.endTime = nativeObject.GetEndTime();
            this.guestLink = nativeObject.GetGuestLink();
            this.isCourseRoomLocked = nativeObject.GetIsCourseRoomLocked();
            this.allowGuest = nativeObject.GetAllowGuest();
            this.isSessionActive = nativeObject.GetIsSessionActive();
            this.earlyTime = nativeObject.GetEarlyTime();
            this.editUrl = nativeObject.GetEditUrl();
            this.noEndDate = nativeObject.GetNoEndDate();
        }
    }
}
