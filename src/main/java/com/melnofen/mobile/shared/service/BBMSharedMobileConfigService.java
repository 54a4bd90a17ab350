/*
 * Binds the native shared config service, a store keyed by int that holds string values. The
 * boolean and int overloads of setConfig turn their values into strings, and every setConfig
 * overload ends in the same native SetConfig. getConfig returns the stored value converted from
 * std::string, and printAllConfig asks native code to print the configuration.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.consts.SharedConst;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("SharedMobileConfigService") @Platform(include = "shared/service/SharedMobileConfigService.h", link = "BlackboardMobile")
public class BBMSharedMobileConfigService extends Pointer {
    public BBMSharedMobileConfigService() {
       allocate();
    }

    public BBMSharedMobileConfigService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public void setConfig(int key, boolean value) {
        // true and false are stored as the value strings of the SharedConst.BoolAlpha TRUE and
        // FALSE constants.
        SetConfig(key, (value ? SharedConst.BoolAlpha.TRUE : SharedConst.BoolAlpha.FALSE).value());
    }

    public void setConfig(int key, int value) {
        // The int is stored as its decimal text, so 42 becomes "42" and -1 becomes "-1".
        SetConfig(key, String.valueOf(value));
    }

    @StdString private native String  GetConfig(int key);

    public String getConfig(int key) {
        return GetConfig(key);
    }

    private native void SetConfig(int key, String value);

    public void setConfig(int key, String value) {
        SetConfig(key, value);
    }

    private native void PrintAllConfig();

    public void printAllConfig() {
        PrintAllConfig();
    }
}
