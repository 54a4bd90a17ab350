package com.melnofen.android.appkit.navigation;

public interface Component extends CommonConstant {

    /**
     * PUSHED is the default from BaseComponentImpl; the enum names are written into serialized
     * state, so renaming them breaks restore.
     */
    enum Mode {
        PUSHED,
        MODAL
    }

    void onComponentWillMount();

    void onComponentWillUnmount();

    void onComponentWillActive();

    void onComponentWillInactive();

    String getComponentName();

    /**
     * The preferred navigate mode the component wants.
     *
     * @return
     * {@link Mode#PUSHED} by default.
     */
    Mode getPreferredNavigateMode();

    Mode getMode();

    /**
     * The output must be readable back by setState(String).
     */
    String serialize();

    void setState(String state);

    void setUri(String uri);

    Navigator getNavigator();


}
