/*
 * Carries one dish's full detail: name, images, stock and price data, sell times, menus, custom
 * sub-items, and a review state and comment for each reviewed field.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;

import java.util.List;

public class DishesDetailEntity {

    public String itemName;

    public String headImg;

    public String shortDesc;

    /**
     * Numeric fields here start at -1, so a field that is never set keeps -1 instead of 0.
     */
    public int count = -1;

    public int sortIndex = -1;

    public int status = -1;

    public String unit;

    public String spec;

    public DishesSellInfoEntity soldInfo;

    public String label;

    public int stock = -1;

    /**
     * Every construction fills this from the merchant repository's current shop, so creating an
     * instance reads getShop().shopId and needs a shop to be present.
     */
    public String merchantId = RepoFactory.getRepo(MerchantRepo.class).getShop().shopId;

    public long updateTime = -1;

    public String itemId;

    public String remark;

    public List<DishesMenuEntity> menuList;

    public String cateId;

    public List<DishesCustomItemEntity> contentWithSubItem;

    public long price = -1;

    public String currency;

    /**
     * Review state and comment of the picture, the name, the description and the price.
     */
    public int imgAuditStatus = -1;
    public String imgAuditComment;
    public int nameAuditStatus = -1;
    public String nameAuditComment;
    public int textAuditStatus = -1;
    public String textAuditComment;
    public int priceAuditStatus = -1;
    public String priceAuditComment;
}
