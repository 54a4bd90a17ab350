/*
 * Turns exceptions from the login flow into an error-bar style plus a display message. from picks
 * the mapping by exception type: LoginException codes go through styleForLoginError and
 * messageForLoginError, CommonException errors go through the common-error pair, and any other
 * exception is treated as CommonError.GENERAL. A non-empty exception message wins over the mapped
 * string resource. The isLogin flag matters only for errors with no specific mapping, where it
 * chooses between the login GENERIC_ERROR and the kit's general error.
 */
package com.melnofen.android.bblogin.data.pojo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class LoginErrorInfo {
    // Both fields are public and left unset by the no-argument constructor, so such an instance
    // returns null from the getters unless a subclass overrides them.
    public BbKitErrorBar.ErrorStyle style;
    public String message;

    public LoginErrorInfo() {
    }

    public LoginErrorInfo(@NonNull BbKitErrorBar.ErrorStyle style, @NonNull String msg) {
        this.style = style;
        this.message = msg;
    }

    @Nullable
    public static LoginErrorInfo from(@Nullable Exception ex, boolean isLogin) {
        // A missing exception yields no info rather than a generic error, so callers must handle a
        // null result.
        if (ex == null) {
            return null;
        }

        if (ex instanceof LoginException) {
            LoginException loginEx = (LoginException) ex;
            LoginErrorCode code = loginEx.getCode();
            return
                    new LoginErrorInfo(styleForLoginError(code), messageForLoginError(ex.getMessage(), code));
        } else if (ex instanceof CommonException) {
            CommonError error = ((CommonException) ex).getError();
            return
                    new LoginErrorInfo(styleForCommonError(error, isLogin), messageForCommonError(ex.getMessage(), error, isLogin));
        } else {
            // Other exception types reuse the common-error path with CommonError.GENERAL, which no
            // switch case handles, so the result depends on isLogin; the exception's own message
            // is not used.
            return
                    new LoginErrorInfo(styleForCommonError(CommonError.GENERAL, isLogin), messageForCommonError("", CommonError.GENERAL, isLogin));
        }
    }

    @NonNull
    public static BbKitErrorBar.ErrorStyle styleForLoginError(LoginErrorCode code) {
        if (code != null) {
            switch (code) {
                case CREDENTIAL_ERROR:
                    return BbKitErrorBar.ErrorStyle.NonCriticalError;

                case LICENSE_INVALIDATE_ERROR:
                case B2_NOT_SUPPORTED_ERROR:
                    return BbKitErrorBar.ErrorStyle.CriticalError;

				default:
					break;
            }
        }

        // Only CREDENTIAL_ERROR is non-critical; every other code, and a null code, is shown as
        // critical.
        return BbKitErrorBar.ErrorStyle.CriticalError;
    }

    @NonNull
    public static BbKitErrorBar.ErrorStyle styleForCommonError(CommonError error, boolean isLogin) {
        if (error != null) {
            switch (error) {
                case NETWORK:
                    return BbKitErrorInfo.NETWORK_ERROR.style();
                case SERVER:
                    return BbKitErrorInfo.SERVER_ERROR.style();
                case B2_UNAVAILABLE:
                    return BbKitErrorInfo.B2_UNAVAILABLE_ERROR.style();

				default:
					break;
            }
        }

        // Example: an unmatched error with isLogin true takes GENERIC_ERROR's CriticalError style;
        // with isLogin false it takes the kit's general-error style.
        return isLogin ? GENERIC_ERROR.getStyle() : BbKitErrorInfo.GENERAL_ERROR.style();
    }

    @NonNull
    public static String messageForLoginError(String string, LoginErrorCode code) {
        // A message carried by the exception takes precedence; the code only picks the fallback
        // string.
        if (!StringUtil.isEmpty(string)) {
            return string;
        }

        if (code != null) {
            switch (code) {
                case CREDENTIAL_ERROR:
                    return getStringResource(R.string.bblogin_error_credential_incorrect);
                case LICENSE_INVALIDATE_ERROR:
                    return getStringResource(R.string.bblogin_error_license_invalid);
                case B2_NOT_SUPPORTED_ERROR:
                    return getStringResource(R.string.bblogin_error_institution_license_invalid);

				default:
					break;
            }
        }

        return getStringResource(R.string.bblogin_error_generic);
    }

    @NonNull
    public static String messageForCommonError(String string, CommonError error, boolean isLogin) {
        if (!StringUtil.isEmpty(string)) {
            return string;
        }

        if (error != null) {
            switch (error) {
                case NETWORK:
                    return getStringResource(BbKitErrorInfo.NETWORK_ERROR.msgResId());
                case SERVER:
                    return getStringResource(BbKitErrorInfo.SERVER_ERROR.msgResId());
                case B2_UNAVAILABLE:
                    return getStringResource(BbKitErrorInfo.B2_UNAVAILABLE_ERROR.msgResId());

				default:
					break;
            }
        }

        return isLogin ? GENERIC_ERROR.getMessage() : getStringResource(BbKitErrorInfo.GENERAL_ERROR.msgResId());
    }

    // Resolves through the application singleton at call time, so the application instance must
    // exist, and the text follows its current resources.
    public static String getStringResource(int resId) {
        return BbBaseApplication.getInstance().getString(resId);
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public BbKitErrorBar.ErrorStyle getStyle() {
        return style;
    }

    // The constant instances override the getters instead of setting fields, so their message is
    // looked up again each time it is read.
    public static final LoginErrorInfo INSTITUTION_NOT_SUPPORTED = new LoginErrorInfo() {
        @Override
        @NonNull
        public String getMessage() {
            return getStringResource(R.string.bblogin_error_institution_license_invalid);
        }

        @Override
        @NonNull
        public BbKitErrorBar.ErrorStyle getStyle() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };

    // Serves as the isLogin fallback in styleForCommonError and messageForCommonError.
    public static final LoginErrorInfo GENERIC_ERROR = new LoginErrorInfo() {
        @Override
        @NonNull
        public String getMessage() {
            return getStringResource(R.string.bblogin_error_generic);
        }

        @Override
        @NonNull
        public BbKitErrorBar.ErrorStyle getStyle() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };
}
