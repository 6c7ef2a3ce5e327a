/*
 * Holds the list of discount activity items, read and written under the key dataContent.
 */
package com.garmetro.didi.global.merchant.business.account.activity.common;

import java.util.List;

public class DiscountActivityListEntity {

    /**
     * 活动详情列表
     */
    public List<DiscountActivityItemEntity> dataContent;

}
