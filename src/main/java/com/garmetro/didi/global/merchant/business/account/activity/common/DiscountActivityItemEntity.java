/*
 * Data holder for a dish in a discount activity, with public fields and no logic. It holds names
 * and ids, a current and an original price, stock limits, subsidy settings, a status and three
 * time-offset values.
 */
package com.garmetro.didi.global.merchant.business.account.activity.common;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;

/**
 * One dish on a discount activity.
 */
public class DiscountActivityItemEntity {
    public String actName;
    public String actImg;
    public String disCountRate;
    public String actId;
    public String itemID;
    public String shopID;
    public long price;
    public long origPrice;
    public int stock;
    public int platformSubsidyType;
    public int customerSubsidyType;
    public int platformSubsidy;
    public int status;
    public TimeOffsetInfoEntity startTimeOffsetInfo;
    public TimeOffsetInfoEntity endTimeOffsetInfo;
    public TimeOffsetInfoEntity createTimeOffsetInfo;
    public int dayStock;
    public int maxOrderSale;
}
