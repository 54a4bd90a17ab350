/*
 * Binds a minimal native group record, an id and a name, to Java through JavaCPP; it extends
 * Pointer directly, so it shares no accessors with the profile classes.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Group")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/Group.h"}, link = "BlackboardMobile")
public class Group extends Pointer {

    // Allocates a new native Group; the int and Pointer constructors below allocate an array or
    // reuse an existing address.
    public Group(){
        allocate();
    }
    
    public Group(int size){
        allocateArray(size);    
    }
    
    public Group(Pointer p){
        super(p);
    }
    
    @StdString public native String GetId();
    public native void SetId(@StdString String id);
    
    @StdString public native String GetName();
    public native void SetName(@StdString String name);
    
    private native void allocate(); 
    private native void allocateArray(int size);
}
