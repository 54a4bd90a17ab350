/*
 * Runtime method annotation whose value is the broadcast action that should trigger the annotated
 * method.
 */
package com.melnofen.android.base.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target (ElementType.METHOD)
public @interface Receiver {
    String value();
}
