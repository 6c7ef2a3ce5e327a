/*
 * Shared steps for the order tests. openHome gives the connectivity shadow a connected Wi-Fi
 * network, resets the process-wide order data through startAfresh, signs in, and walks home's
 * start until the app is on the long connection. place posts a customer order to the server state
 * and returns its id; tests use that id to edit the order's fields before or after openHome, and
 * openOngoing is that path for an accepted order. skipBanner and list read views of the front
 * activity, so a page must already be shown.
 */
package com.garmetro.didi.global.merchant.business.home;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.storage.OrderStorage2;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.google.gson.JsonParser;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

/** Test steps of the order jobs: the shop's pad signed in on home, and orders from the customer's side. */
public final class OrderFlows {
    /** The server's order statuses (OrderArea). */
    static final int NEW = 1, ACCEPTED = 2, READY = 3, COMPLETED = 4, CANCELLED = 5, REFUNDED = 6;

    private OrderFlows() {
    }

    /** Signs merchant 100001 in on the shop's Wi-Fi, as the shop's pad runs, and waits for home with shop 300001. */
    public static void openHome(MerchantApp app) {
        ConnectivityManager network = app.application().getSystemService(ConnectivityManager.class);
        // Set before startAfresh and the sign-in, so every call the sign-in starts already sees a
        // connected Wi-Fi network.
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Runs before the sign-in, so home's first order load starts from empty data with no
        // recorded ids.
        startAfresh();
        Signed.in(app, "5512340001");
        // The instanceof check comes first in the &&, so the cast to MainActivity is reached only
        // when it holds.
        app.waitUntil("home opened", () -> app.top() instanceof MainActivity
                && ((MainActivity) app.top()).getPageInstrument().containsPage(HomePage.class));
        // Home shows the terms dialog on each start: the merchant agrees.
        app.waitUntil("the terms shown", () -> app.shows("Terms and privacy policy"));
        app.click("Confirm");
        // Waiting for home to be the page in front, not only present, makes sure the dialog has
        // gone before the next step.
        app.waitUntil("home in front", () -> app.topPage() instanceof HomePage);
        // orders placed from now on reach home by push
        app.waitUntil("home on the long connection", () -> app.state().push.connectedCount() == 1);
    }

    /**
     * The app's orders as on a fresh install, though the process (and so its order data and the
     * order ids it has recorded as seen) outlives each test while the server's ids start afresh:
     * the order data starts afresh as a sign-out starts it (a list pull left running by an earlier
     * test never ends here), and no order id is recorded, so each new order raises home's banner.
     */
    public static void startAfresh() {
        OrderDomain.refreshOrders();
        OrderDomain.resetOrders();
        // Both lists are replaced with new empty lists rather than left as an earlier test in the
        // same process recorded them.
        OrderStorage2 recorded = ServiceLocator.get(OrderStorage2.class);
        recorded.setOrderIds(new ArrayList<>());
        recorded.setNoNeedPrintOrderIds(new ArrayList<>());
    }

    /** A new order raises home's banner over the screen (manual accept mode): the merchant taps its Skip, to the New list. */
    public static void skipBanner(MerchantApp app) {
        View skip = app.top().findViewById(R.id.merchant_tv_new_order_skip);
        // The method reference polls the same view found above, so the banner must be that view in
        // the front activity.
        app.waitUntil("the new-order banner shown", skip::isShown);
        app.tap(skip);
    }

    /** Home opened on its Ongoing list with an accepted order's detail (its More shown); returns the order id. */
    static String openOngoing(MerchantApp app) {
        String orderId = place();
        // Set in the server state before home opens, so home's first load gets the order as
        // ACCEPTED (2) and lists it under Ongoing.
        app.state().orders.get(orderId).status = ACCEPTED;
        openHome(app);
        app.click("Ongoing");
        // More shows once the order's detail has loaded, which the caller's next click needs.
        app.waitShows("More");
        return orderId;
    }

    /** A customer orders two tacos from shop 300001; returns the order id. */
    public static String place() {
        // Arguments go as key then value pairs; the items JSON holds one line of quantity 2 at
        // price 4500, so 9000 in all in the price's units.
        String reply = Signed.post("/customer/order/place", "shopId", "300001",
                "items", "[{\"name\":\"Taco\",\"quantity\":2,\"price\":4500}]", "customerName", "Ana",
                "customerPhone", "5598765432", "address", "Calle 1", "payType", "cash");
        // Reads data.orderId from the reply; a reply with no data object makes getAsJsonObject
        // return null and this line throw NullPointerException.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("orderId").getAsString();
    }

    /** The list shown in the frame with this id on the front activity. */
    static RecyclerView list(MerchantApp app, int frameId) {
        View view = app.top().findViewById(frameId);
        // Descends through each first child until a RecyclerView; a first child that is neither a
        // ViewGroup nor the list throws ClassCastException, and an empty group yields null and
        // then NullPointerException.
        while (!(view instanceof RecyclerView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (RecyclerView) view;
    }
}
