/*
 * Wraps a native content-settings configuration that holds a list of content-settings groups, and
 * binds it to Java with JavaCPP. The native getter and setter pass the whole list across the
 * boundary as one pointer to a block of groups, through the VectorAdapter named in their
 * annotations. The two lower-case helpers convert between that block and a Java ArrayList, so Java
 * callers only handle lists.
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
                "shared/model/config/ContentSettingsGroup.h",
                "shared/model/config/ContentSettingsConfig.h"
        },
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("ContentSettingsConfig")
public class ContentSettingsConfig extends Pointer {

    // Allocates a native array of size objects in one block.
    public ContentSettingsConfig(int size) { allocateArray(size); }
    // Wraps an existing native address without allocating anything.
    public ContentSettingsConfig(Pointer p) { super(p); }
    public ContentSettingsConfig() { allocate(); }

    private native void allocate();
    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::ContentSettingsGroup>")
    public native ContentSettingsGroup GetContentSettingsGroups();
    public native void SetContentSettingsGroups(@Adapter("VectorAdapter<BBMobileSDK::ContentSettingsGroup>") ContentSettingsGroup ContentSettingsGroups);

    public void setContentSettingsGroups(ArrayList<ContentSettingsGroup> contentSettingsArray){
        // Sizes the native block to the Java list, so an empty list gives a zero-length block, and
        // fills it through AddList before passing it to the native setter.
        ContentSettingsGroup contentSettings = new ContentSettingsGroup(contentSettingsArray.size());
        contentSettings.AddList(contentSettingsArray);
        SetContentSettingsGroups(contentSettings);
    }

    public ArrayList<ContentSettingsGroup> getContentSettingsGroups() {
        Pointer ptr = GetContentSettingsGroups();
        ArrayList<ContentSettingsGroup> list = new ArrayList<ContentSettingsGroup>();
        // A null native result becomes an empty list, so callers never get null back.
        if (ptr == null) return list;

        // capacity() bounds the walk to the returned block's element count. position(i) moves ptr
        // to element i and returns it, so each copy keeps index i; a capacity of 3 yields wrappers
        // at positions 0, 1 and 2.
        for (int i=0; i<ptr.capacity(); i++) {
            list.add(new ContentSettingsGroup(ptr.position(i)));
        }

        return list;
    }
}
