/*
 * Source-only marker annotation, dropped by the compiler and absent at runtime.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MovingStatus {
}
