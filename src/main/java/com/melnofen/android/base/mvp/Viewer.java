package com.melnofen.android.base.mvp;

/**
 * Viewer interface, which is most basic MVP viewer interface.
 */
public interface Viewer {}
