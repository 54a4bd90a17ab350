/*
 * Manages push notification registration and settings through the native C++
 * PushNotificationSettingsService. Most operations are native methods exposed directly. The one
 * Java method converts a map from setting names to booleans into the flat string vector that the
 * native setter expects, then calls it.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.PushNotificationSettingsResponse;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Platform(include = "shared/service/PushNotificationSettingsService.h", link = "BlackboardMobile")
@Name("PushNotificationSettingsService")
@Namespace("BBMobileSDK")
public class BBPushNotificationSettingsService extends Pointer {
    public BBPushNotificationSettingsService() {
        allocate();
    }
    
    public BBPushNotificationSettingsService(Pointer p) {
        super(p);
    }
    
    /**
     * Because this is private, native instances are created only through the no-argument
     * constructor.
     */
    private native void allocate();
    
    public native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse DeregisterUser(String deviceToken);
    
    public native @SmartPtr(retType = "BBMobileSDK::PushNotificationSettingsResponse") PushNotificationSettingsResponse GetAllPushNotificationSettings();
    
    public native @SmartPtr(retType = "BBMobileSDK::PushNotificationSettingsResponse") PushNotificationSettingsResponse RefreshAllPushNotificationSettings();
    
    public native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse RegisterUser(String deviceToken);
    
    public native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse RegisterUserForAndroid(@StdString String deviceToken,int appId);
    
    public native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse RegisterUserForSchool(String schoolId);
    
    public native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse SetAllPushNotificationSettings(@StdVector("BBMobileSDK::StringWrapper") StringWrapper settings);
    
    public SharedBaseResponse setAllPushNotificationSettings(HashMap<String, Boolean> settings) {
        // Flattened as alternating key/value string pairs
        ArrayList nativeArray = new ArrayList<StringWrapper>();
        // The array is sized at twice the map size, one slot per key and one per value, so a map
        // of three settings gives six slots.
        StringWrapper wrapperArray = new StringWrapper(settings.size() * 2);
        // Key order follows the HashMap and is unspecified, but the pairs stay intact because each
        // key is added right before its own value.
        for (String key : settings.keySet()) {
            StringWrapper keyWrapper = new StringWrapper();
            StringWrapper valueWrapper = new StringWrapper();
            
            Object valueObject = settings.get(key);
            keyWrapper.SetString(key.toString());
            // Boolean.toString gives "true" or "false". A null value in the map throws
            // NullPointerException here.
            valueWrapper.SetString(valueObject.toString());
            
            nativeArray.add(keyWrapper);
            nativeArray.add(valueWrapper);
        }
        
        // After the loop the list holds key, value, key, value, so a map with one entry "a" set to
        // true yields "a", "true".
        wrapperArray.AddList(nativeArray);
    
        return SetAllPushNotificationSettings(wrapperArray);
    }
}
