/*
 * View contract adding a call that opens a URL with a MIME type.
 */
package com.melnofen.android.bbmultiattachment;

import com.melnofen.android.base.mvp.AbstractViewer;

public interface MultiAttachFileViewer extends AbstractViewer {

    void toWebView(String url, String mimeType);
}
