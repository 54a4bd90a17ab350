/*
 * Mutable holder for one file's metadata: ids, title, document type, name, remote URL, local path
 * and crocdocUrl. All start null and are set through plain setters with no checks. FileSection,
 * FileBlock and FileAdditionalItem each hold one, and the view listener passes it unchanged to the
 * fragment to open.
 */
package com.melnofen.android.submissiondetail.data;

public class Attachment{
    public String id;
    public String title;
    public String documentType;
    public String fileName;
    public String fileUrl;
    public String fileId;
    public String localPath;
    public String crocdocUrl;

    public String getCrocdocUrl() {
        return crocdocUrl;
    }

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

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocalPath(){
        return localPath;
    }

    public void setCrocdocUrl(String crocdocUrl) {
        this.crocdocUrl = crocdocUrl;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * The parameter is spelled filename but fills fileName.
     */
    public void setFileName(String filename) {
        this.fileName = filename;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
