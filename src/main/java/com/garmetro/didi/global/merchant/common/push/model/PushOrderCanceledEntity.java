/*
 * Adds a type string, marked with the cancel listener's Type annotation, to the common push
 * fields.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import com.garmetro.didi.global.merchant.common.push.listeners.PushOrderCanceledListener;

public class PushOrderCanceledEntity extends PushCommonEntity {
    @PushOrderCanceledListener.Type
    public String type;
}
