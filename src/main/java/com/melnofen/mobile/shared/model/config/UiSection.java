/*
 * Binds a native UI section made of an integer name and a list of UI properties. The native
 * accessors pass that list across the boundary as one pointer to a block of properties, through
 * the VectorAdapter in their annotations. The lower-case helpers turn a Java ArrayList into such a
 * block and back again, in the same way as ContentSettingsConfig does for groups.
 */
package com.melnofen.mobile.shared.model.config;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(
		include = {
				"shared/model/config/UiProperty.h",
				"shared/model/config/UiSection.h"
        },
		link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("UiSection")
public class UiSection extends Pointer {

	public UiSection(int size) { allocateArray(size); }
	public UiSection(Pointer p) { super(p); }
	public UiSection() { allocate(); }

    private native void allocate();
    private native void allocateArray(int size);

    public native int GetName();
    public native void SetName(int Name);

    @Adapter("VectorAdapter<BBMobileSDK::UiProperty>")
    public native UiProperty GetUiProperty();
    public native void SetUiProperty(@Adapter("VectorAdapter<BBMobileSDK::UiProperty>") UiProperty UiProperty);

    public void setUiProperty(ArrayList<UiProperty> uiPropertyArray){
    	// The array is sized to the list, so an empty list gives a zero-length block, and AddList
    	// then fills it before the native setter receives it.
    	UiProperty items = new UiProperty(uiPropertyArray.size());
    	items.AddList(uiPropertyArray);
    	SetUiProperty(items);
    }

    public ArrayList<UiProperty> getUiProperty() {
        Pointer ptr = GetUiProperty();
        ArrayList<UiProperty> list = new ArrayList<UiProperty>();
        // A null native result gives an empty list rather than null.
        if (ptr == null) return list;

        // Steps through capacity() elements. Each position(i) call moves ptr to element i, and the
        // new wrapper copies that position.
        for (int i=0; i<ptr.capacity(); i++) {
            list.add(new UiProperty(ptr.position(i)));
        }

        return list;
    }
}
