/*
 * Extends AdditionalInfoData with one extra text string, which CustomAdditionalInfoListItemView
 * reads to show a separate extra-info line.
 */
package com.melnofen.android.coursediscussions.view;

import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;

public class CustomAdditionalInfoData extends AdditionalInfoData {
    public String extraInfoText;

    public String getExtraInfoText() {
        return extraInfoText;
    }

    public void setExtraInfoText(String extraInfoText) {
        this.extraInfoText = extraInfoText;
    }
}
