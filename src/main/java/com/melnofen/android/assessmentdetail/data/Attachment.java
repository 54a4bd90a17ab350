/*
 * Data holder for one attached file: document type, title, file id, file name and file URL, each a
 * public field with a plain getter and setter. Unused warnings are suppressed for the whole class.
 */
package com.melnofen.android.assessmentdetail.data;

@SuppressWarnings("unused")
public class Attachment {
    public String documentType;
    public String title;
    public String fileId;
    public String fileName;
    public String fileUrl;

    public String getDocumentType() {
        return documentType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
