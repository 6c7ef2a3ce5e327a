package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BusinessHoursEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryScheduleEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StringPairEntity;

import java.util.List;

@SuppressLint("MemberName")
public class ShopSettingInfoEntity {
    public int sellType;

    public ShopDetailEntity shopDetail;

    /**
     * 店铺联系人列表
     */
    public List<ShopContactEntity> contacts;

    /**
     * 店铺签约信息
     */
    public ContractorInfoEntity contractor;

    /**
     * 发货模式
     */
    public int mode;

    /**
     * These defaults are not zero: status starts at 1 and pendingStatus at -1.
     */
    public int status = 1;

    public int pendingStatus = -1;

    /**
     * 营业时间
     */
    public BusinessHoursEntity businessHours;

    /**
     * 发货时间
     */
    public List<DeliveryScheduleEntity> deliverySchedules;

    public SelectableItemEntity orderType;
    public SelectableItemEntity payType;
    public SelectableItemEntity serviceType;

    // 商家备注
    public String remark;

    // 商家公告
    public String announcement;

    public String notice;

    public CountedItemEntity countedItem;
    public int maxAmount;
    public int minAmount;
    public StringPairEntity extraInfo;

    public List<ShopPhoneItemEntity> phones;

    /**
     * 店铺资质
     */
    public List<ShopDocEntity> shopDocs;

    public ProduceTimeEntity produceTime;

    /**
     * The ProduceTimeEntity adapter assigns the same defaults (3, 20, 5) again, so change both
     * together. With these values minTime <= defaultTime <= maxTime holds.
     */
    public static class ProduceTimeEntity {
        public int minTime = 3;
        public int maxTime = 20;
        public int defaultTime = 5;
    }
}
