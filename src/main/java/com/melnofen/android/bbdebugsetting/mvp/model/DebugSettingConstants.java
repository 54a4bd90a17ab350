/*
 * Holds fixed alias and host string pairs for server choices, plus a process-wide alias-to-host
 * map that is persisted in the app preferences as JSON. getPredefinedServerMap parses the stored
 * JSON once and caches it in the shared static field. setPredefinedServer adds entries to that
 * same field and writes the whole map back. If setPredefinedServer runs before any get, it starts
 * from an empty map, so the stored JSON is replaced by only the given items.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class DebugSettingConstants {

    public static final String MBAAS_DEV_HOST = "https://mbaas-dev.mobile.example:443";
    public static final String MBAAS_DEV_HOST_ALIAS = "dev";

    public static final String MBAAS_QA_HOST = "10.103.32.106:80";
    public static final String MBAAS_QA_HOST_ALIAS = "106";

    public static final String MBAAS_STAGE_HOST = "https://mbaas-stage.mobile.example:443";
    public static final String MBAAS_STAGE_HOST_ALIAS = "stage";

    public static final String MBAAS_PROD_HOST = "https://mbaas.mobile.example:443";
    public static final String MBAAS_PROD_HOST_ALIAS = "product";

    public static final String MBAAS_102_HOST = "10.103.32.102:80";
    public static final String MBAAS_102_HOST_ALIAS = "102";

    public static final String MBAAS_111_HOST = "10.103.32.111:80";
    public static final String MBAAS_111_HOST_ALIAS = "111";

    public static final String DEFAULT_MBAAS_NAME = "mbaas";

    public static HashMap<String, String> predefinedServerMap;

    // the predefined server map is cached in the app preferences as JSON
    public static HashMap<String, String> getPredefinedServerMap() {
        // The preferences are read only while the field is null; after that, reads return the
        // cached map without parsing again.
        if (predefinedServerMap == null) {
            String serverMapJson = BbBaseApplication.getInstance().getAndroidPrefs().getString("predefined_server_map_key");
            predefinedServerMap = BundleUtil.fromJsonString(serverMapJson, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        return predefinedServerMap;
    }

    public static void setPredefinedServer(SettingServerItem[] predefinedServerListedItems) {
        if (predefinedServerMap == null) {
            predefinedServerMap = new HashMap<>();
        }
        for (int i = 0; i < predefinedServerListedItems.length; i++) {
            // Entries are keyed by alias, so a repeated alias keeps the host of its last
            // occurrence in the array.
            predefinedServerMap.put(predefinedServerListedItems[i].getAlias(), predefinedServerListedItems[i].getHost());
        }

        BbBaseApplication.getInstance().getAndroidPrefs().saveString("predefined_server_map_key", BundleUtil.toJsonString(predefinedServerMap));
    }
}
