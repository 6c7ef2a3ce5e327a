package com.didichuxing.sofa.permission;

/**
 * A pending permission request as a page that explains it sees it. Stand-in for the sofa
 * permission library (not served).
 */
public final class PermissionRequest {
}
