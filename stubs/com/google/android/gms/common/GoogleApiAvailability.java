/*
 * Stand-in for Google Play services' availability check (play-services-base is not on Maven
 * Central). There is no Play services client here: a device counts as having the services when
 * their package is installed, and an error dialog only says which code it is.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {

    /** The stand-in carries no Play services client library, so its version is 0. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 0;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Only checks that the package is installed, unlike Play services, which also reports
     * outdated, updating or disabled services.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return getErrorDialog(activity, errorCode, requestCode, null);
    }

    /**
     * Null for SUCCESS, as there is nothing to resolve.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                 DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        // Builds a dialog for every nonzero code, where Play services returns null for codes the
        // user cannot resolve.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services unavailable (" + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
