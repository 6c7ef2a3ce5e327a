package com.didichuxing.sofa.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sofa permission library (not served): asks the system for the permissions not
 * granted yet and tells the callback how it ended. An activity that implements PermissionCallback
 * can be its own callback; it forwards its onRequestPermissionsResult here.
 */
public final class PermissionRequester {

    static final int REQUEST_CODE = 0x50fa;

    private PermissionRequester() {
    }

    /** Asks on behalf of an activity that is its own callback. */
    public static void request(Activity activity, String... permissions) {
        requestPermissions(activity, (PermissionCallback) activity, permissions);
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (explain && callback.onShowPermissionExplanation(new PermissionExplanation())) {
            return;
        }
        ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(activity, (PermissionCallback) activity, requestCode, permissions, grantResults);
    }

    public static void onRequestPermissionsResult(Activity activity, PermissionCallback callback, int requestCode,
            String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    public static boolean hasPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
