/*
 * Shared string keys and values: intent extra names, the origin markers stored under
 * EXTRA_FROM_PLATFORM, and the login component's name and parameter keys.
 */
package com.melnofen.android.bblaunch;

public interface LaunchConstant {
    String DEFAULT_COMPONENT_SEGMENT = "default_component_segment";
    String EXTRA_FROM_PLATFORM = "extra_from_platform";
    String FROM_SESSION_EXPIRED = "from_session_expired";
    String FROM_LOG_OUT = "from_log_out";
    String FROM_NOTIFICATION = "from_notification ";
    String FROM_DEEP_LINKING = "from_deep_linking";

    interface LoginProtocol {
        String COMPONENT_NAME = "login";
        String KEY_SHOULD_SPLASH = "splash_animation";
        String KEY_SKIP_LOGIN_FROM = "from";
    }
}
