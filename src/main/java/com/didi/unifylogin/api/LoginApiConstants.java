/*
 * Holds the fallback first-install reason that sign-in sends when the app gives none.
 */
package com.didi.unifylogin.api;

/**
 * Values the sign-in SDK sends when the app gives none.
 */
public final class LoginApiConstants {
    /** The first-install reason sent when the app reports none. */
    public static final String DEFAULT_INSTALL_REASON = "default";

    private LoginApiConstants() {
    }
}
