package org.bytedeco.javacpp.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the {@code SmartPtr} annotation of the modified JavaCPP that the SDK bindings were
 * written against (no published JavaCPP has it). On a method it makes the native result a
 * {@code std::shared_ptr}; on a parameter it passes the argument as one. The generator of JavaCPP
 * from Maven Central reads it through {@link Adapter}: {@code SmartPtrAdapter<T>} (in
 * stubs/native/include) with T inferred from the Java type, since {@link #value()} is empty.
 * {@link #retType()} and {@link #paramType()} name that same type as the bindings write it.
 */
@Documented @Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@Adapter("SmartPtrAdapter")
public @interface SmartPtr {
    /** The C++ type of the returned object, e.g. "BBMobileSDK::SharedLoginResponse". */
    String retType() default "";
    /** The C++ type of the object passed in. */
    String paramType() default "";
    /** Template argument of the adapter; empty, so the Java type's C++ name is used. */
    String value() default "";
}
