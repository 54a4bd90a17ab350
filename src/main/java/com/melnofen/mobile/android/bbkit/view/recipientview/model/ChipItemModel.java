/*
 * Pairs a profile with a mutable selected flag for a recipient chip, exposing the profile's
 * avatar, name and initial.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.model;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

public class ChipItemModel {

    public ProfileModel profile;

    public boolean selected;

    public ChipItemModel(ProfileModel profile, boolean selected) {
        this.profile = profile;
        this.selected = selected;
    }

    /**
     * Each profile getter reads the public field directly, so a null profile raises
     * NullPointerException.
     */
    public String getProfileAvatarUrl() {
        return this.profile.getAvatarUrl();
    }

    public String getProfileDisplayName() {
        return this.profile.getDisplayName();
    }

    public String getProfileInitial() {
        return this.profile.getInitial();
    }

    public ProfileModel getProfileModel() {
        return profile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
