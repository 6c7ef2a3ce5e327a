/*
 * A total count plus the staff entries of one page.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import java.util.List;

/**
 * staff list entity info
 */
public class ShopUserPageEntity {
    public int total;
    public List<ShopUserDetailEntity> items;
}
