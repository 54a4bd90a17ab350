/*
 * Holds a plain Java copy of a native LaunchSession. The LaunchSession constructor reads all four
 * fields, and toNativeObject or convertToNativeObject writes them back, skipping any string that
 * is null.
 */
package com.melnofen.mobile.shared.model.collab.bean;

import com.melnofen.mobile.shared.model.collab.LaunchSession;

public class LaunchSessionBean {

    private int launchType;
    private String launchToken;
    private String host;
    private String launchUrl;

    public LaunchSessionBean(){}

    /**
     * Only launchType is written unconditionally; a null token, host or URL leaves that native
     * field as it was. The target must be non-null.
     */
    public void convertToNativeObject(LaunchSession nativeObject) {
        if (getLaunchToken() != null){
            nativeObject.SetLaunchToken(getLaunchToken());
        }
        if (getHost() != null){
            nativeObject.SetHost(getHost());
        }
        nativeObject.SetLaunchType(getLaunchType());
        if (getLaunchUrl() != null){
            nativeObject.SetLaunchUrl(getLaunchUrl());
        }
    }

    public String getHost() {
        return host;
    }

    public String getLaunchToken() {
        return launchToken;
    }

    public int getLaunchType() {
        return launchType;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setLaunchToken(String launchToken) {
        this.launchToken = launchToken;
    }

    public void setLaunchType(int launchType) {
        this.launchType = launchType;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    /**
     * Allocates a fresh native session on each call and fills it from this bean.
     */
    public LaunchSession toNativeObject(){
        LaunchSession nativeObject = new LaunchSession();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public LaunchSessionBean(LaunchSession nativeObject) {
        // A null reference, or a wrapper holding a null address, leaves launchType at 0 and all
        // three strings null.
        if(nativeObject != null && !nativeObject.isNull()) {
            this.launchToken = nativeObject.GetLaunchToken();
            this.host = nativeObject.GetHost();
            this.launchType = nativeObject.GetLaunchType();
            this.launchUrl = nativeObject.GetLaunchUrl();
        }
    }
}
