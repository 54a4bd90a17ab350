/*
 * Contract for toolbars that can be moved left or right on request.
 */
package com.melnofen.android.feature.toolbar;

public interface HorizontalAnimatedToolBar {

    void moveToLeft();

    void moveToRight();
}
