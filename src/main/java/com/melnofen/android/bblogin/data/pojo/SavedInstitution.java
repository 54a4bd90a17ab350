/*
 * Holds a parcelable snapshot of an Institution: from and the copy constructor read every property
 * once, so later changes to the source object are not seen. Instances travel between Android
 * components through writeToParcel and the Parcel constructor, which must agree on field order.
 * equals compares all nine properties, while hashCode uses a subset, which still keeps equal
 * objects hashing alike. getName never returns null, so a missing name acts like an empty one in
 * equality, hashing and parceling.
 */
package com.melnofen.android.bblogin.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class SavedInstitution implements Institution, Parcelable {
    public String id;
    public String name;
    public String loginUrl;
    public String userNamePlaceholder;
    public String peopleSoftInstitutionId;
    public boolean forceWebLogin;
    public boolean pollingLogin;
    public boolean mobileSupported;
    public boolean needCheckUserLicense;

    @Nullable
    public static SavedInstitution from(@Nullable Institution institution) {
        // Returns null for a null input; otherwise returns a new copy of the given institution.
        return institution != null ? new SavedInstitution(institution) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can equal a plain SavedInstitution.
        if (!(o instanceof SavedInstitution)) return false;

        SavedInstitution that = (SavedInstitution) o;

        if (isForceWebLogin() != that.isForceWebLogin()) return false;
        if (isPollingLogin() != that.isPollingLogin()) return false;
        if (isMobileSupported() != that.isMobileSupported()) return false;
        if (isNeedCheckUserLicense() != that.isNeedCheckUserLicense()) return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        // getName maps null to an empty string, so an institution with a null name equals one
        // whose name is empty.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getUserNamePlaceholder() != null ? !getUserNamePlaceholder().equals(that.getUserNamePlaceholder()) : that.getUserNamePlaceholder() != null)
            return false;
        if (getPeopleSoftInstitutionId() != null ? !getPeopleSoftInstitutionId().equals(that.getPeopleSoftInstitutionId()) : that.getPeopleSoftInstitutionId() != null)
            return false;
        return getLoginUrl() != null ? getLoginUrl().equals(that.getLoginUrl()) : that.getLoginUrl() == null;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getLoginUrl() {
        return this.loginUrl;
    }

    @NonNull
    @Override
    public String getName() {
        // Meets the interface's NonNull contract by returning an empty string in place of a
        // missing name.
        return this.name == null ? "" : this.name;
    }

    @Override
    public String getPeopleSoftInstitutionId() {
        return this.peopleSoftInstitutionId;
    }

    @Override
    public String getUserNamePlaceholder() {
        return this.userNamePlaceholder;
    }

    @Override
    public int hashCode() {
        // Leaves out the username placeholder and PeopleSoft id that equals also checks; this is
        // allowed because equal objects still hash the same, but any field added here must also be
        // compared in equals.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getLoginUrl() != null ? getLoginUrl().hashCode() : 0);
        result = 31 * result + (isForceWebLogin() ? 1 : 0);
        result = 31 * result + (isPollingLogin() ? 1 : 0);
        result = 31 * result + (isMobileSupported() ? 1 : 0);
        result = 31 * result + (isNeedCheckUserLicense() ? 1 : 0);
        return result;
    }

    @Override
    public boolean isForceWebLogin() {
        return this.forceWebLogin;
    }

    @Override
    public boolean isMobileSupported() {
        return this.mobileSupported;
    }

    @Override
    public boolean isNeedCheckUserLicense() {
        return this.needCheckUserLicense;
    }

    @Override
    public boolean isPollingLogin() {
        return this.pollingLogin;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null name appears as null here even though getName would
        // return an empty string.
        return "SavedInstitution{" +
                "id='" + this.id + '\'' +
                ", name='" + this.name + '\'' +
                ", loginUrl='" + this.loginUrl + '\'' +
                ", usernamePlaceHolder='" + this.userNamePlaceholder + '\'' +
                ", peopleSoftInstitutionId='" + this.peopleSoftInstitutionId + '\'' +
                ", forceWebLogin=" + this.forceWebLogin +
                ", pollingLogin=" + this.pollingLogin +
                ", mobileSupported=" + this.mobileSupported +
                ", needCheckUserLicense=" + this.needCheckUserLicense +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Strings are written in the order id, name, login URL, placeholder, PeopleSoft id, and
        // then the four flags; the Parcel constructor reads in exactly this order, so both must
        // change together. Because getName is what gets written, a null name comes back as an
        // empty string after a round trip.
        p.writeString(getId());
        p.writeString(getName());
        p.writeString(getLoginUrl());
        p.writeString(getUserNamePlaceholder());
        p.writeString(getPeopleSoftInstitutionId());
        // Each flag is stored as one byte, 1 for true and 0 for false.
        p.writeByte((byte) (isForceWebLogin() ? 1 : 0));
        p.writeByte((byte) (isPollingLogin() ? 1 : 0));
        p.writeByte((byte) (isMobileSupported() ? 1 : 0));
        p.writeByte((byte) (isNeedCheckUserLicense() ? 1 : 0));
    }

    public static final Creator<SavedInstitution> CREATOR = new Creator<SavedInstitution>() {
        @Override
        public SavedInstitution createFromParcel(Parcel source) {
            return new SavedInstitution(source);
        }

        @Override
        public SavedInstitution[] newArray(int size) {
            return new SavedInstitution[size];
        }
    };

    // Copies each property through the interface getters; the argument must not be null, and from
    // checks for that before calling here.
    public SavedInstitution(@NonNull Institution institution) {
        this.id = institution.getId();
        this.name = institution.getName();
        this.loginUrl = institution.getLoginUrl();
        this.forceWebLogin = institution.isForceWebLogin();
        this.pollingLogin = institution.isPollingLogin();
        this.mobileSupported = institution.isMobileSupported();
        this.needCheckUserLicense = institution.isNeedCheckUserLicense();
        this.userNamePlaceholder = institution.getUserNamePlaceholder();
        this.peopleSoftInstitutionId = institution.getPeopleSoftInstitutionId();
    }

    public SavedInstitution(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.loginUrl = source.readString();
        this.userNamePlaceholder = source.readString();
        this.peopleSoftInstitutionId = source.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.forceWebLogin = source.readByte() != 0;
        this.pollingLogin = source.readByte() != 0;
        this.mobileSupported = source.readByte() != 0;
        this.needCheckUserLicense = source.readByte() != 0;
    }
}
