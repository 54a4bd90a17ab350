package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

/**
 * Contains utilities for assisting in the display of DocumentAttribute data. Exists primarily for UI items when
 * in view mode.
 */
public class DocumentAttributeUtil extends ContentAttributeUtil {

    /***
     * Display subText for document. Now this is the same logic with link feature.
     * @param documentAttribute
     * @return display sub text
     */
    public static String getDisplaySubText(DocumentAttribute documentAttribute, Resources resources) {

        StringBuilder stringBuilder = new StringBuilder("");
        // A null attribute or null resources give an empty string, not null.
        if(documentAttribute == null || resources == null) {
            return stringBuilder.toString();
        }
        switch (documentAttribute.getDocumentState()) {
            case VIEWED:
                // Only the VIEWED state with a known last view time produces text; the time is
                // formatted with isToday false.
                if(documentAttribute.getLastViewedAt() != null)
                    stringBuilder.append(String.format(resources.getString(R.string.bbfoundation_attribute_util_viewed),
                            getDateTimeString(documentAttribute.getLastViewedAt(), resources)));
                break;
            default:
                break;
        }

        return stringBuilder.toString();
    }
}
