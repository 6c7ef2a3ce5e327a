package com.garmetro.didi.global.merchant.common.push;

import static org.junit.Assert.assertTrue;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.OrderFlows;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.business.order.manager.OrderDataManager;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import merchant.server.ServerState;

/**
 * The long connection as the app opens it once a shop is chosen: it joins push when the server
 * refuses it (by the shop account's phone, or by the passport ticket for an e-mail account), and
 * each message kind reaches its listener, which reloads the orders or speaks (the ETA reminder
 * speaks only where its prompt is switched on; it is off by default, and the test switches it on).
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantLiveConnectionTest {

    private static final String SHOP = "300001";

    @Rule
    public final MerchantApp app = new MerchantApp();

    private void connected(String account) {
        OrderFlows.startAfresh();
        Signed.in(app, account);
        app.waitUntil("the app on the long connection", () -> app.state().push.connectedCount() == 1);
        assertTrue(app.state().push.joined.contains("100001"));
    }

    @Test
    public void newOrderPushReloadsTheOrders() {
        connected("5512340001");
        String placed = place();
        app.waitUntil("the new order in the app's list", () -> listed(placed));
    }

    /** A refund request (111) and any other order change (114) reload the orders too. */
    @Test
    public void orderChangePushesReloadTheOrders() {
        connected("5512340001");
        // the orders' own pushes go nowhere: only the pushes below tell the app
        app.state().pushes = (shopId, key, payload) -> { };
        for (int key : new int[]{111, 114}) {
            String placed = place();
            synchronized (app.state()) {
                app.state().push.deliver(SHOP, key, JsonParser.parseString("{\"shopId\":\"300001\"}").getAsJsonObject());
            }
            app.waitUntil("the order in the app's list after push " + key, () -> listed(placed));
        }
    }

    /** The connection drops (the network, the server): the push SDK opens it again by itself, and orders come by push again. */
    @Test
    public void aDroppedConnectionIsOpenedAgain() {
        connected("5512340001");
        synchronized (app.state()) {
            app.state().push.dropConnections();
        }
        app.waitUntil("the app back on the long connection", () -> app.state().push.connectedCount() == 1);
        String placed = place();
        app.waitUntil("the new order in the app's list", () -> listed(placed));
    }

    /**
     * Home coming back to front (here from the settings) starts push again: the app keeps its
     * connection, so a push sent meanwhile (the server holding back the reconnection) arrives.
     */
    @Test
    public void homeComingBackKeepsTheConnection() {
        connected("5512340001");
        app.waitUntil("the terms shown", () -> app.shows("Terms and privacy policy"));
        app.click("Confirm");
        app.state().pushes = (shopId, key, payload) -> { };
        String placed = place();
        app.open("/systemSetting");
        synchronized (app.state()) {
            app.top().onBackPressed();
            app.settle();
            app.state().push.deliver(SHOP, 114, JsonParser.parseString("{\"shopId\":\"300001\"}").getAsJsonObject());
        }
        app.waitUntil("the order in the app's list", () -> listed(placed));
    }

    /**
     * What the customer does reaches the shop: its own cancel of a new order (101) and a cancel
     * request (110) speak their prompts, and a refund request (111) reloads the orders.
     */
    @Test
    public void theCustomersRequestsReachTheShop() {
        List<DataSource> clips = Signed.clips();
        connected("5512340001");
        String cancelled = place();
        Signed.post("/customer/order/cancel", "orderId", cancelled, "reason", "Ordered by mistake");
        app.waitUntil("the customer's cancel spoken", () -> clips.contains(Signed.clip(R.raw.merchant_audio_order_customer_cancel)));
        String accepted = place();
        app.state().orders.get(accepted).status = 2; // accepted
        Signed.post("/customer/order/cancel", "orderId", accepted, "reason", "Waited too long");
        app.waitUntil("the cancel request spoken", () -> clips.contains(Signed.clip(R.raw.merchant_audio_order_customer_cancel_request)));
        // new orders now come without a push: only the refund request's reload lists this one
        ServerState.PushChannel all = app.state().pushes;
        app.state().pushes = (shopId, key, payload) -> {
            if (key != 100) {
                all.push(shopId, key, payload);
            }
        };
        String placed = place();
        String completed = place();
        app.state().orders.get(completed).status = 4; // completed
        Signed.post("/customer/order/refund", "orderId", completed, "reason", "Cold food");
        app.waitUntil("the orders reloaded after the refund request", () -> listed(placed));
    }

    private static String place() {
        return JsonParser.parseString(Signed.post("/customer/order/place", "shopId", SHOP,
                "items", "[{\"name\":\"Taco\",\"price\":3500}]")).getAsJsonObject()
                .getAsJsonObject("data").get("orderId").getAsString();
    }

    private static boolean listed(String orderId) {
        List<OrderItemModel> orders = new ArrayList<>(OrderDataManager.getInstance().getNewOrders());
        orders.addAll(OrderDataManager.getInstance().getOngoingOrders());
        for (OrderItemModel item : orders) {
            if (orderId.equals(item.orderId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachPushSpeaksItsPrompt() {
        List<DataSource> clips = Signed.clips();
        connected("one.shop@merchant.test");
        // the ETA reminder's prompt switched on in the voice settings
        SettingConfig config = SettingsFacade.getSettingConfig();
        config.deliverEtaPrompt = 1;
        SettingsFacade.saveSettingConfig(config);
        Object[][] pushes = {
                {101, "{\"shopId\":\"300001\",\"type\":\"2\"}", R.raw.merchant_audio_order_customer_cancel},
                {102, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_dishes_sold_out_risk},
                {103, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_order_delay},
                {104, "{\"type\":\"1\",\"shopId\":\"300001\"}", R.raw.merchant_audio_business_hour_open},
                {105, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_new_order_need_confirm},
                {106, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_rider_arrival},
                {107, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_order_time_out_missed_auto_offline},
                {108, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_shop_restart},
                {109, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_order_customer_urge_request},
                {110, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_order_customer_cancel_request},
                {112, "{\"code\":11,\"imageUrl\":\"300001\"}", R.raw.merchant_audio_shop_offline_by_plaform},
                {113, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_shop_offline_by_plaform},
                {115, "{\"shopId\":\"300001\"}", R.raw.merchant_audio_deliver_eta},
        };
        for (Object[] push : pushes) {
            DataSource clip = Signed.clip((Integer) push[2]);
            clips.clear();
            synchronized (app.state()) {
                app.state().push.deliver(SHOP, (Integer) push[0], JsonParser.parseString((String) push[1]).getAsJsonObject());
            }
            app.waitUntil("the prompt of push " + push[0], () -> clips.contains(clip));
        }
    }

    @Test
    public void pushOfAnotherShopIsDropped() {
        List<DataSource> clips = Signed.clips();
        connected("5512340001");
        JsonObject other = JsonParser.parseString("{\"message\":\"300002\",\"shopId\":\"300002\"}").getAsJsonObject();
        JsonObject own = JsonParser.parseString("{\"shopId\":\"300001\"}").getAsJsonObject();
        // a push that names no shop in its message is dropped too
        JsonObject none = JsonParser.parseString("{\"message\":null,\"shopId\":\"300001\"}").getAsJsonObject();
        synchronized (app.state()) {
            app.state().push.deliver(SHOP, 103, other);
            app.state().push.deliver(SHOP, 103, none);
            app.state().push.deliver(SHOP, 102, own);
        }
        app.waitUntil("the own shop's prompt", () -> clips.contains(Signed.clip(R.raw.merchant_audio_dishes_sold_out_risk)));
        assertTrue(!clips.contains(Signed.clip(R.raw.merchant_audio_order_delay)));
    }
}
