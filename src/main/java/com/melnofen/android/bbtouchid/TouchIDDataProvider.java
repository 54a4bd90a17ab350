/*
 * Empty base type that the biometric screen's presenter receives as its data provider.
 */
package com.melnofen.android.bbtouchid;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

public abstract class TouchIDDataProvider extends BaseDataProviderImpl {
}
