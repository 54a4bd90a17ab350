/*
 * Abstract logout data source: subclasses perform the logout and report failure by throwing
 * CommonException.
 */
package com.melnofen.android.bblogout;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;

public abstract  class LogoutDataProvider extends BaseDataProviderImpl {
    public abstract void logout() throws CommonException;
}
