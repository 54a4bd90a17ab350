/*
 * Maps a server response to a LoginErrorCode. ResponseUtil first converts the response to a
 * response code, and only three codes have a mapping.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;

public abstract class LoginErrorMapper {
    @Nullable
    public static LoginErrorCode toLoginErrorCode(@Nullable SharedBaseResponse response) {
        @Nullable SharedConst.ResponseCode responseCode = ResponseUtil.toResponseCode(response);
        // A null response code, or any code not listed below, falls through to return null, so
        // null means the response has no mapped login error.
        if (responseCode != null) {
            switch (responseCode) {
                case ResponseCodeUserNamePasswordError:
                    return LoginErrorCode.CREDENTIAL_ERROR;
                case ResponseCodeB2NotSupportBbInstructor:
                    return LoginErrorCode.B2_NOT_SUPPORTED_ERROR;
                case ResponseCodeInvalidLicense:
                    return LoginErrorCode.LICENSE_INVALIDATE_ERROR;
                default:
                    break;
            }
        }
        return null;
    }
}
