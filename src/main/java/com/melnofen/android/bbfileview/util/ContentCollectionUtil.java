/*
 * Decides whether a file type is an HTML page that can be shown right now, which requires both an
 * html type and a network connection.
 */
package com.melnofen.android.bbfileview.util;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class ContentCollectionUtil {

    public static final String CONSTANT_HTML = "html";
    public static final String TAG = "ContentCollectionUtil";

    public static boolean isHtmlFile(final String fileType, final BaseComponentActivity activity) {
        if (fileType == null) {
            return false;
        } else {
            // Case is ignored, so "HTML" matches but "htm" does not; a null type returns false
            // before any network check is made.
            final String lastExtractedFileType = fileType.toLowerCase();
            // check if initially the file is .html
            if (StringUtil.equals(lastExtractedFileType, CONSTANT_HTML)) {
                if (DeviceUtil.isConnectedToInternet(activity)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }
}
