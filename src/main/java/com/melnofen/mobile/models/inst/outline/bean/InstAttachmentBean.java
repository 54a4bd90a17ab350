/*
 * Holds one attachment's metadata as a bean and converts it to and from the native InstAttachment.
 * Both directions copy all eight fields one for one. Nothing is validated or transformed: sizes
 * and dates pass through as longs, and strings may be null.
 */
package com.melnofen.mobile.models.inst.outline.bean;

import com.melnofen.mobile.models.inst.outline.InstAttachment;

public class InstAttachmentBean {
    public String id;
    public String title;
    public String docUrl;
    public String crocdocViewUrl;
    public String documentType;
    public long fileSize;
    public long modifiedDate;
    public String thumbnailUrl;

    public InstAttachmentBean(){
    }

    public String getCrocdocViewUrl() {
        return crocdocViewUrl;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getDocumentType() {
        return documentType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCrocdocViewUrl(String crocdocViewUrl) {
        this.crocdocViewUrl = crocdocViewUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every call returns a fresh native object. The bean keeps no reference to it, so later
     * changes to the bean are not reflected in it.
     */
    public InstAttachment toNativeObject(){
        InstAttachment attachment = new InstAttachment();
        attachment.SetId(this.getId());
        attachment.SetDocUrl(this.getDocUrl());
        attachment.SetDocumentType(this.getDocumentType());
        attachment.SetFileSize(this.getFileSize());
        attachment.SetModifiedDate(this.getModifiedDate());
        attachment.SetTitle(this.getTitle());
        attachment.SetThumbnailUrl(this.getThumbnailUrl());
        attachment.SetCrocdocViewUrl(this.getCrocdocViewUrl());
        return attachment;
    }

    /**
     * A null or isNull() source returns before any setter runs, which leaves the strings null and
     * fileSize and modifiedDate at 0. InstAssignmentQuestionBean and InstCourseWorkBean pass list
     * elements here without their own null check, so this guard is what handles a null element.
     */
    public InstAttachmentBean(InstAttachment object){
        if (object == null || object.isNull()) return;
        this.setId(object.GetId());
        this.setDocUrl(object.GetDocUrl());
        this.setDocumentType(object.GetDocumentType());
        this.setFileSize(object.GetFileSize());
        this.setModifiedDate(object.GetModifiedDate());
        this.setTitle(object.GetTitle());
        this.setThumbnailUrl(object.GetThumbnailUrl());
        this.setCrocdocViewUrl(object.GetCrocdocViewUrl());
    }
}
