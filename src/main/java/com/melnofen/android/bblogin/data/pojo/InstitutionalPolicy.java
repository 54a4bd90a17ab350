/*
 * Carries an institutional policy's title and URL, which can be set through the public fields or
 * the setters, with value-based equality and Parcelable support for passing it between Android
 * components.
 */
package com.melnofen.android.bblogin.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class InstitutionalPolicy implements Parcelable {

    public String title;
    public String institutionalPolicyUrl;

    public InstitutionalPolicy() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain
        // InstitutionalPolicy, even when title and URL match.
        if (o == null || getClass() != o.getClass()) return false;

        InstitutionalPolicy that = (InstitutionalPolicy) o;

        // Null-safe: two null titles match, while a null title and a non-null title do not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        return getInstitutionalPolicyUrl() != null ? getInstitutionalPolicyUrl().equals(that.getInstitutionalPolicyUrl()) : that.getInstitutionalPolicyUrl() == null;
    }

    public String getInstitutionalPolicyUrl() {
        return this.institutionalPolicyUrl;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        int result = getTitle() != null ? getTitle().hashCode() : 0;
        // Combines the two hashes as 31 * hash(title) + hash(url), using 0 for a null value, over
        // the same two fields that equals compares.
        result = 31 * result + (getInstitutionalPolicyUrl() != null ? getInstitutionalPolicyUrl().hashCode() : 0);
        return result;
    }

    public void setInstitutionalPolicyUrl(String institutionalPolicyUrl) {
        this.institutionalPolicyUrl = institutionalPolicyUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written before the URL, which is the order the Parcel constructor reads
        // them back in.
        dest.writeString(this.title);
        dest.writeString(this.institutionalPolicyUrl);
    }

    public InstitutionalPolicy(Parcel in) {
        this.title = in.readString();
        this.institutionalPolicyUrl = in.readString();
    }

    public static final Creator<InstitutionalPolicy> CREATOR = new Creator<InstitutionalPolicy>() {
        @Override
        public InstitutionalPolicy createFromParcel(Parcel source) {
            return new InstitutionalPolicy(source);
        }

        @Override
        public InstitutionalPolicy[] newArray(int size) {
            return new InstitutionalPolicy[size];
        }
    };
}
