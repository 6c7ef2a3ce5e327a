package com.garmetro.didi.global.merchant.common.push.model;

/**
 * An order that stayed unreceived too long (push 105): the shop in note, the reminder's text in tag.
 */
public class PushOrderRemindEntity extends PushCommonEntity {
}
