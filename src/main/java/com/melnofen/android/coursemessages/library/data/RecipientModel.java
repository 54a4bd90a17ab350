/*
 * Extends ProfileModel with a tag that tells which address role a recipient holds.
 */
package com.melnofen.android.coursemessages.library.data;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

/**
 * @Description: Recipient model
 */
public class RecipientModel extends ProfileModel {

    public RecipientType recipientType;

    /**
     * Sets only the role; the inherited profile fields are left to ProfileModel's own no-argument
     * construction and its setters.
     */
    public RecipientModel(RecipientType recipientType){

        this.recipientType = recipientType;

    }

    public RecipientType getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(RecipientType recipientType) {
        this.recipientType = recipientType;
    }

    public enum RecipientType {

        FROM,

        TO,

        CC,

        BCC
    }
}
