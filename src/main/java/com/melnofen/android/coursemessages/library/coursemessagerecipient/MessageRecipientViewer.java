/*
 * Viewer contract for the recipient screen: it supplies a Context and sets up views from a root
 * view.
 */
package com.melnofen.android.coursemessages.library.coursemessagerecipient;

import android.content.Context;
import android.view.View;

import com.melnofen.android.base.mvp.AbstractViewer;

public interface MessageRecipientViewer extends AbstractViewer {
    Context getContext();

    void initView(View rootView);
}
