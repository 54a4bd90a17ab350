/*
 * Pairs Parcelable with a method that builds a new T from a parcel.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

public interface Cloneable<T> extends Parcelable {
    T clone(Parcel in);
}
