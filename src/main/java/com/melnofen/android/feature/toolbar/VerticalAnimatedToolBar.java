/*
 * Contract for toolbars that can be moved up or down on request.
 */
package com.melnofen.android.feature.toolbar;

public interface VerticalAnimatedToolBar {

    void moveToUp();

    void moveToDown();
}
