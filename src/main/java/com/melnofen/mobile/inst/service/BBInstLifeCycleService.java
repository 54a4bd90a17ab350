/*
 * Exposes the native SDK's start and stop lifecycle calls to Java through JavaCPP; initSDK and
 * stopSDK forward to private native methods on an object allocated by the no-argument constructor.
 */
package com.melnofen.mobile.inst.service;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("InstLifeCycleService")
@Namespace("BBMobileSDK")
@Platform(include = "inst/service/InstLifeCycleService.h",
        link="BlackboardMobile")
public class BBInstLifeCycleService extends Pointer {

    public BBInstLifeCycleService() { allocate(); }

    public native void allocate();

    public void initSDK() {
        InitSDK();
    }

    private native void InitSDK();

    public void stopSDK() {
        StopSDK();
    }

    private native void StopSDK();

    public BBInstLifeCycleService(Pointer p) {
        super(p);
    }
}
