/*
 * Maps a content type and attribute to a drawable resource ID, taken from the icon that
 * BbKitIconUtil.contentIconWithType chooses.
 */
package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

/**
 * Course content icon utility.
 *
 */
public class BbKitCourseContentIconUtil {

    public static int getCourseContentIcon(@NonNull ContentType contentType, @NonNull ContentAttribute contentAttribute) {
        return BbKitIconUtil.contentIconWithType(contentType, contentAttribute).getDrawableId();
    }

}
