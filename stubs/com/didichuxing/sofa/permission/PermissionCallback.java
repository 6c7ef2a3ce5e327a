package com.didichuxing.sofa.permission;

/** Hears how a permission request ended. Stand-in for the sofa permission library (not served). */
public interface PermissionCallback {

    /** Every permission asked for is granted. */
    void onPermissionGranted();

    /** Some were refused: these. */
    void onPermissionDenied(String[] permissions);

    /**
     * The system advises explaining why the permissions are needed before asking. True: the callback
     * explains and asks again itself; false: the request goes on at once.
     */
    boolean onShowPermissionExplanation(PermissionExplanation explanation);
}
