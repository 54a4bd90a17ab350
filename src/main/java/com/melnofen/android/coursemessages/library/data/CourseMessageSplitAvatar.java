/*
 * Holds the two profiles shown in a split avatar, the main participant and the most recent one,
 * plus a count of further participants.
 */
package com.melnofen.android.coursemessages.library.data;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

/**
 * @Description: Involved participants in split_avatar
 */
public class CourseMessageSplitAvatar {

    public int numberOfAdditionalParticipants;

    //Recent participant
    public ProfileModel profileRecent;

    //Main participant
    public ProfileModel profileParticipant;

    public CourseMessageSplitAvatar(){
        // Starts the count at Integer.MAX_VALUE until setTotalNumberOfParticipants stores a real
        // value.
        this.numberOfAdditionalParticipants = Integer.MAX_VALUE;
    }

    public int getNumberOfAdditionalParticipants() {
        return numberOfAdditionalParticipants;
    }

    public ProfileModel getProfileParticipant() {
        return profileParticipant;
    }

    public ProfileModel getProfileRecent() {
        return profileRecent;
    }

    public void setProfileParticipant(ProfileModel profileParticipant) {
        this.profileParticipant = profileParticipant;
    }

    public void setProfileRecent(ProfileModel profileRecent) {
        this.profileRecent = profileRecent;
    }

    /**
     * Stores the argument directly as numberOfAdditionalParticipants with no arithmetic, so
     * callers must pass the additional count themselves.
     */
    public void setTotalNumberOfParticipants(int numberOfAdditionalParticipants) {
        this.numberOfAdditionalParticipants = numberOfAdditionalParticipants;
    }
}
