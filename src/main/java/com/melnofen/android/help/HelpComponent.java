package com.melnofen.android.help;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Modal help screen. Callers should build its URI with buildUrl, which checks the type before use.
 */
public class HelpComponent extends BaseFragmentComponentImpl {
    /********************************API********************************/

    public static final String COMPONENT_NAME = "help";

    /***************Help Types***************/

    /**
     * An App Help Type.
     *
     * @see HelpComponent
     */
    public static final String HELP_TYPE_APP = "app";
    /**
     * A Collab Help Type.
     *
     * @see HelpComponent
     */
    public static final String HELP_TYPE_COLLAB = "collab";

    /**
     * An Instition/Policy Help Type.
     *
     * @see HelpComponent
     */
    public static final String HELP_TYPE_INSTITUTIONAL_POLICY = "institutionalPolicy";


    /**
     * The required 'type' parameter.
     * <p>
     * Must be one of {@value HELP_TYPE_APP}, {@value HELP_TYPE_COLLAB}, or {@value HELP_TYPE_INSTITUTIONAL_POLICY}.
     */
    public static final String PARAMS_TYPE = "type";
    /**
     * The optional 'title' parameter.
     * <p>
     * When not provided, a default title will be used in the help screen.
     * </p>
     *
     * @see HelpComponent
     */
    public static final String PARAMS_TITLE = "title";

    /***************Builder Mode***************/

    /**
     * Build up the Uri to initiate the help component. both type {@value HELP_TYPE_APP}, {@value HELP_TYPE_COLLAB}, or {@value HELP_TYPE_INSTITUTIONAL_POLICY} can be loaded through the 'HelpComponent' uri.
     *
     * @see HelpComponent
     */
    public static String buildUrl(@NonNull final String type) {
        return buildUrl(type, null);
    }

    /**
     * Build up the Uri to initiate the help component. both type {@value HELP_TYPE_APP}, {@value HELP_TYPE_COLLAB}, or {@value HELP_TYPE_INSTITUTIONAL_POLICY} can be loaded through the 'HelpComponent' uri.
     * The title is only added when it is not empty.
     *
     * @see HelpComponent
     */
    public static String buildUrl(@NonNull final String type, @Nullable final String title) {
        // Any type outside the three constants fails here at build time instead of later in the
        // screen.
        if (!HELP_TYPE_APP.equals(type) && !HELP_TYPE_COLLAB.equals(type)
                && !HELP_TYPE_INSTITUTIONAL_POLICY.equals(type)) {
            throw new IllegalArgumentException(
                    String.format("The type must be one of '%s', '%s' or '%s'.", HELP_TYPE_APP, HELP_TYPE_COLLAB, HELP_TYPE_INSTITUTIONAL_POLICY));
        }

        final ComponentURI.PathSegment.Builder segment;
        // An empty or null title is left out of the URI, so the fragment falls back to the default
        // help title.
        if (StringUtil.isEmpty(title)) {
            segment = ComponentURI.PathSegment.obtain(COMPONENT_NAME)
                    .parameter(PARAMS_TYPE, type);
        } else {
            segment = ComponentURI.PathSegment.obtain(COMPONENT_NAME)
                    .parameter(PARAMS_TYPE, type)
                    .parameter(PARAMS_TITLE, title);
        }

        return ComponentURI.obtain()
                .append(segment, Mode.MODAL)
                .build();
    }

    /********************************Implement********************************/

    @Override
    public Mode getPreferredNavigateMode() {
        return Mode.MODAL;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return HelpFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbhelp_title;
    }
}
