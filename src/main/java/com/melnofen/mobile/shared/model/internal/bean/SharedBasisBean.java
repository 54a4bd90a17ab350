/*
 * Mirrors a native SharedBasis as a Java bean. The SharedBasis constructor reads each of the ten
 * fields across the native boundary once. After that, the getters and setters work only on Java
 * state, and toNativeObject builds a new native SharedBasis from the current values. A bean made
 * with the no-argument constructor, or from a null or null-pointer SharedBasis, keeps null strings
 * and a zero database version until they are set.
 */
package com.melnofen.mobile.shared.model.internal.bean;

import com.melnofen.mobile.shared.model.bean.ISharedSerializableObjectBean;
import com.melnofen.mobile.shared.model.internal.SharedBasis;

/***
 * SharedBasisBean is a sdk internal class, don't expose to app client
 */

public class SharedBasisBean extends ISharedSerializableObjectBean{
    private String localStorageName = null;
    private String sdkVersion = null;
    /**
     * Zero is the database version a bean reports when no native object was read.
     */
    private int dbVersion = 0;
    private String appName = null;
    private String appVersion = null;
    private String carrierCode = null;
    private String carrierName = null;
    private String deviceOs = null;
    private String deviceOsVersion = null;
    private String deviceId = null;

    public SharedBasisBean(SharedBasis sharedBasis){
        // Java requires the superclass constructor to run first, so the base bean receives the
        // argument before the null check below.
        super(sharedBasis);
        // Returns before any native getter is called on a missing object.
        if (sharedBasis == null || sharedBasis.isNull()) {
            return;
        }

        this.sdkVersion = sharedBasis.GetSdkVersion();
        this.dbVersion = sharedBasis.GetDbVersion();
        this.localStorageName = sharedBasis.GetLocalStorageName();

        this.appName = sharedBasis.GetAppName();
        this.appVersion = sharedBasis.GetAppVersion();

        this.carrierCode = sharedBasis.GetCarrierCode();
        this.carrierName = sharedBasis.GetCarrierName();

        this.deviceOs = sharedBasis.GetDeviceOs();
        this.deviceOsVersion = sharedBasis.GetDeviceOsVersion();
        this.deviceId = sharedBasis.GetDeviceId();
    }

    /**
     * Leaves every field at its default; the base bean's no-argument constructor runs implicitly.
     */
    public SharedBasisBean(){
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public String getLocalStorageName() {
        return localStorageName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public void setLocalStorageName(String localStorageName) {
        this.localStorageName = localStorageName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Creates a new native object on every call and writes all ten fields unconditionally, so null
     * strings in the bean are passed straight to the native setters instead of being skipped as in
     * SharedGradeBean.
     */
    @Override
    public SharedBasis toNativeObject() {
        SharedBasis sharedBasis = new SharedBasis();
        sharedBasis.SetSdkVersion(getSdkVersion());
        sharedBasis.SetDbVersion(getDbVersion());
        sharedBasis.SetLocalStorageName(getLocalStorageName());

        sharedBasis.SetAppName(getAppName());
        sharedBasis.SetAppVersion(getAppVersion());

        sharedBasis.SetCarrierCode(getCarrierCode());
        sharedBasis.SetCarrierName(getCarrierName());

        sharedBasis.SetDeviceOs(getDeviceOs());
        sharedBasis.SetDeviceOsVersion(getDeviceOsVersion());
        sharedBasis.SetDeviceId(getDeviceId());
        return sharedBasis;
    }

}
