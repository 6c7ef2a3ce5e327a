/*
 * Plain data holder for a shop's settings, made mostly of other model objects and lists of them.
 * Two parts have meaningful values before any data is filled in: deliverType starts at -1, and the
 * nested ProduceTimeEntity carries default time limits.
 */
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
    /**
     * 自动营业开关
     */
    public int autoSwitch;

    /**
     * 营业时间
     */
    public BusinessHoursEntity bizDayTimeInfo;

    /**
     * 配送方式 (-1 until the settings are read, as the TypeAdapter starts it)
     */
    public int deliverType = -1;

    // 商家备注开关
    public int orderRemarkSwitch;

    public int avgProduceTime;

    public ShopDetailEntity shopInfo;

    /**
     * 店铺资质
     */
    public List<ShopDocEntity> shopDoc;

    public List<ShopPhoneItemEntity> shopPhone;

    public String bdPhone;

    public String selfDeliveryLink;

    /**
     * 店铺签约信息
     */
    public ContractorInfoEntity contractor;

    public String suggestProduceTimeText;

    public ProduceTimeEntity produceTimeConf;

    public SelectableItemEntity mainCategory;
    public SelectableItemEntity secondCategory;
    public SelectableItemEntity thirdCategory;

    /**
     * 配送范围和配送时间
     */
    public List<DeliveryScheduleEntity> areaGroup;

    public StringPairEntity supDiverType;

    public CountedItemEntity priceRule;

    /**
     * 店铺联系人列表
     */
    public List<ShopContactEntity> bdContactInfo;

    public int mixedDeliveryAvailable;

    public int enableMixedDelivery;

    /**
     * minTime, maxTime and defaultTime start at 3, 20 and 5. These are the same values its adapter
     * assigns before reading, so an entity built either way with no input holds the same limits.
     * In JSON these fields are named min, max and default.
     */
    public static class ProduceTimeEntity {
        public int minTime = 3;
        public int maxTime = 20;
        public int defaultTime = 5;
    }
}
