/*
 * Holds the joined flag that joinPush delivers to its callback.
 */
package com.garmetro.didi.global.merchant.common.push.model;

public class PushJoinEntity {
    public boolean joined;
}
