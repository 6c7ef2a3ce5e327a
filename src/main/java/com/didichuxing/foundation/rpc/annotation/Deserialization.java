/*
 * A method annotation kept at run time that names the TypeResolver subclass used to turn the
 * call's reply stream into its result.
 */
package com.didichuxing.foundation.rpc.annotation;

import com.didichuxing.foundation.reflect.TypeResolver;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Reads the reply; the class takes the result's Type. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Deserialization {
    Class<? extends TypeResolver> value();
}
