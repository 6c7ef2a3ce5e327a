package com.garmetro.didi.global.merchant.business.home;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import merchant.server.ServerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The selected order's detail on home and its actions, from the bottom buttons, against the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    private void waitShows(String text) {
        app.waitUntil(text + " shown", () -> app.shows(text));
    }

    /** On the pad's screen, the detail beside the lists shows the order's customer, then its dishes and money. */
    @Test
    @Config(qualifiers = "w1024dp-h640dp-land")
    public void theSelectedOrdersDetailShowsItsRows() {
        OrderFlows.openHome(app);
        OrderFlows.place();
        waitShows("Ana");
        waitShows("Calle 1");
        OrderFlows.list(app, R.id.merchant_fl_order_content).scrollBy(0, 400);
        waitShows("Taco");
        waitShows("×2");
        waitShows("Expected income");
        waitShows("$76.50");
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

    private void cancelWith(String reason) {
        waitShows("More");
        app.click("More");
        waitShows("Cancel order");
        app.click("Cancel order");
        waitShows(reason);
        app.click(reason);
    }

    /** Cancelled as the shop closes; the shop is then offered a pause and takes it. */
    @Test
    public void anOrderIsCancelledWithAReasonFromMoreAndTheShopPaused() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        cancelWith("The shop is closing");
        app.click("Confirm");
        app.waitUntil("cancelled", () -> app.state().orders.get(orderId).status == OrderFlows.CANCELLED);
        assertEquals("The shop is closing", app.state().orders.get(orderId).cancelReason);
        waitShows("Pause the store");
        app.click("Confirm");
        app.waitUntil("paused", () -> app.state().shops.get("300001").status() == ServerState.ONLINE_SUSPENDED);
    }

    /** Cancelled as a dish ran out: the dish picked is sold out for today at the server. */
    @Test
    public void aSoldOutCancelMarksTheDishSoldOut() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        cancelWith("Some dishes are sold out");
        app.click("Confirm");
        waitShows("Sold out today");
        app.click("Taco");
        app.click("Sold out today");
        app.waitUntil("cancelled", () -> app.state().orders.get(orderId).status == OrderFlows.CANCELLED);
        assertTrue(app.state().soldOut.get("300001").containsValue("Taco"));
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

    @Test
    public void theMealIsDelayedFromMore() {
        String orderId = OrderFlows.place();
        app.state().orders.get(orderId).status = OrderFlows.ACCEPTED;
        OrderFlows.openHome(app);
        app.click("Ongoing");
        waitShows("More");
        app.click("More");
        waitShows("Delay meal");
        app.click("Delay meal");
        waitShows("10 min");
        app.click("10 min");
        app.click("Confirm");
        app.waitUntil("delayed", () -> app.state().orders.get(orderId).delayMinutes == 10);
    }

    /** An order the customer cancelled before it was accepted waits on the ongoing list until the shop has seen it. */
    @Test
    public void aCancelByTheCustomerIsAcknowledged() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        Signed.post("/customer/order/cancel", "orderId", orderId, "reason", "Ordered by mistake");
        app.click("Ongoing");
        waitShows("Got it");
        app.click("Got it");
        app.waitUntil("acknowledged", () -> !app.state().orders.get(orderId).unacknowledged);
    }

    @Test
    public void helpOpensTheOrdersHelpPage() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        waitShows("More");
        app.click("More");
        waitShows("Help");
        app.click("Help");
        MerchantWebPage web = app.waitForPage(MerchantWebPage.class);
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/processing-driver.html") && url.contains("orderId=" + orderId));
    }
}
