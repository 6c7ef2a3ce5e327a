/*
 * A method annotation kept at run time that carries a single int member, a, readable by
 * reflection.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A per-method number (2, 3 or 5 in the interfaces) whose meaning is not known; nothing reads it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface i {
    int a();
}
