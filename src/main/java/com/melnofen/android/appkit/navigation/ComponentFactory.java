package com.melnofen.android.appkit.navigation;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.List;

public interface ComponentFactory<T extends Component> {

    /**
     * Create Component by uri.
     *
     * @param uri component uri.
     * @return component
     */
    @Nullable
    List<T> create(ComponentURI uri);

    /**
     * Register external / native Component.
     *
     * @param componentName    name of the Component, will use as key to look for Component class.
     * @param componentClass   Native Component class.
     */
    void register(String componentName, Class<? extends BaseComponentImpl> componentClass);
}
