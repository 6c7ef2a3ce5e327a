package com.garmetro.didi.global.merchant.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.business.order.ui.history.KOrderHistoryPageDispatcher;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.order.detail2.NewOrderHistoryDetailPage;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** A full refund of an ongoing order from home, and the shop's past orders on the history page. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundHistoryTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void anAcceptedOrderIsFullyRefundedWithAReason() {
        String orderId = OrderFlows.openOngoing(app);
        app.click("More");
        app.waitShows("Full refund");
        app.click("Full refund");
        app.waitShows("The order was late");
        app.click("The order was late");
        app.click("Confirm");
        app.waitUntil("refunded", () -> app.state().orders.get(orderId).status == OrderFlows.REFUNDED);
        assertEquals("The order was late", app.state().orders.get(orderId).refundReason);
    }

    @Test
    public void thePastOrdersShowOnTheHistoryPage() {
        String orderId = OrderFlows.place();
        app.state().orders.get(orderId).status = OrderFlows.COMPLETED;
        app.state().orders.get(orderId).finishTime = app.state().orders.get(orderId).createTime + 1800;
        OrderFlows.openHome(app);
        app.open("/orderHistory");
        app.waitShows("#1");
        assertTrue(app.shows("Completed"));
        app.click("View");
        app.waitForPage(NewOrderHistoryDetailPage.class);
        // the detail's track leads (strong mark) with the order's latest step
        ViewGroup track = app.top().findViewById(R.id.merchant_custom_otgv_track);
        app.waitUntil("the track led by Completed", () -> track.getChildCount() == 2
                && "Completed".contentEquals(((TextView) track.getChildAt(0).findViewById(R.id.merchant_tv_content)).getText()));
        // Close leaves the detail for the history, and the history for home, in the app's one activity
        app.click("Close");
        app.waitForPage(KOrderHistoryPageDispatcher.class);
        app.click("Close");
        app.waitForPage(HomePage.class);
    }

    /** The customer asks to cancel an order the shop has accepted; the shop accepts the request. */
    @Test
    public void aCustomersCancelRequestIsAccepted() {
        String orderId = OrderFlows.place();
        app.state().orders.get(orderId).status = OrderFlows.ACCEPTED;
        Signed.post("/customer/order/cancel", "orderId", orderId, "reason", "Waited too long");
        OrderFlows.openHome(app);
        app.click("Ongoing");
        app.waitShows("Customer request");
        app.click("Customer request");
        app.waitShows("Waited too long");
        app.click("Accept the request");
        app.click("Submit");
        app.waitUntil("cancelled", () -> app.state().orders.get(orderId).status == OrderFlows.CANCELLED);
        assertEquals("Waited too long", app.state().orders.get(orderId).cancelReason);
    }

    /** After a completed order the customer asks for a refund: home reminds the shop, which handles it and accepts. */
    @Test
    public void anAfterSaleRefundRequestIsRemindedAndAccepted() {
        String orderId = OrderFlows.place();
        app.state().orders.get(orderId).status = OrderFlows.COMPLETED;
        OrderFlows.openHome(app);
        Signed.post("/customer/order/refund", "orderId", orderId, "reason", "Cold food");
        app.click("Ongoing");
        app.waitShows("Refund request");
        app.click("Handle now");
        app.waitShows("Accept the request");
        app.click("Accept the request");
        app.click("Submit");
        app.waitUntil("refunded", () -> app.state().orders.get(orderId).status == OrderFlows.REFUNDED);
    }

    /** On the history page a search for one order's number shows it alone. */
    @Test
    public void pastOrdersAreSearched() {
        String first = OrderFlows.place();
        String second = OrderFlows.place();
        app.state().orders.get(first).status = OrderFlows.COMPLETED;
        app.state().orders.get(second).status = OrderFlows.COMPLETED;
        OrderFlows.openHome(app);
        app.open("/orderHistory");
        app.waitShows("#2");
        EditText search = app.top().findViewById(R.id.merchant_et_order_history_search_key);
        search.setText(first);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil("only the first found", () -> app.shows("#1") && !app.shows("#2"));
    }

    /**
     * Export orders sends the shop's orders of its report's range to the e-mail in the dialog: the
     * merchant's, then one typed; one without "@" is refused and sends nothing.
     */
    @Test
    public void pastOrdersAreExportedToTheEmailGiven() {
        String orderId = OrderFlows.place();
        OrderFlows.openHome(app);
        DrawerLayout sidebar = app.top().findViewById(R.id.merchant_custom_dl_home_drawer);
        app.click(R.id.merchant_fl_home_menu);
        app.waitUntil("the sidebar open", () -> sidebar.isDrawerOpen(Gravity.START));
        app.click("Order history");
        app.waitForPage(KOrderHistoryPageDispatcher.class);
        app.waitForSidebarShut();
        app.click("Export orders");
        app.waitShows("one.shop@merchant.test");
        app.click("Confirm");
        app.waitUntil("the export sent", () -> !app.shows("one.shop@merchant.test"));
        app.click("Export orders");
        ((EditText) app.find("one.shop@merchant.test")).setText("books.merchant.test");
        app.click("Confirm");
        assertEquals("Enter a valid email address", ShadowToast.getTextOfLatestToast());
        ((EditText) app.find("books.merchant.test")).setText("books@merchant.test");
        app.click("Confirm");
        app.waitUntil("the second export sent", () -> !app.shows("books@merchant.test"));
        List<String> sent = new ArrayList<>();
        app.state().tasks.get("300001/3").sent.forEach(report -> sent.add(report.email + " " + report.orderIds));
        assertEquals(Arrays.asList("one.shop@merchant.test [" + orderId + "]", "books@merchant.test [" + orderId + "]"), sent);
    }

    /** On the history page the merchant picks today as the end date before a start date: it is taken and the calendar shuts. */
    @Test
    public void todayIsTakenAsTheEndDate() {
        OrderFlows.openHome(app);
        app.open("/orderHistory");
        app.waitForPage(KOrderHistoryPageDispatcher.class);
        app.click(R.id.merchant_tv_date_end);
        PopupWindow calendar = shadowOf(app.application()).getLatestPopupWindow();
        View month = shownMonth(calendar.getContentView());
        Rect today = new Rect();
        month.getAccessibilityNodeProvider().createAccessibilityNodeInfo(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).getBoundsInParent(today);
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, today.exactCenterX(), today.exactCenterY(), 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, today.exactCenterX(), today.exactCenterY(), 0));
        app.settle();
        assertFalse(ShadowToast.showedToast("Choose valid holiday dates"));
        assertFalse(calendar.isShowing());
    }

    /** The calendar's month that lies wholly on screen. */
    private static View shownMonth(View view) {
        Rect visible = new Rect();
        if (view.getClass().getSimpleName().equals("SimpleMonthView") && view.isShown()
                && view.getGlobalVisibleRect(visible) && visible.width() == view.getWidth()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownMonth(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
