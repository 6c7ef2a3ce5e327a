/*
 * Looks up a service by its class token and returns it typed as that class.
 */
package com.didi.global.merchant.foundation.utility.utils;

public interface ServiceProvider {
    <T> T get(Class<T> clz);
}
