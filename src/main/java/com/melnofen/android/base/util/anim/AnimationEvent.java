/*
 * Integer codes, 0 to 6, for the kinds of animator events; RxViewPropertyAnimator passes one to
 * each event observable it builds.
 */
package com.melnofen.android.base.util.anim;

public final class AnimationEvent {
    public static final int START = 0;
    public static final int END = 1;
    public static final int REPEAT = 2;
    public static final int CANCEL = 3;
    public static final int PAUSE = 4;
    public static final int RESUME = 5;
    public static final int UPDATE = 6;
}
