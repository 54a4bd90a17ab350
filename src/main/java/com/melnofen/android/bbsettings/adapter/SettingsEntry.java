/*
 * One row of the settings menu: its display name, the component to open when tapped, and its row
 * type kept as an integer index.
 */
package com.melnofen.android.bbsettings.adapter;

import com.melnofen.android.bbsettings.util.SettingsType;

public class SettingsEntry {
    public String name;
    public String targetComponent;
    public int type;

    public SettingsEntry(String name, String targetComponent, SettingsType type) {
        this.name = name;
        this.targetComponent = targetComponent;
        this.type = type.getIndex();
    }

    /**
     * Maps the stored index back through SettingsType.fromKey, giving that type's drawable
     * resource, or -1 if no type has the index.
     */
    public int getIcon() {
        return SettingsType.fromKey(type);
    }

    public String getName() {
        return name;
    }

    public String getTargetComponent() {
        return targetComponent;
    }

    public int getType() {
        return type;
    }
}
