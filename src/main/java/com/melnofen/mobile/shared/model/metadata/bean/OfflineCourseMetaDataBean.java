/*
 * Holds a Java copy of one native offline course metadata record, so its fields can be read and
 * changed without native calls. Data flows in through the constructor, which copies every field
 * from an OfflineCourseMetaData. It flows out through toNativeObject, which allocates a new native
 * record and fills it via convertToNativeObject. The getters and setters only touch these Java
 * fields, so nothing reaches the native side until conversion.
 */
package com.melnofen.mobile.shared.model.metadata.bean;

import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaData;

public class OfflineCourseMetaDataBean {
    
    
    
    /**
     * Every field keeps its Java default (0, false or null) unless the constructor copies a valid
     * native record or a setter assigns it.
     */
    private long id;
    private String userInfoId;
    /**
     * The four string fields may stay null, and convertToNativeObject then leaves the matching
     * native value unset.
     */
    private String courseId;
    private String courseOutlineId;
    private String parentCourseOutlineId;
    private long contentSize;
    /**
     * courseOutlineType, updateType, downloadStatus and deleteStatus are plain int codes passed
     * through unchanged; this class gives them no meaning or range.
     */
    private int courseOutlineType;
    private int updateType;
    /**
     * timeStamp and lastDownloadedTime are longs copied through as they are, with no unit
     * conversion here.
     */
    private long timeStamp;
    private boolean offlineAvailable;
    private boolean isDownloaded;
    private int downloadStatus;
    private int deleteStatus;
    private long lastDownloadedTime;
    private long accessNum;
    private boolean isOrganization;
    private int subItemsCount;

    /**
     * Copies nothing when data is null or wraps a zero address (isNull), so a missing native
     * record yields a blank bean rather than a crash.
     */
    public OfflineCourseMetaDataBean(OfflineCourseMetaData data) {
        if (data != null && !data.isNull()) {
            this.id = data.GetId();
            this.userInfoId = data.GetUserInfoId();
            this.courseId = data.GetCourseId();
            this.courseOutlineId = data.GetCourseOutlineId();
            this.parentCourseOutlineId = data.GetParentCourseOutlineId();
            this.contentSize = data.GetContentSize();
            this.courseOutlineType = data.GetCourseOutlineType();
            this.updateType = data.GetUpdateType();
            this.timeStamp = data.GetTimeStamp();
            this.offlineAvailable = data.GetOfflineAvailable();
            this.isDownloaded = data.GetIsDownloaded();
            this.downloadStatus = data.GetDownloadStatus();
            this.deleteStatus = data.GetDeleteStatus();
            this.lastDownloadedTime = data.GetLastDownloadedTime();
            this.accessNum = data.GetAccessNum();
            this.isOrganization = data.GetIsOrganization();
            this.subItemsCount = data.GetSubItemsCount();
        }
    }
    
    /**
     * Starts blank, for callers that fill fields through setters before calling toNativeObject.
     */
    public OfflineCourseMetaDataBean() {
        
    }

    /**
     * Writes this bean into an existing native record, which must be non-null. Primitive fields
     * are always written, so 0 and false overwrite whatever the record held. String fields are
     * written only when non-null, so a null leaves the record's own value.
     */
    public void convertToNativeObject(OfflineCourseMetaData offlineCourseMetaData) {

        offlineCourseMetaData.SetId(getId());


        if (getUserInfoId() != null) {

            offlineCourseMetaData.SetUserInfoId(getUserInfoId());

        }



        if (getCourseId() != null) {

            offlineCourseMetaData.SetCourseId(getCourseId());

        }



        if (getCourseOutlineId() != null) {

            offlineCourseMetaData.SetCourseOutlineId(getCourseOutlineId());

        }



        if (getParentCourseOutlineId() != null) {

            offlineCourseMetaData.SetParentCourseOutlineId(getParentCourseOutlineId());

        }


        // From here on every field is a primitive and is copied unconditionally, in the same order
        // as the constructor reads them.
        offlineCourseMetaData.SetContentSize(getContentSize());

        offlineCourseMetaData.SetCourseOutlineType(getCourseOutlineType());

        offlineCourseMetaData.SetUpdateType(getUpdateType());

        offlineCourseMetaData.SetTimeStamp(getTimeStamp());

        offlineCourseMetaData.SetOfflineAvailable(isOfflineAvailable());

        offlineCourseMetaData.SetIsDownloaded(isDownloaded());

        offlineCourseMetaData.SetDownloadStatus(getDownloadStatus());

        offlineCourseMetaData.SetDeleteStatus(getDeleteStatus());

        offlineCourseMetaData.SetLastDownloadedTime(getLastDownloadedTime());

        offlineCourseMetaData.SetAccessNum(getAccessNum());

        offlineCourseMetaData.SetIsOrganization(isOrganization());

        offlineCourseMetaData.SetSubItemsCount(getSubItemsCount());

    }

    /**
     * Allocates a new native record on every call, so two calls give two separate native objects,
     * each a snapshot of the bean at that moment.
     */
    public OfflineCourseMetaData toNativeObject() {
        OfflineCourseMetaData _offlineCourseMetaData = new OfflineCourseMetaData();
        convertToNativeObject(_offlineCourseMetaData);
        return _offlineCourseMetaData;
    }

    public long getAccessNum() {
        return accessNum;
    }

    public long getContentSize() {
        return contentSize;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseOutlineId() {
        return courseOutlineId;
    }

    public int getCourseOutlineType() {
        return courseOutlineType;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public long getId() {
        return id;
    }

    public long getLastDownloadedTime() {
        return lastDownloadedTime;
    }

    public String getParentCourseOutlineId() {
        return parentCourseOutlineId;
    }

    public int getSubItemsCount() {
        return subItemsCount;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isOfflineAvailable() {
        return offlineAvailable;
    }

    public boolean isOrganization() {
        return isOrganization;
    }

    public void setAccessNum(long accessNum) {
        this.accessNum = accessNum;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseOutlineId(String courseOutlineId) {
        this.courseOutlineId = courseOutlineId;
    }

    public void setCourseOutlineType(int courseOutlineType) {
        this.courseOutlineType = courseOutlineType;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setIsOrganization(boolean isOrganization) {
        this.isOrganization = isOrganization;
    }

    public void setLastDownloadedTime(long lastDownloadedTime) {
        this.lastDownloadedTime = lastDownloadedTime;
    }

    public void setOfflineAvailable(boolean offlineAvailable) {
        this.offlineAvailable = offlineAvailable;
    }

    public void setParentCourseOutlineId(String parentCourseOutlineId) {
        this.parentCourseOutlineId = parentCourseOutlineId;
    }

    public void setSubItemsCount(int subItemsCount) {
        this.subItemsCount = subItemsCount;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
}
