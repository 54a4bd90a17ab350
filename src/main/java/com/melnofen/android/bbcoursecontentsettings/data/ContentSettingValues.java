/*
 * Holds seven flags for a content item's settings, each with a getter and setter, and all false at
 * creation. One extra query, getRemoveCAOptionStatus, combines the item's visibility type from
 * ContentSettingsDetail with the orgCASelected flag instead of reading a single field.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

public class ContentSettingValues {
    boolean mediaContentDeletable;
    boolean maxPointsEnabled;
    boolean postFirstEditable;
    /**
     * Separate from the result of getRemoveCAOptionStatus; only its own getter and setter touch
     * it.
     */
    boolean removeCAOption;
    boolean orgCASelected;
    boolean orgSelectionOnDisplayContent;
    boolean orgSelectionOnGradable;

    public boolean isMediaContentDeletable() {
        return mediaContentDeletable;
    }

    public void setMediaContentDeletable(boolean mediaContentDeletable) {
        this.mediaContentDeletable = mediaContentDeletable;
    }

    /**
     * Returns false for NOT_AVAILABLE_TO_STUDENTS whatever the flags hold. For any other type it
     * returns orgCASelected, and so does a null type, since the == test simply fails. So with
     * orgCASelected true, HIDDEN_FROM_STUDENTS yields true; the removeCAOption field is not read
     * here.
     */
    public boolean getRemoveCAOptionStatus(ContentSettingsDetail.DetailItemType detailItemType){
        if (detailItemType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS) {
            return false;
        }
        return orgCASelected;
    }

    public boolean isMaxPointsEnabled() {
        return maxPointsEnabled;
    }

    public void setIsMaxPointsEnabled(boolean maxPointsEnabled) {
        this.maxPointsEnabled = maxPointsEnabled;
    }

    public boolean isPostFirstEditable() {
        return postFirstEditable;
    }

    public void setIsPostFirstEditable(boolean postFirstEditable) {
        this.postFirstEditable = postFirstEditable;
    }

    public boolean isRemoveCAOption() {
        return removeCAOption;
    }

    public void setRemoveCAOption(boolean removeCAOption) {
        this.removeCAOption = removeCAOption;
    }

    public boolean isOrgCASelected() {
        return orgCASelected;
    }

    public void setIsOrgCASelected(boolean orgCASelected) {
        this.orgCASelected = orgCASelected;
    }

    public boolean isOrgSelectionOnDisplayContent() {
        return orgSelectionOnDisplayContent;
    }

    public void setOrgSelectionOnDisplayContent(boolean orgSelectionOnDisplayContent) {
        this.orgSelectionOnDisplayContent = orgSelectionOnDisplayContent;
    }

    public boolean isOrgSelectionOnGradable() {
        return orgSelectionOnGradable;
    }

    public void setIsOrgSelectionOnGradable(boolean orgSelectionOnGradable) {
        this.orgSelectionOnGradable = orgSelectionOnGradable;
    }
}
