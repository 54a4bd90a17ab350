/*
 * Abstract Parcelable base for data shown in a list item's graphical slots.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcelable;

public abstract class GraphicalData implements Parcelable {
}
