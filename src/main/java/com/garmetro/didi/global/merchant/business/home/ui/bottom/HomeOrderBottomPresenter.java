/*
 * Bottom-bar presenter for the home order detail. Its setup registers the inherited bindOrder as
 * the callback for the order model that OrderDomain holds in this presenter's scope.
 */
package com.garmetro.didi.global.merchant.business.home.ui.bottom;

import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.ui.detail.bottom.NewOrderBottomPresenter;

/**
 * Description：首页订单详情底部Presenter
 */
public class HomeOrderBottomPresenter extends NewOrderBottomPresenter {

    @Override
    protected void setup() {
        OrderDomain.bindOrderModel(getScopeContext(), this::bindOrder);
    }
}
