package com.garmetro.didi.global.merchant.business.home;

import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeOrdersTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void aPlacedOrderShowsInTheNewListOfHome() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        app.waitUntil("the new order listed", () -> OrderDomain.getSelectedOrders().size() == 1
                && orderId.equals(OrderDomain.getSelectedOrders().get(0).orderId));
    }

    @Test
    public void theAutomaticAcceptModeAcceptsANewOrderAtTheServer() {
        OrderFlows.openHome(app);
        SettingsFacade.setCheckStatus(0);
        String orderId = OrderFlows.place();
        app.waitUntil("the order accepted", () -> app.state().orders.get(orderId).status == OrderFlows.ACCEPTED);
    }
}
