/*
 * Holds four strings for a course's collab feature and moves them through a Parcel. writeToParcel
 * emits inviteToken, token, type and host in that order. clone, called by CREATOR, reads them back
 * in that same order into a new instance.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Collab feature of course
 *
 */
public class CollabInfo implements Parcelable {
    public String inviteToken;
    public String token;
    public String type;
    public String host;

    public static Creator<CollabInfo> CREATOR = new Creator<CollabInfo>() {
        @Override
        public CollabInfo createFromParcel(Parcel in) {
            return new CollabInfo().clone(in);
        }

        @Override
        public CollabInfo[] newArray(int size) {
            return new CollabInfo[size];
        }
    };


    /**
     * Builds a new object instead of filling this one, so the empty receiver created by CREATOR is
     * discarded. The four reads must stay in the order writeToParcel writes them.
     */
    public CollabInfo clone(Parcel in) {

        CollabInfo obj = new CollabInfo();
        obj.setInviteToken(in.readString());
        obj.setToken(in.readString());
        obj.setType(in.readString());
        obj.setHost(in.readString());

        return obj;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getinviteToken() {
        return inviteToken;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getinviteToken());
        dest.writeString(getToken());
        dest.writeString(getType());
        dest.writeString(getHost());
    }
}
