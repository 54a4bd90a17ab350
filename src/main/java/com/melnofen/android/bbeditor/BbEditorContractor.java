/*
 * Defines the editor screen's view/presenter pair: the view adds nothing to Viewer, and the
 * presenter clears cookies and feeds launch values into the loaded page.
 */
package com.melnofen.android.bbeditor;

import android.webkit.WebView;

import com.melnofen.android.base.mvp.Viewer;

public interface BbEditorContractor {
    interface EditorView extends Viewer {

    }

    interface EditorPresenter {
        //Reloading the cookies
        void refreshCookies();

        //Injecting some javascript to load the Html
        void injectValuesToLoadHtml(WebView webView, String courseId, String xsrfToken, String comment, String placeHolder);
    }
}
