/*
 * Kept at run time so it can be read by reflection from an adapter class; both members have
 * defaults, so a bare annotation means mode 0 and not nullable.
 */
package com.didi.soda.nova.gson.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a generated adapter. mode 1 with nullable set lets a wrapping adapter read the value
 * through readNullable, so that a missing or broken value stays null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeAdapterConfig {
    int mode() default 0;

    boolean nullable() default false;
}
