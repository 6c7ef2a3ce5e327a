/*
 * Stores the Application in a static field when onCreate runs; getApplication returns null until
 * then.
 */
package com.didi.foundation.sdk.application;

import android.app.Application;

/**
 * The foundation's own listener, registered first: it keeps the Application for the SDK parts
 * that need it without a context at hand.
 */
public class FoundationApplicationListener extends ApplicationDelegate {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate(Application app) {
        // Kept for the life of the process; a later onCreate call replaces the stored Application.
        application = app;
    }
}
