package com.didichuxing.sofa.permission;

import java.util.Arrays;

/** Stand-in for the sofa permission library's helpers (not served). */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static String arrayToString(String[] permissions) {
        return Arrays.toString(permissions);
    }
}
