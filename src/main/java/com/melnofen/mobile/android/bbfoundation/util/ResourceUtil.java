/*
 * Copies the resource ids referenced by an array resource into an int array.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;

public class ResourceUtil {


    /**
     * @param context       context
     * @param resourceId    array resource id
     * @return              the resource ids held by the array resource
     */
    public static int[] getIdsFromXmlArray(@NonNull Context context, @ArrayRes int resourceId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(resourceId);
        int[] ids = new int[typedArray.length()];
        for(int i = 0 ; i < ids.length; i++){
            // An entry that is not a resource reference gives 0.
            ids[i] = typedArray.getResourceId(i, 0);
        }
        // The TypedArray goes back to the system once the ids are copied, so it must not be read
        // after this line.
        typedArray.recycle();
        return ids;
    }

}
