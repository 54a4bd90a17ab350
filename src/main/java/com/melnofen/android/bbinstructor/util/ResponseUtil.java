/*
 * Turns shared SDK responses and integer error codes into ResponseCode values and an ok check; the
 * response and int overloads of isOk both end in the enum comparison.
 */
package com.melnofen.android.bbinstructor.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

public class ResponseUtil {
    public static boolean isOk(@Nullable SharedBaseResponse response) {
        // A null response is never ok.
        return response != null && isOk(response.GetErrorCode());
    }

    public static boolean isOk(int errorCode) {
        return isOk(toResponseCode(errorCode));
    }

    public static boolean isOk(@Nullable SharedConst.ResponseCode responseCode) {
        return SharedConst.ResponseCode.ResponseCodeOk == responseCode;
    }

    @NonNull
    public static SharedConst.ResponseCode toResponseCode(int errorCode) {
        SharedConst.ResponseCode result = SharedConst.ResponseCode.getTypeFromValue(errorCode);
        // Codes with no enum mapping become ResponseCodeUnknwonError, so an unmapped integer makes
        // isOk(int) return false.
        return null != result ? result : SharedConst.ResponseCode.ResponseCodeUnknwonError;
    }

    @NonNull
    public static SharedConst.ResponseCode toResponseCode(SharedBaseResponse response) {
        return null != response ? SharedConst.ResponseCode.getTypeFromValue(response.GetErrorCode()) : SharedConst.ResponseCode.ResponseCodeUnknwonError;
    }
}
