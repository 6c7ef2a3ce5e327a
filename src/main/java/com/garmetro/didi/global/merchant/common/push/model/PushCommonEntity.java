package com.garmetro.didi.global.merchant.common.push.model;

/**
 * Shared by PushListEntity and PushOrderCanceledEntity. Both fields are null until set.
 */
public class PushCommonEntity {
    public String note;
    public String tag;
}
