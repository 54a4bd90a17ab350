/*
 * Pairs a message string resource with an ErrorStyle for the common error cases, so a caller can
 * look up the text and pass both to BbKitErrorBar. Each constant is an anonymous subclass that
 * returns a fixed resource id and style; six of the seven use CriticalError and only OFFLINE_ERROR
 * uses NonCriticalError. The abstract methods let further error kinds be defined the same way.
 */
package com.melnofen.mobile.android.bbkit.view;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbkit.R;

/**
 * BbKit error message and bar style for common errors
 */
public abstract class BbKitErrorInfo {

    public static final BbKitErrorInfo NETWORK_ERROR = new BbKitErrorInfo() {
        @StringRes
        @Override
        public int msgResId() {
            return R.string.bbkit_common_error_not_connected_to_internet;
        }

        @NonNull
        @Override
        public BbKitErrorBar.ErrorStyle style() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };

    /**
     * The only constant styled as a non-critical error, so it gets the white bar with a red icon
     * and text and is dismissable by touch.
     */
    public static final BbKitErrorInfo OFFLINE_ERROR = new BbKitErrorInfo() {
        @StringRes
        @Override
        public int msgResId() {
            return R.string.bbkit_offline_mode_default_message;
        }

        @NonNull
        @Override
        public BbKitErrorBar.ErrorStyle style() {
            return BbKitErrorBar.ErrorStyle.NonCriticalError;
        }
    };

    public static final BbKitErrorInfo SERVER_ERROR = new BbKitErrorInfo() {
        @StringRes
        @Override
        public int msgResId() {
            return R.string.bbkit_common_error_server_not_response;
        }

        @NonNull
        @Override
        public BbKitErrorBar.ErrorStyle style() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };

    public static final BbKitErrorInfo B2_UNAVAILABLE_ERROR = new BbKitErrorInfo() {
        @StringRes
        @Override
        public int msgResId() {
            return R.string.bbkit_common_error_unable_to_connect_institution;
        }

        @NonNull
        @Override
        public BbKitErrorBar.ErrorStyle style() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };

    public static final BbKitErrorInfo SESSION_EXPIRED = new BbKitErrorInfo() {
        @StringRes
        @Override
        public int msgResId() {
            return R.string.bbkit_common_error_session_expired;
        }

        @NonNull
        @Override
        public BbKitErrorBar.ErrorStyle style() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };

    public static final BbKitErrorInfo GENERAL_ERROR = new BbKitErrorInfo() {
        @StringRes
        @Override
        public int msgResId() {
            return R.string.bbkit_common_error_general;
        }

        @NonNull
        @Override
        public BbKitErrorBar.ErrorStyle style() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };

    public static final BbKitErrorInfo CONTENT_DELETED_ERROR = new BbKitErrorInfo() {
        @StringRes
        @Override
        public int msgResId() {
            return R.string.bbkit_common_error_item_deleted;
        }

        @NonNull
        @Override
        public BbKitErrorBar.ErrorStyle style() {
            return BbKitErrorBar.ErrorStyle.CriticalError;
        }
    };

    /**
     * Returns a string resource id, not the text; the caller resolves it against a Context.
     */
    @StringRes
    public abstract int msgResId();

    /**
     * Never null, so the result can be handed straight to the BbKitErrorBar constructor, which
     * requires a non-null style.
     */
    @NonNull
    public abstract BbKitErrorBar.ErrorStyle style();
}
