/*
 * Reports whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException means it is not.
 */
package com.didi.onekeyshare.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Utils {

    private Utils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
