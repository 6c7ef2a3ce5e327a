/*
 * Drives the sidebar in the main screen's drawer, and the main screen's reactions to server
 * answers, under Robolectric. Most tests call openSidebar, which sets the shop's hours in the
 * server state, signs in and opens the drawer. They then change the server's shop, sidebar or
 * sessions and trigger a call by picking a row in the shop status popup, and wait on the server
 * state or the app's repos. Server changes made before sign-in shape the first screen, and those
 * made after shape the next call. assertDraws and the NATIVE graphics mode let tests check real
 * pixels.
 */
package com.garmetro.didi.global.merchant.business.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.unifylogin.view.LoginActivity;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.ShopOpenCheckPageDispatcher;
import com.garmetro.didi.global.merchant.business.account.shop.ui.ShopSelectDispatcher;
import com.garmetro.didi.global.merchant.business.account.shop.check.detail.ShopAbnormalNotOpenCityPage;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.business.operation.ui.home.ShopOperationPageDispatcher;
import com.garmetro.didi.global.merchant.business.order.ui.history.KOrderHistoryPageDispatcher;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import merchant.server.ServerState;

/** The sidebar in the main screen's drawer, and the main screen's handling of what its calls meet. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    /**
     * Set by openSidebar to the server's record of shop 300001; tests change its fields to shape
     * the next answer, and it stays null in tests that never call openSidebar.
     */
    private ServerState.Shop shop;

    /** Home's terms dialog would come over the sidebar: the merchants have agreed to them. */
    @Before
    public void termsAgreed() {
        // Runs before each test, ahead of any sign-in.
        app.termsAgreed();
    }

    /** Signs in the merchant with one shop (open all day), and opens the sidebar from home's menu button. */
    private void openSidebar() {
        shop = app.state().shops.get("300001");
        // The hours span all seven days from 00:00 to 24:00, covering any clock time the test runs
        // at; they are set before sign-in so the app's first load reads them.
        app.state().operation.settings(shop).bizDayTime = JsonParser.parseString(
                "[{\"bizDay\":[1,2,3,4,5,6,7],\"bizTime\":[{\"begin\":\"00:00\",\"end\":\"24:00\"}]}]").getAsJsonArray();
        app.signIn("5512340001");
        app.waitForPage(HomePage.class);
        openDrawer();
    }

    private void openDrawer() {
        app.click(R.id.merchant_fl_home_menu);
        // The drawer is looked up from the front activity on each poll, so the check follows
        // whichever activity is in front.
        app.waitUntil("the sidebar open", () -> ((DrawerLayout) app.top().findViewById(R.id.merchant_custom_dl_home_drawer))
                .isDrawerOpen(Gravity.START));
    }

    /** Picks a row of the shop status popup. */
    private void pick(int row) {
        // The popup must be opened by its switch before one of its rows can be clicked.
        app.click(R.id.merchant_custom_shop_status_switch);
        app.click(row);
    }

    /** The sidebar shows the shop, its status mark, status and opening hours on one line readable on the status bar, and closes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSidebarShowsTheShopAndClosesIt() {
        openSidebar();
        assertTrue(app.shows("Tacos Uno Centro"));
        // the opening hours read plainly on the status bar's colour
        TextView hours = app.top().findViewById(R.id.merchant_tv_remind_info);
        app.waitUntil("the opening hours shown", () -> hours.isShown() && hours.getText().length() > 0);
        int barColour = ((ColorDrawable) app.top().findViewById(R.id.merchant_custom_shop_status_switch).getBackground()).getColor();
        // Contrast ratios run from 1 to 21; the hours text must reach at least 4.5 against the
        // bar's solid colour.
        assertTrue(ColorUtils.calculateContrast(hours.getCurrentTextColor(), barColour) >= 4.5);
        View status = app.top().findViewById(R.id.merchant_tv_status);
        for (View v : new View[] {hours, app.top().findViewById(R.id.merchant_custom_arrow)}) {
            // This is a vertical overlap test: with the status spanning 10 to 30, a view at 12 to
            // 28 passes and one at 30 to 50 fails, because 30 < 30 is false.
            assertTrue("on the status's line", v.getTop() < status.getBottom() && status.getTop() < v.getBottom());
        }
        View mark = app.top().findViewById(R.id.merchant_iv_shop_state);
        // The mark is drawn into its own bitmap, which holds real pixels only under the native
        // graphics mode set on this test.
        Bitmap drawn = Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), Bitmap.Config.ARGB_8888);
        mark.draw(new Canvas(drawn));
        assertTrue("the status mark stands out on the bar", ColorUtils.calculateContrast(
                ColorUtils.compositeColors(drawn.getPixel(mark.getWidth() / 2, mark.getHeight() / 2), barColour), barColour) > 1.5);
        pick(R.id.merchant_rl_close);
        // Waits on the server's status, so the pick must have reached the server.
        app.waitUntil("the shop closed", () -> shop.onlineStatus == ServerState.ONLINE_CLOSED);
    }

    /** Each item shows its icon beside its name, under the app's logo; a tap opens its route. */
    @Test
    @Config(qualifiers = "w1024dp-h640dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void itsItemsShowAndOpenTheirRoutes() {
        openSidebar();
        app.waitUntil("the items", () -> app.shows("Store management") && app.shows("Settings"));
        ImageView icon = app.top().findViewById(R.id.merchant_iv_navigation_item_icon);
        // The icon loads after the items show, so its drawable is awaited before it is drawn.
        app.waitUntil("the item's icon loaded", () -> icon.getDrawable() != null);
        assertDraws("the item's icon", icon);
        assertDraws("the logo", app.top().findViewById(R.id.merchant_iv_navigation_logo_anim));
        app.click("Order history");
        app.waitForPage(KOrderHistoryPageDispatcher.class);
    }

    /**
     * Changes the server's items after the first load: a reopen within three minutes still shows
     * the kept items, and a reopen once the clock has moved three minutes shows the new ones.
     */
    @Test
    @Config(qualifiers = "w1024dp-h640dp-land",
            instrumentedPackages = "com.garmetro.didi.global.merchant.business.navigation.repos")
    public void itsItemsAreKeptThreeMinutesThenFetchedAgainWhenTheSidebarOpens() {
        openSidebar();
        app.waitUntil("the items", () -> app.shows("Staff"));
        // Staff gives way to Team only on the server, while the app still holds the earlier list.
        app.state().sidebar.remove("Staff");
        app.state().sidebar.put("Team", "/staffManage");
        reopenSidebar();
        // Checked at once, with no wait, right after reopening inside the three minutes.
        assertTrue(app.shows("Staff"));
        // Advances the Robolectric clock by exactly three minutes, the age the test name gives for
        // keeping the items.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        reopenSidebar();
        app.waitUntil("the items fetched again", () -> app.shows("Team") && !app.shows("Staff"));
    }

    @Test
    @Config(qualifiers = "w1024dp-h640dp-land")
    public void withoutItemsFromTheServerTheSidebarShowsItsBuiltInOnes() {
        // Set before sign-in, so the sidebar has no items from the server from its first load on.
        app.state().sidebarDown = true;
        openSidebar();
        app.waitUntil("the built-in items", () -> app.shows("Store") && app.shows("Settings") && app.shows("Accounts"));
    }

    private void reopenSidebar() {
        // The drawer is captured before the close click, so the wait checks that same drawer.
        DrawerLayout drawer = app.top().findViewById(R.id.merchant_custom_dl_home_drawer);
        app.click(R.id.merchant_custom_navigation_close);
        app.waitUntil("the sidebar closed", () -> !drawer.isDrawerOpen(Gravity.START));
        openDrawer();
    }

    @Test
    public void theSidebarSwitchesToAnotherShop() {
        // This merchant's sign-in stops on shop selection instead of going straight to home.
        app.signIn("5512340002");
        app.waitForPage(ShopSelectDispatcher.class);
        app.click("Pollos Dos Norte");
        app.waitForPage(HomePage.class);
        openDrawer();
        // The switch control in the drawer leads back to shop selection, and the drawer must also
        // shut before the next pick.
        app.click(R.id.merchant_custom_switch_anim);
        app.waitForPage(ShopSelectDispatcher.class);
        app.waitForSidebarShut();
        app.waitShows("Pollos Dos Sur");
        app.click("Pollos Dos Sur");
        // Checks that the repo's current shop is 300003 and that home is in front again.
        app.waitUntil("the other shop", () -> "300003".equals(RepoFactory.getRepo(MerchantRepo.class).getShop().getShopId())
                && app.topPage() instanceof HomePage);
    }

    @Test
    public void aRejectedTokenSignsTheMerchantOutClearingSessionStorageAndPush() {
        openSidebar();
        // The push connection must be up first, so that its closing can be checked after the
        // sign-out.
        app.waitUntil("the app on the long connection", () -> app.state().push.connectedCount() == 1);
        // Clearing the server's sessions leaves the app's token unknown to the server; the status
        // pick below is the next signed call.
        app.state().sessions.clear();
        pick(R.id.merchant_rl_close);
        app.waitUntil("signed out", () -> app.top() instanceof LoginActivity && !MerchantLoginService.getInstance().isLoggedIn());
        // The sign-out must clear both the repo's shop and the stored account shop.
        assertNull(RepoFactory.getRepo(MerchantRepo.class).getShop());
        assertNull(MerchantStorageManager.getInstance().getData("storage.account.shop", Shop.class));
        app.waitUntil("the long connection closed", () -> app.state().push.connectedCount() == 0);
    }

    @Test
    public void aShopForbiddenByThePlatformIsMarkedSo() {
        openSidebar();
        // Marked forbidden only on the server after sign-in, so the next status call is the one
        // that meets it.
        shop.forbidden = true;
        pick(R.id.merchant_rl_close);
        // Waits until the repo's shop has rank 6; the merchant must stay signed in.
        app.waitUntil("the shop marked forbidden", () -> RepoFactory.getRepo(MerchantRepo.class).getShop().getRank() == 6);
        assertEquals("This store has been suspended by the platform", ShadowToast.getTextOfLatestToast());
        assertTrue(MerchantLoginService.getInstance().isLoggedIn());
    }

    @Test
    public void theSidebarPausesTakingOrdersForTenMinutesThenOpensAgain() {
        openSidebar();
        pick(R.id.merchant_rl_suspend);
        app.waitUntil("the shop paused", () -> shop.onlineStatus == ServerState.ONLINE_SUSPENDED);
        // suspendedUntil is in seconds and must lie 600 seconds ahead, within 5: with now at
        // 1,000,000 s, values from 1,000,595 to 1,000,605 pass.
        assertEquals(600, shop.suspendedUntil - System.currentTimeMillis() / 1000, 5);
        app.waitUntil("the pause shown", () -> app.shows("Paused"));
        // Picking open from the paused state must end the pause on the server.
        pick(R.id.merchant_rl_open);
        app.waitUntil("the shop open", () -> shop.onlineStatus == ServerState.ONLINE_OPEN);
    }

    /** Opens the sidebar of a shop that is closed, so its status popup offers to open it. */
    private void openSidebarOfAClosedShop() {
        // Closed on the server before sign-in, so the popup's rows offer opening.
        app.state().shops.get("300001").onlineStatus = ServerState.ONLINE_CLOSED;
        openSidebar();
    }

    /** Opening a shop that fails the pre-check shows the check; its link to set things up later goes back home. */
    @Test
    public void openingAShopThatFailsThePreCheckShowsTheCheck() {
        openSidebarOfAClosedShop();
        // Added after sign-in, so home opens normally and only the open pick meets the failing
        // check.
        shop.openCheckFailures.add("Add a menu");
        pick(R.id.merchant_rl_open);
        app.waitForPage(ShopOpenCheckPageDispatcher.class);
        app.waitShows("Add a menu");
        app.click("Set up later ›");
        app.waitForPage(HomePage.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShopThatFailsThePreCheckIsShownTheCheckOnStartWithItsItemToFix() {
        // Added before sign-in, so the check page comes up at start instead of home.
        app.state().shops.get("300001").openCheckFailures.add("Add a menu");
        app.signIn("5512340001");
        app.waitForPage(ShopOpenCheckPageDispatcher.class);
        app.waitShows("Add a menu");
        assertDraws("the failing item's status icon", app.top().findViewById(R.id.merchant_custom_iv_status));
        assertDraws("its arrow", app.top().findViewById(R.id.merchant_iv_arrow));
        // Tapping the failing item leads to the operation page.
        app.click("Add a menu");
        app.waitForPage(ShopOperationPageDispatcher.class);
    }

    /** Fails unless the view is shown with a size and draws some pixel that is not clear. */
    private static void assertDraws(String what, View view) {
        // Width and height must be positive, since a zero size would make createBitmap throw.
        assertTrue(what + " shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        // Reads every pixel row by row, with the width as stride, into an array of width times
        // height.
        bitmap.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        // Passes when any pixel has non-zero alpha, so a wholly clear view fails.
        assertTrue(what + " draws something", Arrays.stream(pixels).anyMatch(pixel -> Color.alpha(pixel) != 0));
    }

    @Test
    public void openingAShopInACityNotServedShowsTheNotOpenPage() {
        openSidebarOfAClosedShop();
        // The city is marked not served after sign-in, so it is the open pick that meets it.
        shop.cityOpen = false;
        pick(R.id.merchant_rl_open);
        app.waitForPage(ShopAbnormalNotOpenCityPage.class);
        // The page's close control must return to home.
        app.click(R.id.merchant_custom_close);
        app.waitForPage(HomePage.class);
    }

}
