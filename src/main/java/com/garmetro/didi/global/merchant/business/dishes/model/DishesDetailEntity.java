package com.garmetro.didi.global.merchant.business.dishes.model;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;

import java.util.List;

public class DishesDetailEntity {

    public String title;

    public String imageUrl;

    public String description;

    /**
     * The int and long counters here start at -1 until assigned.
     */
    public int count = -1;

    public int sortIndex = -1;

    public int status = -1;

    public String unit;

    public String spec;

    public DishesSellInfoEntity sellInfo;

    public String label;

    public int stock = -1;

    /**
     * Read from the current shop at construction. getShop() is dereferenced, so constructing one
     * needs a shop to be present.
     */
    public String merchantId = RepoFactory.getRepo(MerchantRepo.class).getShop().shopId;

    public long updateTime = -1;

    public String code;

    public String remark;

    public List<DishesMenuEntity> menus;

    public String categoryName;

    public List<DishesCustomItemEntity> customItems;
}
