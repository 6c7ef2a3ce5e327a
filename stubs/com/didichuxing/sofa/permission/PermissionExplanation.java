package com.didichuxing.sofa.permission;

/**
 * What a callback is told when the system advises explaining a request first. Stand-in for the
 * sofa permission library (not served).
 */
public final class PermissionExplanation {
}
