/*
 * Pairs the text shown on screen with a separate accessibility string. Both getters turn null into
 * an empty string, so callers can build an instance with null for either part.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

public class ItemInfo {
    public String showingString;
    public String axString;

    public ItemInfo(String showingString, String axString){
        this.showingString = showingString;
        this.axString = axString;
    }

    public String getAxString() {
        if (axString == null) return "";
        return axString;
    }

    public String getShowingString() {
        if (showingString == null) return "";
        return showingString;
    }

    public void setAxString(String axString) {
        this.axString = axString;
    }

    public void setShowingString(String showingString) {
        this.showingString = showingString;
    }
}
