/*
 * Abstract value type for a course instructor, created through createInstruct and passed around as
 * a Parcelable.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Instructor implements Parcelable {

    public static Instructor createInstruct(String username, String title, boolean highLight){
        return new AutoValue_Instructor(username, title, highLight);
    }

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String title();

    public abstract boolean highlight();


    /**
     * Builds a display label of the title, a space, then the username, skipping whichever is
     * empty. For example, title Dr and username lee give Dr lee, while a title alone keeps its
     * trailing space.
     */
    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(title())){
            builder.append(title()).append(" ");
        }
        if (!StringUtil.isEmpty(username())){
            builder.append(username());
        }
        return builder.toString();
    }


}
