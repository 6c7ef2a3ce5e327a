/*
 * A runtime-visible class annotation that names a RouteInterceptor subtype through either of two
 * members; each member falls back to the RouteInterceptor interface itself when left unset.
 */
package com.didi.soda.router.annotation;

import com.didi.soda.router.RouteInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose constructor registers its routes (listed in RouteTable), with the guard that
 * runs before each of them opens: {@code value} or {@code interceptor}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterInterceptor {
    Class<? extends RouteInterceptor> value() default RouteInterceptor.class;

    Class<? extends RouteInterceptor> interceptor() default RouteInterceptor.class;
}
