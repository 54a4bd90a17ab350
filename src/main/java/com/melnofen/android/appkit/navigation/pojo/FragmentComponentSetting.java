/*
 * Holds a component settings entry whose settings screen is a fragment class, with a name and an
 * icon given as a drawable resource or a URL, and lets it travel in a Parcel. isActivity returns
 * false, so callers treat settingView as a fragment. writeToParcel and the Parcel constructor must
 * stay in step, since both handle name, settingView, iconResId and iconUrl in that order.
 */
package com.melnofen.android.appkit.navigation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.melnofen.android.base.fragment.BbFragment;

public class FragmentComponentSetting implements BaseComponentSetting, Parcelable {

    public String name;

    public Class<? extends BbFragment> settingView;

    @DrawableRes
    public int iconResId;

    public String iconUrl;

    /**
     * Icon from a resource only, so iconUrl stays null.
     */
    public FragmentComponentSetting(String name, Class<? extends BbFragment> settingView, @DrawableRes int iconResId) {
        this(name, settingView, iconResId, null);
    }

    /**
     * Icon from a URL only, so iconResId is 0, meaning no resource.
     */
    public FragmentComponentSetting(String name, Class<? extends BbFragment> settingView, String iconUrl) {
        this(name, settingView, 0, iconUrl);
    }

    public FragmentComponentSetting(String name, Class<? extends BbFragment> settingView, @DrawableRes int iconResId, String iconUrl) {
        this.name = name;
        this.settingView = settingView;
        this.iconResId = iconResId;
        this.iconUrl = iconUrl;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public boolean isActivity() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<? extends BbFragment> getSettingView() {
        return settingView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Class is Serializable, so the settings view class is written with writeSerializable. Any
        // change to this order must be repeated in the Parcel constructor.
        dest.writeString(name);
        dest.writeSerializable(settingView);
        dest.writeInt(iconResId);
        dest.writeString(iconUrl);
    }

    /**
     * Parcelable requires this public static CREATOR field. It rebuilds an entry through the
     * Parcel constructor and makes arrays for typed array reads.
     */
    public static final Creator<FragmentComponentSetting> CREATOR = new Creator<FragmentComponentSetting>() {
        @Override
        public FragmentComponentSetting createFromParcel(Parcel in) {
            return new FragmentComponentSetting(in);
        }

        @Override
        public FragmentComponentSetting[] newArray(int size) {
            return new FragmentComponentSetting[size];
        }
    };

    public FragmentComponentSetting(Parcel in){
        name = in.readString();
        // readSerializable returns Serializable, so the value is cast back, unchecked, to the
        // fragment class type.
        settingView = (Class<? extends BbFragment>) in.readSerializable();
        iconResId = in.readInt();
        iconUrl = in.readString();
    }
}
