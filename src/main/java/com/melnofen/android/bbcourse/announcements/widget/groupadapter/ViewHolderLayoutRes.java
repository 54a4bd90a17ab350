package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public static int field holding the layout id; Builder reads it by reflection, so
 * RUNTIME retention is required.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewHolderLayoutRes {}
