/*
 * The direction passed to onUpOrCancelMotionEvent, found by comparing the last two offsets.
 */
package com.melnofen.android.feature.scrollable;

/**
 * Direction of the last scroll when a touch ends: UP when the content moved up (the offset grew),
 * DOWN when it moved back, STOP when it did not move.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
