package com.melnofen.mobile.android.bbkit.exception;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

/**
 * Common class to handle the errors passing from the BbKit service/store
 */
public class ErrorUtil {
    /**
     * Convert the given CommonError to UI error
     *
     * @param commonError common Error returned from the store
     * @return UI level error info
     */
    @NonNull
    public static BbKitErrorInfo convert(CommonError commonError) {

        // A null commonError throws NullPointerException here, since switching on an enum
        // dereferences it.
        switch (commonError) {
            case OFFLINE:
                return BbKitErrorInfo.OFFLINE_ERROR;
            case NETWORK:
                return BbKitErrorInfo.NETWORK_ERROR;
            case SERVER:
                return BbKitErrorInfo.SERVER_ERROR;
            case SESSION_EXPIRED:
                return BbKitErrorInfo.SESSION_EXPIRED;
            case FORBIDDEN:
                // Forbidden errors have no dedicated UI error; callers must handle them
                // themselves, and only get the general error here.
                Logr.warn("ErrorUtil", "Please handle forbidden error in your own component.");
                return BbKitErrorInfo.GENERAL_ERROR;
            case CONTENT_DELETED:
                return BbKitErrorInfo.CONTENT_DELETED_ERROR;
            case PRIVATE_ACCESSIBLE:
                // Same as forbidden: logged and shown as the general error unless the caller
                // intercepts it first.
                Logr.warn("ErrorUtil", "Please handle private accessible error in your own component.");
                return BbKitErrorInfo.GENERAL_ERROR;
            case B2_UNAVAILABLE:
                return BbKitErrorInfo.B2_UNAVAILABLE_ERROR;
            // Any constant not listed above, including ones added later, falls back to the general
            // error.
            default:
                return BbKitErrorInfo.GENERAL_ERROR;
        }

    }
}
