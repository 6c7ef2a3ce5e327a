package com.garmetro.didi.global.merchant.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.beatles.im.access.IMChatActivity;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.garmetro.didi.global.merchant.testing.Paper;

import merchant.server.ServerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The selected order's detail on home and its actions, from the bottom buttons, against the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    /** On the pad's screen, the detail beside the lists shows the order's customer, then its dishes and money, read whole. */
    @Test
    @Config(qualifiers = "w1024dp-h640dp-land")
    public void theSelectedOrdersDetailShowsItsRows() {
        OrderFlows.openHome(app);
        OrderFlows.place();
        OrderFlows.skipBanner(app);
        app.waitShows("Ana");
        app.waitShows("Calle 1");
        OrderFlows.list(app, R.id.merchant_fl_order_content).scrollBy(0, 400);
        app.waitShows("Taco");
        app.waitShows("×2");
        app.waitShows("Expected income");
        app.waitShows("$76.50");
        for (ShadowLog.LogItem error : ShadowLog.getLogsForTag("JSONParser")) {
            assertFalse(error.msg, error.msg.contains("order.model.OrderPayTagEntity"));
        }
    }

    /** Accepted, the order leaves the New tab's count at once, not with the next poll; then it is made ready and completed. */
    @Test
    public void anOrderIsAcceptedMadeReadyAndCompletedFromItsDetail() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        View newCount = app.top().findViewById(R.id.merchant_custom_tab_new).findViewById(R.id.merchant_custom_home_order_tab_number);
        app.waitShows("Accept");
        long acceptedAt = SystemClock.uptimeMillis();
        app.click("Accept");
        app.waitUntil("accepted", () -> app.state().orders.get(orderId).status == OrderFlows.ACCEPTED);
        app.waitUntil("the New count cleared", () -> !newCount.isShown());
        assertTrue("cleared by a poll (every 30 s), not by the accept", SystemClock.uptimeMillis() - acceptedAt < 30_000);
        app.click("Ongoing");
        app.waitShows("Meal ready");
        app.click("Meal ready");
        app.waitUntil("ready", () -> app.state().orders.get(orderId).status == OrderFlows.READY);
        app.waitShows("Complete");
        app.click("Complete");
        app.waitUntil("completed", () -> app.state().orders.get(orderId).status == OrderFlows.COMPLETED);
    }

    private void cancelWith(String reason) {
        app.waitShows("More");
        app.click("More");
        app.waitShows("Cancel order");
        app.click("Cancel order");
        app.waitShows(reason);
        app.click(reason);
    }

    /** Cancelled as the shop is too busy; the shop is then offered a pause and takes it. */
    @Test
    public void anOrderIsCancelledWithAReasonFromMoreAndTheShopPaused() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        cancelWith("The shop is too busy");
        app.click("Confirm");
        app.waitUntil("cancelled", () -> app.state().orders.get(orderId).status == OrderFlows.CANCELLED);
        assertEquals("The shop is too busy", app.state().orders.get(orderId).cancelReason);
        app.waitShows("Pause the store");
        app.click("Confirm");
        app.waitUntil("paused", () -> app.state().shops.get("300001").status() == ServerState.ONLINE_SUSPENDED);
    }

    /** Cancelled as the shop is closed: the shop confirms first, then the store goes offline at the server and on home. */
    @Test
    public void aCancelThatTakesTheStoreOfflineIsConfirmedFirst() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        cancelWith("The shop is closed");
        // each reason is a finger-sized row, its text and check mark clear of the screen's edges
        RecyclerView reasons = app.top().findViewById(R.id.merchant_ssv);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            View row = reasons.getChildAt(i);
            View check = row.findViewById(R.id.merchant_custom_checked);
            assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density
                    && row.findViewById(R.id.merchant_tv_content).getLeft() > 0 && check.getRight() < row.getWidth());
        }
        app.click("Confirm");
        app.waitShows("Cancel because the store is closed?");
        assertTrue(app.shows("Cancel"));
        app.click("Confirm");
        app.waitUntil("cancelled", () -> app.state().orders.get(orderId).status == OrderFlows.CANCELLED);
        assertEquals("The shop is closed", app.state().orders.get(orderId).cancelReason);
        app.waitUntil("home shows the store closed", () -> app.shows("Start"));
        assertEquals(ServerState.ONLINE_CLOSED, app.state().shops.get("300001").status());
    }

    /** Cancelled as a dish ran out: the dish picked is sold out for today at the server. */
    @Test
    public void aSoldOutCancelMarksTheDishSoldOut() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        cancelWith("Some dishes are sold out");
        app.click("Confirm");
        app.waitShows("Sold out today");
        app.click("Taco");
        app.click("Sold out today");
        app.waitUntil("cancelled", () -> app.state().orders.get(orderId).status == OrderFlows.CANCELLED);
        assertTrue(app.state().soldOut.get("300001").containsValue("Taco"));
    }

    /** The cancel page, the first dialog page, closes with ✕; the sold-out page opened over it goes back with ←. */
    @Test
    public void theFirstDialogPageShowsCloseAndTheNextShowsBack() {
        OrderFlows.openHome(app);
        OrderFlows.place();
        OrderFlows.skipBanner(app);
        cancelWith("Some dishes are sold out");
        assertTrue(app.shows("✕"));
        assertFalse(app.shows("←"));
        app.click("Confirm");
        app.waitShows("Sold out today");
        assertTrue(app.shows("←"));
    }

    /**
     * Cancelled as the customer asked: the shop calls the customer first, through a privacy number (/virtualtel/preCall) shown
     * with what it is, on a card whose edge shows over the white cancel page.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCustomerIsCalledThroughAPrivacyNumberBeforeACancel() {
        OrderFlows.openHome(app);
        OrderFlows.place();
        OrderFlows.skipBanner(app);
        cancelWith("The customer asked to cancel");
        app.click("Confirm");
        app.waitShows("Call the customer");
        app.click("Call the customer");
        app.click("Confirm");
        app.waitShows("Next");
        app.type(R.id.merchant_et_num, "5512340001");
        app.click("Next");
        // the privacy number the server handed out (AES data as the app reads it) for this phone and the customer's
        String customers = "800" + Math.abs(("5512340001" + "5598765432").hashCode() % 10000000);
        android.widget.TextView number = app.top().findViewById(R.id.merchant_tv_call_num);
        app.waitUntil("the privacy number shown", () -> number.isShown() && number.getText().toString().equals(customers));
        // each number says whose it is: the merchant's own, and the one to dial
        assertTrue(app.shows("Your phone") && app.shows("Dial this number to reach the customer"));
        View card = number;
        while (!(card instanceof CardView)) {
            card = (View) card.getParent();
        }
        Bitmap drawn = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(drawn));
        assertTrue("the card's edge drawn", Color.red(drawn.getPixel(0, card.getHeight() / 2)) < 0xEE);
    }

    /** Cancelled as the customer asked: the shop may message the customer in the chat instead. */
    @Test
    public void theCustomerIsMessagedBeforeACancel() {
        OrderFlows.openHome(app);
        OrderFlows.place();
        OrderFlows.skipBanner(app);
        cancelWith("The customer asked to cancel");
        app.click("Confirm");
        app.waitShows("Message the customer");
        app.click("Message the customer");
        app.click("Confirm");
        app.waitFor(IMChatActivity.class);
        assertTrue(app.shows("Ana"));
    }

    /** Cash received: the card asks whether the cash came, over the page dimmed; the detail's note to collect it goes once the server has it. */
    @Test
    public void cashPaidToTheRiderIsConfirmedFromMore() {
        String orderId = OrderFlows.openOngoing(app);
        app.waitUntil("the note to collect the cash", () -> detailShows("Collect $90.00 in cash"));
        app.click("More");
        app.waitShows("Cash received");
        app.click("Cash received");
        app.waitShows("Did you receive this amount in cash?");
        // the card stands apart: the page under it is dimmed
        View layer = app.top().findViewById(R.id.merchant_custom_fl_page_dialog);
        assertTrue(layer.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) layer.getBackground()).getColor()) > 0);
        app.click(com.garmetro.didi.global.merchant.R.id.merchant_btn_confirm);
        app.waitUntil("cash confirmed", () -> app.state().orders.get(orderId).cashConfirmed);
        app.waitUntil("the note gone", () -> detailShows("Expected income") && !app.shows("Collect $90.00 in cash"));
    }

    /** Whether the text shows once the merchant has scrolled the order's detail down to its money. */
    private boolean detailShows(String text) {
        OrderFlows.list(app, R.id.merchant_fl_order_content).scrollBy(0, 400);
        return app.shows(text);
    }

    @Test
    public void theMealIsDelayedFromMore() {
        String orderId = OrderFlows.openOngoing(app);
        app.click("More");
        app.waitShows("Delay meal");
        app.click("Delay meal");
        app.waitShows("20 min");
        app.click("20 min");
        app.click("Confirm");
        // the longest delay reaches the limit: the shop confirms it
        app.waitShows("Delay by 20 min?");
        app.click("Confirm");
        app.waitUntil("delayed", () -> app.state().orders.get(orderId).delayMinutes == 20);
    }

    /** The delay page's back control closes it, and home is in front again with the order not delayed. */
    @Test
    public void theDelayPageIsLeftWithItsBackControl() {
        String orderId = OrderFlows.openOngoing(app);
        app.click("More");
        app.waitShows("Delay meal");
        app.click("Delay meal");
        app.waitShows("10 min");
        app.click(R.id.merchant_view_back);
        assertFalse(app.shows("10 min"));
        assertFalse(app.shows("Delay meal"));
        assertTrue(app.shows("More"));
        assertEquals(0, app.state().orders.get(orderId).delayMinutes);
    }

    /** An order the customer cancelled before it was accepted waits on the ongoing list until the shop has seen it. */
    @Test
    public void aCancelByTheCustomerIsAcknowledged() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        Signed.post("/customer/order/cancel", "orderId", orderId, "reason", "Ordered by mistake");
        app.click("Ongoing");
        app.waitShows("Got it");
        app.click("Got it");
        app.waitUntil("acknowledged", () -> !app.state().orders.get(orderId).unacknowledged);
    }

    @Test
    public void helpOpensTheOrdersHelpPage() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        app.waitShows("More");
        app.click("More");
        app.waitShows("Help");
        app.click("Help");
        MerchantWebPage web = app.waitForPage(MerchantWebPage.class);
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/processing-driver.html") && url.contains("orderId=" + orderId));
    }

    /** Signs in with the shop's printer paired, switched on (auto-print as given) and connected over Bluetooth. */
    private void openHomeWithPrinter(boolean autoPrint) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        OrderFlows.openHome(app);
        SettingConfig config = SettingsFacade.getSettingConfig();
        config.printerEnable = true;
        config.autoPrintReceipt = autoPrint;
        SettingsFacade.saveSettingConfig(config);
        // the manager outlives each test's app in this process: give it this test's adapter, as the app's start does
        BleManager.getInstance().init(app.application());
        MerchantPrinter.connect(printer, true);
        app.waitUntil("the printer connected", () -> BleManager.getInstance().isDeviceConnected(printer));
    }

    /** With the shop's printer connected, Print in More prints the order's ticket again (/order/ticket/printer). */
    @Test
    public void theTicketIsReprintedFromMore() {
        openHomeWithPrinter(false);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        app.waitShows("More");
        app.click("More");
        app.waitShows("Print");
        app.click("Print");
        assertFalse("More closes once an action is picked", app.shows("Help"));
        app.waitUntil("the ticket printed", () -> app.state().tickets.printed(orderId).size() == 1);
        app.waitUntil("the print task ended", Paper::printerQueueDone);
    }

    /** With auto-print on, an order is printed once on its own when it reaches the ongoing list. */
    @Test
    public void anAcceptedOrderIsPrintedOnItsOwn() {
        openHomeWithPrinter(true);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        app.waitShows("Accept");
        app.click("Accept");
        app.click("Ongoing");
        app.waitUntil("the ticket printed", () -> app.state().tickets.printed(orderId).size() == 1);
        app.waitUntil("the print task ended", Paper::printerQueueDone);
    }
}
