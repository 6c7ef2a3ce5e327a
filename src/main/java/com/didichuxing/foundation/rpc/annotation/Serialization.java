/*
 * A method annotation kept at run time that names the AbstractSerializer subclass used to build
 * the request body from the method's arguments.
 */
package com.didichuxing.foundation.rpc.annotation;

import com.didichuxing.foundation.io.AbstractSerializer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Writes the request body from the parameters; the class takes the body's Type. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Serialization {
    Class<? extends AbstractSerializer> value();
}
