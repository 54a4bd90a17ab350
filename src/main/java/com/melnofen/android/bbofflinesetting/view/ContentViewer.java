package com.melnofen.android.bbofflinesetting.view;

import androidx.annotation.RestrictTo;

/**
 * The decouple interface defined the functions used to change the ui of each content viewer item.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ContentViewer {
    /**
     * Set the summary content showing the downloaded and available sizes.
     *
     * @param downloadedBytes Downloaded size, in bytes.
     * @param availableBytes Available size, in bytes.
     */
    void setSummaryContent(long downloadedBytes, long availableBytes);

    /**
     * Set the state of the wifi only switch.
     *
     * @param checked Switch state.
     */
    void setWifiOnly(boolean checked);

    /**
     * Set the state of the auto sync switch.
     *
     * @param checked Switch state.
     */
    void setAutoSync(boolean checked);
}
