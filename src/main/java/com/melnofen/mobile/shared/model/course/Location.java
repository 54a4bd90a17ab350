/*
 * Wraps a native location holding an id, a room number and a building as strings. The no-argument
 * constructor allocates a new native object, and the peer constructor adopts an existing one.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("Location")
@Platform(include = "shared/model/course/Location.h", link = "BlackboardMobile")
public class Location extends Pointer {

    public Location(Pointer $peer) { super($peer); }

    //Getters
    @StdString public native String GetId();
    /**
     * StdString converts the native std::string into a Java String.
     */
    @StdString public native String GetRoomNo();
    @StdString public native String GetBuilding();

    //Setters
    public native void SetId(String id);
    public native void SetRoomNo(String roomNo);
    public native void SetBuilding(String building);

    /**
     * Allocates a new native Location owned through this peer.
     */
    public Location() {
        allocate();
    }

    private native void allocate();
}
