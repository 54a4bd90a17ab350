/*
 * Registers the login screen as a navigable component and collects the constants and URI builders
 * the login flow uses to open nearby components. getActivityClass picks the tablet or phone login
 * activity. The launching intent may carry the splash and skip-origin extras named here, which
 * LoginActivity reads in onCreate. The nested classes each build a component URI string for the
 * help, feedback or debug-settings components from fixed parameters.
 */
package com.melnofen.android.bblogin;

import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.activity.PhoneLoginActivity;

import java.util.HashMap;

public class LoginComponent extends BaseComponentImpl {

    /**
     * LoginActivity reads this intent extra key in onCreate and passes its value unchanged to the
     * login fragment.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String KEY_SKIP_LOGIN_FROM = "from";

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String VALUE_SKIP_LOGIN_FROM_COLLAB = "collab";

    /**
     * The splash stays on unless this extra equals "false" in any letter case, and a missing extra
     * also leaves it on.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String KEY_SHOULD_SPLASH = "splash_animation";

    public static final String COMPONENT_NAME = "login";

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface Tag {
        String FTW = "FTW";
        String FTW_POLLING = "FTW_POLLING";
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class InstitutionalPolicy {
        public static final String COMPONENT_NAME = "help";

        /**
         * Uses the same "help" name as Help and differs only by its "type" parameter and the
         * title. The segment is appended in modal mode.
         */
        public static String toComponentUri(String title) {
            return ComponentURI.obtain().append(ComponentURI.PathSegment.obtain(COMPONENT_NAME).
                    parameter("type", "institutionalPolicy")
                    .parameter("title", title).build(), Component.Mode.MODAL).build();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Help {
        public static final String COMPONENT_NAME = "help";

        public static String toComponentUri() {
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("type", "app");
            return ComponentURI.createComponentUri(COMPONENT_NAME, parameters);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Feedback {
        public static final String COMPONENT_NAME = "feedback";

        public static String toComponentUri() {
            return ComponentURI.createComponentUri(COMPONENT_NAME);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class DebugSetting {
        public static final String COMPONENT_NAME = "debug-settings";

        public static String toComponentUri() {
            return ComponentURI.createComponentUri(COMPONENT_NAME);
        }
    }

    /**
     * Tablets get LoginActivity, and other devices get its subclass PhoneLoginActivity.
     */
    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return isTablet() ? LoginActivity.class : PhoneLoginActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bblogin_component_name_ax;
    }
}
