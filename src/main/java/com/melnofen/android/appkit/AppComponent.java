package com.melnofen.android.appkit;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;

import java.util.Map;

/**
 * Abstract App Component which defines required methods that an AppComponent should provide by implementing.
 */
public interface AppComponent {

    /**
     * Get {@link com.melnofen.android.appkit.navigation.SettingProvider}
     * @return
     */
    SettingProvider getSettingProvider();

    /**
     * Get MenuDataProvider to provide menu information
     * @return
     */
    MenuProvider getMenuDataProvider();

    /**
     * Get map which includes id-componentclass. Use this map to bind page component.
     * @return
     */
    Map<String, Class<? extends BaseComponentImpl>> getComponentMap();

    /**
     * Get map which includes id-dataproviderclass. Use this map to bind dataprovider.
     * @return
     */
    Map<String, Class<? extends DataProvider>> getDataProviderMap();
}
