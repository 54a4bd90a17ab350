/*
 * Binds a native SharedBasis object to Java through JavaCPP, exposing paired getters and setters
 * for storage name, SDK and database versions, app name and version, carrier details, and device
 * OS and ID. The @StdString annotations convert between Java String and native std::string on each
 * call.
 */
package com.melnofen.mobile.shared.model.internal;

import com.melnofen.mobile.shared.model.ISharedSerializableObject;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name ("SharedBasis")
@Platform(include = "shared/model/internal/SharedBasis.h", link ="BlackboardMobile")
public class SharedBasis extends ISharedSerializableObject {

    // Wraps an existing native pointer without allocating anything new.
    public SharedBasis(Pointer p) {
        super(p);
    }

    // Allocates one native SharedBasis owned by this wrapper.
    public SharedBasis() {
        allocate();
    }

    // Allocates a native array of size SharedBasis elements behind this single wrapper.
    public SharedBasis(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString public native String GetLocalStorageName();

    public native void SetLocalStorageName(@StdString String localStorageName);

    @StdString public native String GetSdkVersion();

    public native void SetSdkVersion(@StdString String sdkVersion);

    // The database version is a plain int, so it crosses the boundary with no string conversion.
    public native int GetDbVersion();

    public native void SetDbVersion(int dbVersion);

    @StdString public native String GetAppName();

    public native void SetAppName(@StdString String appName);

    @StdString public native String GetAppVersion();

    public native void SetAppVersion(@StdString String appVersion);

    @StdString public native String GetCarrierCode();

    public native void SetCarrierCode(@StdString String carrierCode);

    @StdString public native String GetCarrierName();

    public native void SetCarrierName(@StdString String carrierName);

    @StdString public native String GetDeviceOs();

    public native void SetDeviceOs(@StdString String deviceOs);

    @StdString public native String GetDeviceOsVersion();

    public native void SetDeviceOsVersion(@StdString String deviceOsVersion);

    @StdString public native String GetDeviceId();

    public native void SetDeviceId(@StdString String deviceId);
}
