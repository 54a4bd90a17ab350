/*
 * Plain Java copy of a native ContentSettingsGroup, holding its group name and parameter-name
 * array. The element constructor reads both values from the native object. convertToNativeObject
 * writes them back, and toNativeObject does the same into a newly allocated native group.
 */
package com.melnofen.mobile.shared.model.config.bean;

import com.melnofen.mobile.shared.model.config.ContentSettingsGroup;

public class ContentSettingsGroupBean {

    private int groupName;
    private int[] paramName;

    public ContentSettingsGroupBean() {
    }

    public ContentSettingsGroupBean(ContentSettingsGroup element) {
        // For a null element or null address, groupName stays 0 and paramName stays null.
        if (element != null && !element.isNull()) {
            this.groupName = element.GetGroupName();
            this.paramName = element.GetParamName();
        }
    }

    public void convertToNativeObject(ContentSettingsGroup value) {
        value.SetGroupName(this.getGroupName());
        // Unlike UiPropertyBean's value, paramName is passed on without a null check.
        value.SetParamName(this.getParamName());
    }

    public ContentSettingsGroup toNativeObject() {
        ContentSettingsGroup element = new ContentSettingsGroup();
        convertToNativeObject(element);
        return element;
    }

    //Getters and Setters...
    public int getGroupName() {
        return groupName;
    }

    public int[] getParamName() {
        return paramName;
    }

    public void setGroupName(int groupName) {
        this.groupName = groupName;
    }

    public void setParamName(int[] paramName) {
        this.paramName = paramName;
    }

}
