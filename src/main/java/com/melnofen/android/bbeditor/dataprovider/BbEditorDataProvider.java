/*
 * Abstract source for the editor's cookie refresh; subclasses decide how the cookies are obtained.
 */
package com.melnofen.android.bbeditor.dataprovider;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

public abstract class BbEditorDataProvider extends BaseDataProviderImpl {
    public abstract void refreshCookies();
}
