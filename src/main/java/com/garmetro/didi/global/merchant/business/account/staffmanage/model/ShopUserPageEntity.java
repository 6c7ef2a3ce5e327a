/*
 * Pairs an int total with a list of shop groups for one page of results.
 */
package com.garmetro.didi.global.merchant.business.account.staffmanage.model;

import java.util.List;

public class ShopUserPageEntity {

    public int total;

    public List<ShopUserGroupEntity> groups;
}
