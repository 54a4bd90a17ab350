/*
 * Binds a native content-settings group made of an integer group name and a list of integer
 * parameter names. With @StdVector, the parameter list crosses the boundary as a std::vector that
 * is converted to and from a Java int array on each get and set.
 */
package com.melnofen.mobile.shared.model.config;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;

@Platform(
		include = {
				"shared/model/config/ContentSettingsGroup.h"
        },
		link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("ContentSettingsGroup")
public class ContentSettingsGroup extends Pointer {

	// Used by ContentSettingsConfig to build a contiguous block sized to a Java list.
	public ContentSettingsGroup(int size) { allocateArray(size); }
	public ContentSettingsGroup(Pointer p) { super(p); }
	public ContentSettingsGroup() { allocate(); }

    private native void allocate();
    private native void allocateArray(int size);

    public native int GetGroupName();
    public native void SetGroupName(int GroupName);

    @StdVector
    public native int[] GetParamName();
    public native void SetParamName(@StdVector int[] ParamName);

}
