/*
 * Turns SDK responses into the app's error types and user-facing messages. A response becomes a
 * SharedConst.ResponseCode through ResponseUtil, then either a CommonError (current path) or a
 * CommonErrorCode (deprecated path), and finally a CommonException whose message is a string
 * resource read from the application. Only ResponseCodeOk maps to no error, and a null code maps
 * to a general error. The networkAvailable flag only decides between the offline and network
 * variants for the three connectivity codes; overloads without the flag pass true.
 */
package com.melnofen.android.bbinstructor.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

public class CommonExceptionUtil {

    public static void checkException(@Nullable SharedBaseResponse response) throws CommonException {
        // Assumes the network is available, so connectivity failures map to OFFLINE.
        checkException(response, true);
    }

    public static void checkException(@Nullable SharedBaseResponse response, boolean networkAvailable) throws CommonException {
        CommonException exception = convert(response, networkAvailable);

        // A null result means the response was OK, so nothing is thrown.
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Converts the response into a {@link CommonException} and throws it.
     * Throws a general error if the response converts to no exception.
     *
     * @param response Response to be checked
     */
    @Deprecated
    public static void throwExceptionAlways(SharedBaseResponse response) throws CommonException {
        // Goes through the CommonError path with the network assumed available, while the fallback
        // below builds its exception on the deprecated CommonErrorCode path.
        CommonException commonException = convert(response);

        if (commonException != null) {
            throw commonException;
        } else {
            // Reached only when the response maps to no error, so an OK response still throws a
            // general error here.
            throw buildCommonException(CommonErrorCode.GENERAL_ERROR);
        }
    }

    @Nullable
    public static CommonException convert(SharedBaseResponse response) {
        return convert(response, true);
    }

    @Nullable
    public static CommonException convert(SharedBaseResponse response, boolean networkAvailable) {
        CommonError commonError = convert2CommonError(response, networkAvailable);

        if (commonError != null) {
            // Wraps the error in an exception whose message comes from getCommonErrorMessage.
            return buildCommonException(commonError);
        } else {
            return null;
        }
    }

    @Nullable
    public static CommonError convert2CommonError(SharedBaseResponse response) {
        // Reaches the flag-taking overload with networkAvailable set to true.
        return convert2CommonError(ResponseUtil.toResponseCode(response));
    }

    @Nullable
    public static CommonError convert2CommonError(@Nullable SharedBaseResponse response, boolean networkAvailable) {
        return convert2CommonError(ResponseUtil.toResponseCode(response), networkAvailable);
    }

    @Nullable
    public static CommonError convert2CommonError(SharedConst.ResponseCode responseCode) {
        return convert2CommonError(responseCode, true);
    }

    @Nullable
    public static CommonError convert2CommonError(SharedConst.ResponseCode responseCode, boolean networkAvailable) {
        CommonError commonError;

        // A null code is treated as a general failure rather than as success.
        if (responseCode == null) {
            commonError =  CommonError.GENERAL;
        } else {

            switch (responseCode) {
                // A null result here is what callers read as "no error".
                case ResponseCodeOk:
                    commonError = null;
                    break;

                case ResponseCodeNetworkError:
                case ResponseCodeCouldNotResolveHostName:
                case ResponseCodeCouldNotConnectToServer:
                    // With the network reported available, a connectivity failure maps to OFFLINE;
                    // with it unavailable, to NETWORK. Example:
                    // ResponseCodeCouldNotConnectToServer with networkAvailable=false gives
                    // NETWORK.
                    if (networkAvailable) {
                        commonError =  CommonError.OFFLINE;
                    } else {
                        commonError = CommonError.NETWORK;
                    }
                    break;

                case ResponseCodeServerError:
                    commonError =  CommonError.SERVER;
                    break;

                case ResponseCodeB2Unavailable:
                    commonError =  CommonError.B2_UNAVAILABLE;
                    break;

                case ResponseCodeNeedAuthorization:
                    commonError =  CommonError.SESSION_EXPIRED;
                    break;

                case ResponseCodeForbidden:
                    commonError =  CommonError.FORBIDDEN;
                    break;

                case ResponseCodeResourceNotFound:
                    commonError =  CommonError.CONTENT_DELETED;
                    break;

                case ResponseCodeMessageNotFound:
                    commonError =  CommonError.MESSAGE_NOT_FOUND;
                    break;

                default:
                    // Any code without its own case falls back to GENERAL.
                    commonError =  CommonError.GENERAL;
                    break;
            }
        }

        return commonError;
    }

    @Deprecated
    @Nullable
    public static CommonErrorCode commonErrorCode(@Nullable SharedBaseResponse response) {
        return toCommonErrorCode(ResponseUtil.toResponseCode(response), true);
    }

    @Deprecated
    @Nullable
    public static CommonErrorCode commonErrorCode(@Nullable SharedBaseResponse response, boolean networkAvailable) {
        return toCommonErrorCode(ResponseUtil.toResponseCode(response), networkAvailable);
    }

    @Deprecated
    @Nullable
    public static CommonErrorCode toCommonErrorCode(SharedConst.ResponseCode responseCode, boolean networkAvailable) {
        // Mirrors convert2CommonError on the deprecated error codes, with two differences:
        // Forbidden maps to PRIVATE_ACCESSIBLE_ERROR, and ResponseCodeMessageNotFound has no case,
        // so it falls to GENERAL_ERROR.
        if (responseCode == null) {
            return CommonErrorCode.GENERAL_ERROR;
        }

        switch (responseCode) {
            case ResponseCodeOk: {
                return null;
            }

            case ResponseCodeNetworkError:
            case ResponseCodeCouldNotResolveHostName:
            case ResponseCodeCouldNotConnectToServer:
                return networkAvailable ? CommonErrorCode.OFFLINE_MODE_ERROR : CommonErrorCode.NETWORK_ERROR;

            case ResponseCodeServerError:
                return CommonErrorCode.SERVER_ERROR;

            case ResponseCodeB2Unavailable:
                return CommonErrorCode.B2_UNAVAILABLE_ERROR;

            case ResponseCodeNeedAuthorization:
                return CommonErrorCode.SESSION_EXPIRED_ERROR;

            case ResponseCodeForbidden:
                return CommonErrorCode.PRIVATE_ACCESSIBLE_ERROR;

            case ResponseCodeResourceNotFound:
                return CommonErrorCode.CONTENT_DELETED_ERROR;

            default:
                return CommonErrorCode.GENERAL_ERROR;
        }
    }

    /**
     * Converts Common Error to Error Message Id
     * @param commonError CommonError
     * @return Error Message StringId
     */
    @StringRes
    public static int convertToErrorMessageId(CommonError commonError) {
        // A null error gets the general message instead of failing.
        if (commonError == null) {
            return BbKitErrorInfo.GENERAL_ERROR.msgResId();
        }

        switch (commonError) {
            case B2_UNAVAILABLE:
                return BbKitErrorInfo.B2_UNAVAILABLE_ERROR.msgResId();

            case SESSION_EXPIRED:
                return BbKitErrorInfo.SESSION_EXPIRED.msgResId();

            // Both connectivity variants show the same network message, so the networkAvailable
            // choice does not change the text.
            case OFFLINE:
            case NETWORK:
                return BbKitErrorInfo.NETWORK_ERROR.msgResId();

            case SERVER:
                return BbKitErrorInfo.SERVER_ERROR.msgResId();

            // Cases without their own branch here, such as FORBIDDEN, CONTENT_DELETED and
            // MESSAGE_NOT_FOUND, get the general message.
            default:
                return BbKitErrorInfo.GENERAL_ERROR.msgResId();
        }
    }

    @Deprecated
    public static String getErrorMessage(@NonNull CommonErrorCode errorCode) {
        // Resolves the resource id first, then looks up the text through getStringById.
        int msgId = getErrorMessageResId(errorCode);

        return getStringById(msgId);
    }

    @NonNull
    public static String getStringById(@StringRes int id) {
        // Reads the string from the BbBaseApplication instance, so that instance must already
        // exist.
        return BbBaseApplication.getInstance().getString(id);
    }

    @Deprecated
    @StringRes
    public static int getErrorMessageResId(CommonErrorCode errorCode) {
        if (errorCode == null) {
            return BbKitErrorInfo.GENERAL_ERROR.msgResId();
        }

        switch (errorCode) {
            case B2_UNAVAILABLE_ERROR:
                return BbKitErrorInfo.B2_UNAVAILABLE_ERROR.msgResId();

            case SESSION_EXPIRED_ERROR:
                return BbKitErrorInfo.SESSION_EXPIRED.msgResId();

            case NETWORK_ERROR:
            case OFFLINE_MODE_ERROR:
                return BbKitErrorInfo.NETWORK_ERROR.msgResId();

            case SERVER_ERROR:
                return BbKitErrorInfo.SERVER_ERROR.msgResId();

            case CONTENT_DELETED_ERROR:
               // Unlike convertToErrorMessageId, this deprecated mapping gives content-deleted its
               // own message.
               return BbKitErrorInfo.CONTENT_DELETED_ERROR.msgResId();

            default:
                return BbKitErrorInfo.GENERAL_ERROR.msgResId();
        }
    }

    @NonNull
    public static String getCommonErrorMessage(@NonNull CommonError commonError) {
        // Delegates the mapping to ErrorUtil.convert instead of convertToErrorMessageId, so the
        // two can give different texts for the same error.
        BbKitErrorInfo errorInfo = ErrorUtil.convert(commonError);
        return BbBaseApplication.getInstance().getString(errorInfo.msgResId());
    }


    @Deprecated
    public static CommonException buildCommonException(CommonErrorCode errorCode) {
        // The message comes from the deprecated CommonErrorCode mapping in getErrorMessage.
        return new CommonException(errorCode, getErrorMessage(errorCode));
    }

    public static CommonException buildCommonException(@NonNull CommonError commonError) {
        // The message comes from ErrorUtil's mapping, and the error itself is kept on the
        // exception.
        String commonErrorMessage = CommonExceptionUtil.getCommonErrorMessage(commonError);
        return new CommonException(commonErrorMessage, commonError);
    }


}
