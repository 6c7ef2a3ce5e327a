package com.garmetro.didi.global.merchant.business.home;

import static org.junit.Assert.assertEquals;

import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The selected order's detail on home and its actions, from the bottom buttons, against the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    private void waitShows(String text) {
        app.waitUntil(text + " shown", () -> app.shows(text));
    }

    @Test
    public void anOrderIsAcceptedMadeReadyAndCompletedFromItsDetail() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        waitShows("Accept");
        app.click("Accept");
        app.waitUntil("accepted", () -> app.state().orders.get(orderId).status == OrderFlows.ACCEPTED);
        app.click("Ongoing");
        waitShows("Meal ready");
        app.click("Meal ready");
        app.waitUntil("ready", () -> app.state().orders.get(orderId).status == OrderFlows.READY);
        waitShows("Complete");
        app.click("Complete");
        app.waitUntil("completed", () -> app.state().orders.get(orderId).status == OrderFlows.COMPLETED);
    }

    @Test
    public void anOrderIsCancelledWithAReasonFromMore() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        waitShows("More");
        app.click("More");
        waitShows("Cancel order");
        app.click("Cancel order");
        waitShows("The shop is closing");
        app.click("The shop is closing");
        app.click("Confirm");
        app.waitUntil("cancelled", () -> app.state().orders.get(orderId).status == OrderFlows.CANCELLED);
        assertEquals("The shop is closing", app.state().orders.get(orderId).cancelReason);
    }

    @Test
    public void cashPaidToTheRiderIsConfirmedFromMore() {
        String orderId = OrderFlows.place();
        app.state().orders.get(orderId).status = OrderFlows.ACCEPTED;
        OrderFlows.openHome(app);
        app.click("Ongoing");
        waitShows("More");
        app.click("More");
        waitShows("Cash received");
        app.click("Cash received");
        app.click(com.garmetro.didi.global.merchant.R.id.merchant_btn_confirm);
        app.waitUntil("cash confirmed", () -> app.state().orders.get(orderId).cashConfirmed);
    }
}
