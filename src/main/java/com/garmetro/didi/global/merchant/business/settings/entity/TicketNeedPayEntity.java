/*
 * Public-field holder with no logic; fields default to null or zero.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

/**
 * The amount still to pay on a printed ticket.
 */
public class TicketNeedPayEntity {
    public String text;
    public int amount;
    public String display;
    public String bankName;
    public String cardType;
}
