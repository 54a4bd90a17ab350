/*
 * Drives the editor's WebView. refreshCookies wipes the WebView's cookies and asks the data
 * provider to restore them. Once a page has loaded, injectValuesToLoadHtml calls the page's init,
 * getBasePath and getXSRFToken functions with JSON-quoted arguments, then appends bundle.js to the
 * document head. The values are set before the bundle script is requested.
 */
package com.melnofen.android.bbeditor;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.android.bbeditor.dataprovider.BbEditorDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import org.json.JSONObject;

import java.util.Locale;

public class BbEditorPresenter extends BbPresenter<BbEditorContractor.EditorView, BbEditorDataProvider> implements BbEditorContractor.EditorPresenter {
    public BbEditorPresenter(BbEditorContractor.EditorView view, BbEditorDataProvider dataProvider) {
        super(view, dataProvider);
    }

    /**
     * Removes every "ULTRA-" occurrence; null or empty input yields "". For example, "ULTRA-_42_1"
     * becomes "_42_1".
     */
    public String stripUltraPrefix(String courseId) {
        String courseIdWithoutPrefix = "";
        if(!StringUtil.isEmpty(courseId)){
            courseIdWithoutPrefix = courseId.replace("ULTRA-", "");
        }
        return courseIdWithoutPrefix;
    }

    @Override
    public void refreshCookies() {
        if(getDataProvider() != null){
            // When no data provider is attached this whole step is skipped, and the existing
            // cookies stay.
            CookieManager.getInstance().removeAllCookies(null);
            getDataProvider().refreshCookies();
        }
    }

    @Override
    public void injectValuesToLoadHtml(WebView webView, String courseId, String xsrfToken, String comment, String placeHolder) {
        String baseUrl = CommonUtil.getSchoolBaseUrl();
        Locale locale = LocaleUtil.getPreferredLocale(webView.getContext());
        // The values are passed as escaped JS string literals so quotes in them cannot break the script
        webView.loadUrl("javascript:init(" + JSONObject.quote(comment) + "," + jsString(stripUltraPrefix(courseId)) + "," + jsString(locale.toString()) + ",'" + false + "'," + jsString(placeHolder) + ");");
        webView.loadUrl("javascript:getBasePath(" + jsString(baseUrl) + ");");
        webView.loadUrl("javascript:getXSRFToken(" + jsString(xsrfToken) + ");");
        // The relative src makes bundle.js resolve against the loaded page's URL.
        webView.loadUrl("javascript:(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src = 'bundle.js';" +
                "parent.appendChild(script)" +
                "})()");
    }

    private static String jsString(String value) {
        // String.valueOf turns null into "null", so a missing value reaches the page as that text
        // rather than as undefined.
        return JSONObject.quote(String.valueOf(value));
    }
}
