/*
 * JavaCPP binding to a native Ally object holding a support flag and three strings: a base URL, a
 * token and a client id.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Ally")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Ally.h"}, link = "BlackboardMobile")
public class Ally extends Pointer{
	 /**
     * Constructor
     */
	public Ally() {
        // Allocates one native object through its default constructor, and JavaCPP frees it when
        // this wrapper is deallocated.
        this.allocate();
    }
	
	 // Constructors
    public Ally(Pointer p) {
        super(p);
    }
    
    public Ally(int size) {
        allocateArray(size);
    }
    
    private native void allocate();
    private native void allocateArray(int size);
    
    // Accessors
    public native boolean GetIsSupport();
    public native void SetIsSupport(boolean isSupport);

    // Each string accessor converts between a Java String and a native std::string, copying the
    // text across the boundary.
    @StdString
    public native String GetAllybaseUrl();
    public native void SetAllybaseUrl(@StdString String allybaseUrl);

    @StdString
    public native String GetToken();
    public native void SetToken(@StdString String token);

    @StdString
    public native String GetClientId();
    public native void SetClientId(@StdString String clientId);


}
