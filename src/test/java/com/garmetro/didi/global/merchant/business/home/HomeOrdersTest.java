package com.garmetro.didi.global.merchant.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.foundation.sdk.service.AudioService;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist.NewStoreCheckListPage;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.business.order.cache.OrderCacheManager;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.entity.NewOrderUpdate;
import com.garmetro.didi.global.merchant.business.order.manager.OrderDataManager;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.business.order.repo.OrderRepoImpl;
import com.garmetro.didi.global.merchant.business.order.storage.OrderStorage2;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;

import com.google.gson.JsonObject;

import merchant.server.ServerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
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

    /**
     * Without a network, as the app's service records it on its timer, home shows its network tip
     * above the New list, and an order that comes then still shows its row there.
     */
    @Test
    public void withoutANetworkANewOrderShowsItsRowUnderTheNetworkTip() {
        OrderFlows.openHome(app);
        Intent started;
        do {
            started = Shadows.shadowOf(app.application()).getNextStartedService();
        } while (!MerchantService.class.getName().equals(started.getComponent().getClassName()));
        ServiceController<MerchantService> service = Robolectric.buildService(MerchantService.class, started).create().startCommand(0, 1);
        Shadows.shadowOf(app.application().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.waitShows("No network connection");
        OrderFlows.place();
        OrderFlows.skipBanner(app);
        RecyclerView list = OrderFlows.list(app, R.id.merchant_fl_new_list);
        app.waitUntil("the order's row shown", () -> list.getChildCount() == 1
                && list.getChildAt(0).isShown() && list.getChildAt(0).getHeight() > 0);
        service.destroy();
    }

    /**
     * Two pulls of the New list that arrive together, answered empty and then with the order, reach
     * the screen in the order they came, whichever background thread runs first: here the tasks
     * handed to the computation threads meanwhile run last-first.
     */
    @Test
    public void newListsReachTheScreenInTheOrderTheyArrived() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        app.waitShows("#1");
        NewOrderUpdate empty = new NewOrderUpdate();
        empty.highlight = new ArrayList<>();
        empty.newOrders = new ArrayList<>();
        NewOrderUpdate withOrder = RepoFactory.getRepo(OrderRepoImpl.class).getNewOrders();
        List<List<OrderItemModel>> shown = new ArrayList<>();
        Disposable screen = OrderDataManager.getInstance().observeNewOrderList(shown::add);
        app.waitUntil("the list as it stands", () -> shown.size() == 1);
        Deque<Runnable> held = new ArrayDeque<>();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.from(held::push));
        try {
            OrderCacheManager.getInstance().updateNewOrders(empty);
            OrderCacheManager.getInstance().updateNewOrders(withOrder);
            app.settle();
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        while (!held.isEmpty()) {
            held.pop().run();
        }
        app.waitUntil("both lists published", () -> shown.size() >= 3);
        screen.dispose();
        List<OrderItemModel> last = shown.get(shown.size() - 1);
        assertEquals(1, last.size());
        assertEquals(orderId, last.get(0).orderId);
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

    /** Restarted signed in after the shop was renamed at the server: home's title bar shows the new name, as the sidebar does. */
    @Test
    public void aRestartAfterTheShopWasRenamedShowsTheNewNameInTheTitleBar() {
        OrderFlows.openHome(app);
        app.state().shops.get("300001").name = "Tacos Uno Renamed";
        app.launch();
        app.waitUntil("the new name in the title bar", () -> app.topPage() instanceof HomePage
                && "Tacos Uno Renamed".contentEquals(((TextView) app.top().findViewById(R.id.merchant_tv_home_rest_name)).getText()));
    }

    /** In Spanish, home's tabs read their names alone: the counts show in the bubbles beside them. */
    @Test
    @Config(qualifiers = "es-w1024dp-h640dp-land")
    public void inSpanishTheTabsReadTheirNames() {
        app.termsAgreed();
        Signed.in(app, "5512340001");
        app.waitUntil("home in front", () -> app.topPage() instanceof HomePage);
        app.waitShows("Nuevos");
        assertTrue(app.shows("En curso"));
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
        android.widget.ProgressBar bar = menuPictures.findViewById(R.id.merchant_iv_new_store_checklist_progress);
        assertEquals("a bar filled 1 of 5", "false 1/5", bar.isIndeterminate() + " " + bar.getProgress() + "/" + bar.getMax());
        // the numbers read in one line, left to right
        android.view.ViewGroup numbers = menuPictures.findViewById(R.id.merchant_iv_new_store_checklist_numbers);
        List<View> parts = new ArrayList<>();
        for (int i = 0; i < numbers.getChildCount(); i++) {
            assertEquals(numbers.getChildAt(0).getTop(), numbers.getChildAt(i).getTop());
            parts.add(numbers.getChildAt(i));
        }
        parts.sort((a, b) -> a.getLeft() - b.getLeft());
        assertEquals("1/5", parts.stream().map(v -> ((TextView) v).getText()).collect(java.util.stream.Collectors.joining()));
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
        app.waitUntil("the banner shown", () -> count.isShown() && count.getHeight() > 0);
        assertTrue(ServiceLocator.get(OrderStorage2.class).getOrderIds().contains(orderId));
        DataSource beep = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + R.raw.new_order_beep);
        app.waitUntil("the prompt played", () -> played.contains(beep));
        AudioService.getInstance().release();
        app.click("New order reminder");
        app.waitUntil("accepted", () -> app.state().orders.get(orderId).status == OrderFlows.ACCEPTED);
        assertTrue(!count.isShown());
    }

    /** The banner's Skip leaves the new order unaccepted, on the new list. */
    @Test
    public void theNewOrderBannerIsSkippedToTheNewList() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        assertFalse(app.top().findViewById(R.id.merchant_tv_new_order_num).isShown());
        app.waitShows("#1");
        assertEquals(OrderFlows.NEW, app.state().orders.get(orderId).status);
    }

    /** A closed shop shows home's closed state; Start opens the shop at the server. */
    @Test
    public void aClosedShopIsOpenedFromHome() {
        ServerState.Shop shop = app.state().shops.get("300001");
        shop.onlineStatus = ServerState.ONLINE_CLOSED;
        // open all day, so that opening it now asks nothing
        app.state().operation.settings(shop).bizDayTime = com.google.gson.JsonParser.parseString(
                "[{\"bizDay\":[1,2,3,4,5,6,7],\"bizTime\":[{\"begin\":\"00:00\",\"end\":\"24:00\"}]}]").getAsJsonArray();
        OrderFlows.openHome(app);
        app.waitUntil("the start button shown", () -> app.shows("Start"));
        app.click("Start");
        app.waitUntil("the shop open", () -> shop.status() == ServerState.ONLINE_OPEN);
    }

    /**
     * Closed from the sidebar with an order still going, the shop shows its notice over the open
     * sidebar: a finger on the notice's button reaches it, and the sidebar stays.
     */
    @Test
    public void theUnfinishedOrdersNoticeShowsOverTheSidebar() {
        OrderFlows.openOngoing(app);
        DrawerLayout sidebar = app.top().findViewById(R.id.merchant_custom_dl_home_drawer);
        app.click(R.id.merchant_fl_home_menu);
        app.waitUntil("the sidebar open", () -> sidebar.isDrawerOpen(Gravity.START));
        app.click(R.id.merchant_custom_shop_status_switch);
        app.click(R.id.merchant_rl_close);
        app.waitShows("Unfinished orders");
        touch(app.top().findViewById(R.id.merchant_tv_dialog_confirm));
        app.waitUntil("the notice closed", () -> !app.shows("Unfinished orders"));
        assertTrue(sidebar.isDrawerOpen(Gravity.START));
    }

    /** A finger's tap at the view's centre, through the window as the screen delivers it. */
    private void touch(View view) {
        MerchantApp.assertTappable(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /** The platform takes the shop offline for an order left waiting (push 107): home says the order was missed. */
    @Test
    public void aTimeoutOfflinePushShowsTheMissedOrderDialog() {
        OrderFlows.openHome(app);
        JsonObject push = new JsonObject();
        push.addProperty("shopId", "300001");
        app.state().pushes.push("300001", 107, push);
        app.waitShows("An order timed out and was missed. The store has gone offline.");
    }

    /** The platform takes the shop offline after a rider report (push 113): home says so, under a title that fits. */
    @Test
    public void aPlatformOfflinePushShowsTheRiderReportDialog() {
        OrderFlows.openHome(app);
        JsonObject push = new JsonObject();
        push.addProperty("shopId", "300001");
        app.state().pushes.push("300001", 113, push);
        app.waitUntil("the offline dialog shown", () -> app.shows("Taken offline after a rider report"));
        assertTrue(app.shows("The store went offline"));
    }

    /** The platform takes the shop offline (push 112): its dialog heads with the push's title, over its body. */
    @Test
    public void aPlatformOfflinePushShowsItsTitleOverItsBody() {
        OrderFlows.openHome(app);
        JsonObject push = new JsonObject();
        push.addProperty("code", 11);
        push.addProperty("imageUrl", "300001");
        push.addProperty("title", "Store taken offline");
        push.addProperty("body", "Orders went unanswered. Tell us why.");
        app.state().pushes.push("300001", 112, push);
        app.waitUntil("the offline dialog shown", () -> app.shows("Store taken offline"));
        assertEquals(R.id.merchant_tv_business_hours_title, app.find("Store taken offline").getId());
        assertEquals(R.id.merchant_tv_business_hours_content, app.find("Orders went unanswered. Tell us why.").getId());
    }

    /** The suggested meal time of the open check shows a tip on home; its action opens a dialog that names the time, and its Update saves it at the server. */
    @Test
    public void theSuggestedMealTimeTipSavesTheMealTime() {
        app.state().shops.get("300001").avgProduceTime = 20;
        OrderFlows.openHome(app);
        app.waitUntil("the meal time tip shown", () -> app.shows("Set a preparation time to get orders ready on time"));
        app.click(R.id.merchant_custom_itv_setting);
        app.waitShows("Orders often take longer than your preparation time.\n\nPreparation time: 20 min");
        app.click("Update");
        app.waitUntil("the meal time saved",
                () -> app.state().operation.settings(app.state().shops.get("300001")).avgProduceTime == 20 * 60);
    }
}
