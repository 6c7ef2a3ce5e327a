/*
 * Base for order pushes. It runs after BaseMessageListener's filter and checks that the parsed
 * entity's note equals the current shop id. Only then does it reload order data and call the
 * subclass's handleOrder. A missing shop, a missing shop id or a mismatch ends the call with no
 * reload.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;

/**
 * 订单回调基类
 */
abstract class BaseOrderListener<T extends PushCommonEntity> extends BaseMessageListener<T> {

    public abstract void handleOrder(T entity);

    @Override
    public void handleMessage(T entity) {
        Logger.getLogger("端内Push").info("订单相关");
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        Shop shop = repo.getShop();
        if (shop == null) {
            return;
        }

        if (shop.getShopId() == null) {
            return;
        }

        if (!shop.getShopId().equals(entity.note)) {
            return;
        }

        // The reload is started before handleOrder is called, on every accepted order push.
        OrderDomain.reloadOrderData();

        handleOrder(entity);
    }

}
