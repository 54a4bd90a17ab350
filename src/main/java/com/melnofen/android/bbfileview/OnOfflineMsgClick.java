package com.melnofen.android.bbfileview;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

/**
 * Actions of the offline message of the file view: retrying runs the action click; cancelling is
 * left to the screen.
 */
public abstract class OnOfflineMsgClick implements OfflineMsgViewer.RetryAction {

    public abstract void onActionClick();

    public abstract void onCancelClick();

    @Override
    public void retry() {
        onActionClick();
    }
}
