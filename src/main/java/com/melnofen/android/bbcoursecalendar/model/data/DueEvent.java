/*
 * Parcelable contract for one dated item, exposing its content id, view URL, content type, due
 * time and attribute. It also holds a due-state Type enum and a comparator over that enum.
 */
package com.melnofen.android.bbcoursecalendar.model.data;

import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

import java.util.Comparator;

public interface DueEvent extends Parcelable {

    enum Type {
        COMING_UP(3), DUE_SOON(2), OVERDUE(1);

        public int mValue;

        Type(int value) {
            mValue = value;
        }

        public static Type fromValue(int value) {
            for (Type type : Type.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }

            // A value that matches no constant, such as 0 or 4, gives null.
            return null;
        }
    }

    int getVisibility();

    String contentId();

    String viewUrl();

    ContentType getType();

    Long getDueTime();

    ContentAttribute attribute();

    class DueEventTypeComparator implements Comparator<Type> {
        @Override
        public int compare(Type lhs, Type rhs) {
            // Reverses declaration order, so OVERDUE sorts first, then DUE_SOON, then COMING_UP.
            return rhs.compareTo(lhs);
        }
    }
}
