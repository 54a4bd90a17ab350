package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;

/**
 * Contains utilities for assisting in the display of LinkAttribute data. Exists primarily for UI items when
 * in view mode.
 */
public class LinkAttributeUtil {

    /***
     * Display subText for link feature.
     * @param linkAttribute
     * @return display sub text
     */
    public static String getDisplaySubText(LinkAttribute linkAttribute, Resources resources) {

        StringBuilder stringBuilder = new StringBuilder("");
        // Same logic as the document subtitle: the VIEWED state shows the last view time, and
        // everything else, including null inputs, gives an empty string.
        if(linkAttribute == null || resources == null) {
            return stringBuilder.toString();
        }
        switch (linkAttribute.getLinkState()) {
            case VIEWED:
                // The last view time is checked for null before it is unboxed and formatted.
                if(linkAttribute.getLastViewedAt() != null)
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_viewed),
                            ContentAttributeUtil.getDateTimeString(linkAttribute.getLastViewedAt(), resources)));
                break;
            default:
                break;
        }

        return stringBuilder.toString();
    }
}
