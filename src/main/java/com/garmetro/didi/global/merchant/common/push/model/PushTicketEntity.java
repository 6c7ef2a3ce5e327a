/*
 * Pairs an integer appid with a ticket string.
 */
package com.garmetro.didi.global.merchant.common.push.model;

public class PushTicketEntity {
    public int appid;
    public String ticket;
}
