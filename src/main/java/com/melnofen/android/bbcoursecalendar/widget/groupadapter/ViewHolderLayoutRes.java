package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicate that the field present a layout resource of the ViewHolder.
 * You have to declare this field at the class that extends the "BaseViewHolder" class.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewHolderLayoutRes{

}
