/*
 * Adds a list of string items to the common push fields.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import java.util.List;

public class PushListEntity extends PushCommonEntity {
    public List<String> items;
}
