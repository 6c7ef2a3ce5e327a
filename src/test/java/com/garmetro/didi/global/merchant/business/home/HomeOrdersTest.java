package com.garmetro.didi.global.merchant.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.didi.foundation.sdk.service.AudioService;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist.NewStoreCheckListPage;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.storage.OrderStorage2;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;

import com.google.gson.JsonObject;

import merchant.server.ServerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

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

    /** The marketing activities the shop signed up to: home's promotion card shows the first; Promotions opens the page of them all. */
    @Test
    public void theShopsMarketingSignUpsShowOnHomeAndOpenTheirPage() {
        app.state().operation.settings(app.state().shops.get("300001")).signUps.add("Summer tacos");
        OrderFlows.openHome(app);
        app.waitShows("Summer tacos");
        app.click(R.id.merchant_ll_promotion);
        MerchantWebPage page = app.waitForPage(MerchantWebPage.class);
        assertEquals(MerchantApp.server().baseUrl() + "/h5/marketing/signups.html?shopId=300001", page.getUrl());
    }

    /** Home's New store opens the new-store checklist, each task's progress counted from the shop's settings. */
    @Test
    public void newStoreOpensTheChecklistWithTheShopsProgress() {
        OrderFlows.openHome(app);
        app.click(R.id.merchant_custom_new_store);
        View menuPictures = app.waitForPage(NewStoreCheckListPage.class).getView().findViewById(R.id.merchant_tv_new_store_checklist_items);
        app.waitShows("Add at least 5 menu pictures");
        assertEquals("1", ((TextView) menuPictures.findViewById(R.id.merchant_tv_new_store_checklist_current)).getText().toString());
        assertEquals("5", ((TextView) menuPictures.findViewById(R.id.merchant_tv_new_store_checklist_total)).getText().toString());
    }

    @Test
    public void theAutomaticAcceptModeAcceptsANewOrderAtTheServer() {
        OrderFlows.openHome(app);
        SettingsFacade.setCheckStatus(0);
        String orderId = OrderFlows.place();
        app.waitUntil("the order accepted", () -> app.state().orders.get(orderId).status == OrderFlows.ACCEPTED);
    }

    /** A new order, with the manual accept mode: kept as seen, the banner and the prompt, then all accepted from the banner. */
    @Test
    public void aNewOrderRaisesTheBannerAndPromptAndIsAcceptedFromIt() {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        View count = app.top().findViewById(R.id.merchant_tv_new_order_num);
        app.waitUntil("the banner shown", count::isShown);
        assertTrue(ServiceLocator.get(OrderStorage2.class).getOrderIds().contains(orderId));
        DataSource beep = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + R.raw.new_order_beep);
        app.waitUntil("the prompt played", () -> played.contains(beep));
        AudioService.getInstance().release();
        app.tap((View) count.getParent().getParent());
        app.waitUntil("accepted", () -> app.state().orders.get(orderId).status == OrderFlows.ACCEPTED);
        assertTrue(!count.isShown());
    }

    /** A closed shop shows home's closed state; Start opens the shop at the server. */
    @Test
    public void aClosedShopIsOpenedFromHome() {
        app.state().shops.get("300001").onlineStatus = ServerState.ONLINE_CLOSED;
        OrderFlows.openHome(app);
        app.waitUntil("the start button shown", () -> app.shows("Start"));
        app.click("Start");
        app.waitUntil("the shop open", () -> app.state().shops.get("300001").status() == ServerState.ONLINE_OPEN);
    }

    /** The platform takes the shop offline for an order left waiting (push 107): home says the order was missed. */
    @Test
    public void aTimeoutOfflinePushShowsTheMissedOrderDialog() {
        OrderFlows.openHome(app);
        JsonObject push = new JsonObject();
        push.addProperty("shopId", "300001");
        app.state().pushes.push("300001", 107, push);
        app.waitUntil("the missed-order dialog shown", () -> app.shows("Order missed"));
    }

    /** The platform takes the shop offline after a rider report (push 113): home says so. */
    @Test
    public void aPlatformOfflinePushShowsTheRiderReportDialog() {
        OrderFlows.openHome(app);
        JsonObject push = new JsonObject();
        push.addProperty("shopId", "300001");
        app.state().pushes.push("300001", 113, push);
        app.waitUntil("the offline dialog shown", () -> app.shows("Taken offline after a rider report"));
    }

    /** The suggested meal time of the open check shows a tip on home; its dialog's Update saves it at the server. */
    @Test
    public void theSuggestedMealTimeTipSavesTheMealTime() {
        app.state().shops.get("300001").avgProduceTime = 20;
        OrderFlows.openHome(app);
        app.waitUntil("the meal time tip shown", () -> app.shows("Set a preparation time to get orders ready on time"));
        app.click("Set a preparation time to get orders ready on time");
        app.waitUntil("the dialog shown", () -> app.shows("Update"));
        app.click("Update");
        app.waitUntil("the meal time saved",
                () -> app.state().operation.settings(app.state().shops.get("300001")).avgProduceTime == 20 * 60);
    }
}
