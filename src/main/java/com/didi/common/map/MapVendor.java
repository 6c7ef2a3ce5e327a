/*
 * Names the single vendor engine available here.
 */
package com.didi.common.map;

/**
 * The map engine behind a Map.
 */
public enum MapVendor {
    GOOGLE
}
