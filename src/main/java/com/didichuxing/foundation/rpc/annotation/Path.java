/*
 * A method annotation kept at run time whose string value is the request path of the annotated
 * method, read by reflection when the call is made.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The path of the request, appended to the service host. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Path {
    String value();
}
