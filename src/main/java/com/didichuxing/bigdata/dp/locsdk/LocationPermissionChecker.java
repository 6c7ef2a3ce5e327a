/*
 * A process-wide singleton: getInstance builds it on the first call with double-checked locking,
 * and contexts passed on later calls are ignored. hasPermission asks AppOpsManager about both the
 * fine and the coarse location op for this process's uid and package.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Whether the user left location on for this app in the app-ops settings, which can refuse fixes
 * even when the runtime permission is granted.
 */
final class LocationPermissionChecker {

    /**
     * Volatile so the double-checked lock publishes a fully built instance to other threads.
     */
    private static volatile LocationPermissionChecker instance;

    private final Context context;

    private LocationPermissionChecker(Context context) {
        // Holds the application context, so the singleton does not keep a shorter-lived caller
        // context alive.
        this.context = context.getApplicationContext();
    }

    static LocationPermissionChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationPermissionChecker.class) {
                if (instance == null) {
                    instance = new LocationPermissionChecker(context);
                }
            }
        }
        return instance;
    }

    boolean hasPermission() {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (ops == null) {
            // With no app-ops service, location counts as allowed.
            return true;
        }
        int fine = ops.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), context.getPackageName());
        int coarse = ops.checkOpNoThrow(AppOpsManager.OPSTR_COARSE_LOCATION, Process.myUid(), context.getPackageName());
        // Either op being allowed is enough; for example, fine ignored and coarse allowed returns
        // true.
        return fine == AppOpsManager.MODE_ALLOWED || coarse == AppOpsManager.MODE_ALLOWED;
    }
}
