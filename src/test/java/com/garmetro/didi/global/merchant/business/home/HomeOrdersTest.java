package com.garmetro.didi.global.merchant.business.home;

import static org.junit.Assert.assertEquals;

import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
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
    public void aPlacedOrderShowsInTheNewListOfHome() throws Exception {
        OrderFlows.signIn(app);
        String orderId = OrderFlows.place(app, "300001");
        app.launch();
        app.waitUntil("home opened", () -> app.top() instanceof MainActivity
                && ((MainActivity) app.top()).getPageInstrument().containsPage(HomePage.class));
        app.waitUntil("the new order listed", () -> OrderDomain.getSelectedOrders().size() == 1);
        assertEquals(orderId, OrderDomain.getSelectedOrders().get(0).orderId);
    }
}
