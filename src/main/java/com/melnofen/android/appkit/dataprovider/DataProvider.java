package com.melnofen.android.appkit.dataprovider;

/**
 * This interface was designed for data provider,
 * all data provider will be bind into a component, but we cannot create data provider direct
 * with new keyword. We will create data provider using manager. All data used by components will
 * be get from data provider. For more details about dataprovider, please check {@link BaseDataProvider}
 */
public interface DataProvider {
}
