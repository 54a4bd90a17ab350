/*
 * Holds an OAuth client's id, secret and provider code as plain Java fields, and copies them to
 * and from the native SharedOAuthClientInfo object. Fill it with setters and call toNativeObject,
 * or pass a native object to the second constructor to read its values out.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.SharedOAuthClientInfo;

/// Bean object for SharedOAuthClientInfo.
public class SharedOAuthClientInfoBean{

    private String clientId;
    private String clientSecret;
    private int provider;

    public SharedOAuthClientInfoBean(){

    }

    /// getter
    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public int getProvider() {
        return provider;
    }

    /// setter
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    /**
     * Allocates a new native object on every call and writes all three fields into it, null
     * strings included.
     */
    public SharedOAuthClientInfo toNativeObject(){
        SharedOAuthClientInfo res = new SharedOAuthClientInfo();
        res.SetClientId(this.getClientId());
        res.SetClientSecret(this.getClientSecret());
        res.SetProvider(this.getProvider());
        return res;
    }

    /**
     * If obj is null or its native pointer isNull, the fields keep their defaults: null strings
     * and provider 0.
     */
    public SharedOAuthClientInfoBean(SharedOAuthClientInfo obj) {
        if (obj != null && !obj.isNull()){
            this.clientId = obj.GetClientId();
            this.clientSecret = obj.GetClientSecret();
            this.provider = obj.GetProvider();
        }
    }
}
