/*
 * Binds a native UI property made of an integer name and a string value. @StdString converts
 * between std::string and Java String on each get and set.
 */
package com.melnofen.mobile.shared.model.config;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(
		include = {
				"shared/model/config/UiProperty.h"
        },
		link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("UiProperty")
public class UiProperty extends Pointer {

	// UiSection uses this constructor to build one block sized to a Java list.
	public UiProperty(int size) { allocateArray(size); }
	public UiProperty(Pointer p) { super(p); }
	public UiProperty() { allocate(); }

    private native void allocate();
    private native void allocateArray(int size);

    public native int GetName();
    public native void SetName(int Name);

    @StdString
    public native String GetValue();
    public native void SetValue(@StdString String Value);

}
