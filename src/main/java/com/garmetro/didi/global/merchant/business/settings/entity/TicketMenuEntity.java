/*
 * Plain data holder for one ticket line; subItem nests the same type, so each part of a combo is a
 * line of its own.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import java.util.List;

/**
 * One dish line of a printed ticket, with its sub items.
 */
public class TicketMenuEntity {
    public long itemId;
    public long skuId;
    public String name;
    public String count;
    public String totalPrice;
    public String display;
    public String remark;
    public String currency;
    public int isComboItem;
    public List<TicketMenuEntity> subItem;
    public TicketFooterEntity remarkDisplay;
    public List<String> tags;

    /** A combo item's row is printed bold. */
    public boolean isBold() {
        // Only a value of exactly 1 means bold; 0 or any other value prints normally.
        return isComboItem == 1;
    }
}
