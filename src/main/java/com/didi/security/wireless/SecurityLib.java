/*
 * Static holder for the device token shared by ApiClient and SignInterceptor, plus the host
 * lookup. The token field is volatile, so a set on one thread is seen by readers on other threads.
 */
package com.didi.security.wireless;

/**
 * The Java side of the security library. Its service host comes from the library's native code,
 * which is not part of this build: without it there is no host, so nothing is sent anywhere.
 */
public final class SecurityLib {

    private static volatile String deviceToken;

    private SecurityLib() {
    }

    /**
     * The security service's base URL as the native code gives it; null, as no native code is
     * loaded.
     */
    public static String nativeGetHost() {
        return null;
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }
}
