/*
 * Keeps a registry of data provider classes by id and of live providers by component id.
 * createOrGetDataProvider returns an existing provider, or builds the registered class through its
 * no-arg constructor, stamps the component id and stores it. release removes a provider and runs
 * its onRelease hook. init, called by AppKit, replaces the static instance.
 */
package com.melnofen.android.appkit.dataprovider;

import com.melnofen.android.appkit.exception.AppKitRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class DataProviderManager {

    public Map<String, Class<? extends DataProvider>> providerClasses;
    public Map<String, DataProvider> providers;
    public static DataProviderManager instance;

    public DataProviderManager(Map<String, Class<? extends DataProvider>> providerClasses) {
        providers = new HashMap<>();
        // Copies the given map, so registerDataProvider never writes into the caller's map.
        this.providerClasses = new HashMap<>(providerClasses);
    }

    public static DataProviderManager getInstance() {
        return instance;
    }

    /**
     * Creates the singleton from the id to data provider class map.
     * @param providerClasses
     */
    public static void init(Map<String, Class<? extends DataProvider>> providerClasses) {
        instance = new DataProviderManager(providerClasses);
    }

    public void registerDataProvider(String id, Class<? extends DataProvider> clazz) {
        providerClasses.put(id, clazz);
    }

    /**
     * An id with no registered class stores nothing; a class without an accessible no-arg
     * constructor raises AppKitRuntimeException.
     */
    public void create(String componentId, String id) {
        try {
            Class<? extends DataProvider> clazz = providerClasses.get(id);
            if (clazz != null) {
                DataProvider provider = clazz.newInstance();
                if (provider != null) {
                    if (provider instanceof BaseDataProvider) {
                        ((BaseDataProvider) provider).setComponentId(componentId);
                    }

                    providers.put(componentId, provider);
                }
            }
        } catch (InstantiationException e) {
            throw new AppKitRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new AppKitRuntimeException(e);
        }
    }

    public DataProvider createDataProvider(String id) {
        return createOrGetDataProvider(id, id);
    }

    /**
     * Lookup runs by componentId, then by id. E.g. createDataProvider("news") stores a provider
     * under "news"; a later call with ("page1", "news") finds nothing under "page1" and returns
     * that shared provider without storing it under "page1". The result is null when componentId
     * is null or id has no class.
     */
    public DataProvider createOrGetDataProvider(String componentId, String id) {

        if (componentId == null) {
            return null;
        }

        DataProvider provider = getDataProvider(componentId);

        if (provider == null) {
            provider = getDataProvider(id);
        }

        if (provider != null) {
            return provider;
        } else {
            create(componentId, id);
            return getDataProvider(componentId);
        }
    }

    public DataProvider getDataProvider(final String componentId) {
        return providers.get(componentId);
    }

    /**
     * Release dataprovider
     * @param componentId the component id generated when this dataprovider created.
     */
    public void release(String componentId) {
        // An unknown id yields null here, which fails the instanceof check, so nothing happens.
        DataProvider dataProvider = providers.remove(componentId);

        if (dataProvider instanceof BaseDataProvider) {
            ((BaseDataProvider) dataProvider).onRelease();
        }
    }
}
