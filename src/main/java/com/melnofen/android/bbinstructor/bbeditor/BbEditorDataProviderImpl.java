/*
 * Hooks the editor's cookie refresh into the login code, which syncs the native cookies into the
 * WebView.
 */
package com.melnofen.android.bbinstructor.bbeditor;

import com.melnofen.android.bbeditor.dataprovider.BbEditorDataProvider;
import com.melnofen.android.bbinstructor.login.SyncCookieUtil;

public class BbEditorDataProviderImpl extends BbEditorDataProvider {
    @Override
    public void refreshCookies() {
        SyncCookieUtil.syncNativeCookieToWebView();
    }
}
