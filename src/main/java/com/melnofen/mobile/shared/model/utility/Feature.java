/*
 * JavaCPP binding for the native BBMobileSDK::Feature. Its constructors allocate one native
 * instance, allocate an array of n, or wrap an existing pointer, and its native getters and
 * setters read and write the level, enabled flag, name and type.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Feature") 
@Namespace("BBMobileSDK")
@Platform(include="shared/model/utility/Feature.h", link = "BlackboardMobile")
public class Feature extends Pointer {

	public Feature()
    {
		 allocate();
    }
	private native void allocate();
	
	public Feature(int n)
    {
		allocateArray(n);
    }
    private native void allocateArray(int n);
    
	/**
	 * Allocates nothing and only wraps the given address; FeatureListResponse uses it with
	 * position(i) to view each element of a native feature array.
	 */
	public Feature(Pointer p) { super(p); }

	public native int GetLevel();
	public native void SetLevel(int level);
	
	public native boolean GetEnabled();
	public native void SetEnabled(boolean enabled);
	
	public native @StdString String GetName();
	public native void SetName(@StdString String name);
	
	public native int GetType();
	public native void SetType(int type);
}
