/*
 * Copies a Term by writing it to a pooled Parcel and reading it back through Term.clone.
 */
package com.melnofen.android.bbcourse.util;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourse.timeline.data.Term;

public class TermUtil {
    public static Term cloneTerm(@NonNull Term toClone) {
        Parcel p = Parcel.obtain();
        toClone.writeToParcel(p, 0);
        // Rewinds the parcel so that clone reads from the first written byte and not from the end.
        p.setDataPosition(0);
        Term clonedTerm = toClone.clone(p);
        // The parcel goes back to the pool only after clone has finished reading it.
        p.recycle();
        return clonedTerm;
    }
}
