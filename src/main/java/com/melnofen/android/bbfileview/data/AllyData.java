/*
 * Mutable holder for the result of an Ally lookup: whether Ally is available, the raw response or
 * an error message, the base URL, the client id, and whether cached data is still valid.
 */
package com.melnofen.android.bbfileview.data;

/**
 * A DTO class to hold ally data
 */
public class AllyData {
    /**
     * The fields are public, so callers can read and write them directly as well as through the
     * accessors below.
     */
    public boolean allyAvailable;
    public String responseData;
    public String errorMessage;
    public String allyBaseUrl;
    public String clientId;
    public boolean cacheValid;

    public boolean isAllyAvailable() {
        return allyAvailable;
    }

    /**
     * Setter names carry an Is prefix that the field names lack.
     */
    public void setIsAllyAvailable(boolean isAllyAvailable) {
        this.allyAvailable = isAllyAvailable;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getAllyBaseUrl() {
        return allyBaseUrl;
    }

    public void setAllyBaseUrl(String allyBaseUrl) {
        this.allyBaseUrl = allyBaseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setIsCacheValid(boolean isCacheValid) {
        this.cacheValid = isCacheValid;
    }

    public boolean isCacheValid() {
        return cacheValid;
    }
}
