/*
 * Holds the boolean result that switchPush delivers to its callback.
 */
package com.garmetro.didi.global.merchant.common.push.model;

public class PushSwitchEntity {
    public boolean result;
}
