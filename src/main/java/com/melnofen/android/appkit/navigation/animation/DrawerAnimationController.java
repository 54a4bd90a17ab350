/*
 * Contract for animating a drawer in and out and reporting whether it shows.
 */
package com.melnofen.android.appkit.navigation.animation;

public interface DrawerAnimationController {

    void animateIn(int animationDuration);

    void animateOut();

    boolean isShowing();
}
