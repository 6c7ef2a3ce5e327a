/*
 * Holds the contractor list read from, and written under, the JSON key contractors.
 */
package com.garmetro.didi.global.merchant.business.account.shopselection.common.model;

import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;

import java.util.List;

public class ShopListEntity {

    // 合作者列表
    public List<Contractor> contractors;
}
