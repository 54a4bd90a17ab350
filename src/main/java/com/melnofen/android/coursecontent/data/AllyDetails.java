/*
 * Plain holder for ally details: four strings (base URL, file id, token, client id) and three
 * flags, with getters and setters and no checks or derived values.
 */
package com.melnofen.android.coursecontent.data;

/**
 * Not Parcelable, and neither ContentItem nor CourseContent writes it to their parcels, so these
 * details are dropped when those objects are parcelled.
 */
public class AllyDetails {

    public String allybaseUrl;
    public String fileId;
    public boolean bbPage;
    public boolean support;
    public String token;
    public String clientId;
    public boolean item;

    public String getAllybaseUrl() {
        return allybaseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getToken() {
        return token;
    }

    public boolean isBbPage() {
        return bbPage;
    }

    public boolean isItem() {
        return item;
    }

    public boolean isSupport() {
        return support;
    }

    public void setAllybaseUrl(String allybaseUrl) {
        this.allybaseUrl = allybaseUrl;
    }

    public void setBbPage(boolean bbPage) {
        this.bbPage = bbPage;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
