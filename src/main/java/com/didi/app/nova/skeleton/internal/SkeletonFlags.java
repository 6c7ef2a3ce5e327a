/*
 * Holds process-wide mutable static flags; enabled starts true, pending and checked start false.
 */
package com.didi.app.nova.skeleton.internal;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SkeletonFlags {
    public static boolean enabled = true;

    public static boolean pending;
    public static boolean checked;
}
