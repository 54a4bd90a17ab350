/*
 * Callbacks HelpFragment implements to learn whether loading help succeeded or failed.
 */
package com.melnofen.android.help;

import com.melnofen.android.base.mvp.AbstractViewer;

public interface HelpFragmentViewer extends AbstractViewer {
    void onLoadError(final Throwable error);
    void onUrlLoaded();
}
