/*
 * Covers where the app goes after sign-in, by how many shops the merchant has. A merchant with two
 * is shown shop selection, where a shop is picked from the list or from a search. A merchant with
 * a single shop goes straight to home. The chosen shop is read back from MerchantRepo, and the
 * server's state confirms side effects such as joining push. One case opens selection again from
 * home's sidebar and closes it, checking that home and its shop are kept.
 */
package com.garmetro.didi.global.merchant.business.account.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.ui.ShopSelectDispatcher;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's guard sends a merchant with several shops to shop selection; one shop is taken directly. */
@RunWith(RobolectricTestRunner.class)
public class ShopSelectionTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void aMerchantWithTwoShopsPicksOneAndHomeOpensForIt() {
        app.signIn("5512340002");
        app.waitForPage(ShopSelectDispatcher.class);
        assertTrue(app.shows("Pollos Dos Sur"));
        // The group header counts the contractor's shops, here two.
        assertTrue(app.shows("Pollos Dos (2 stores)"));
        app.click("Pollos Dos Norte");

        app.waitForPageInStack(HomePage.class);
        assertEquals("300002", RepoFactory.getRepo(MerchantRepo.class).getShop().getShopId());
        // The server records push joins by user id, and the test waits for this account's id to
        // appear there.
        app.waitUntil("push joined", () -> app.state().push.joined.contains("100002"));
    }

    @Test
    public void theSearchListsTheShopsWhoseNameHoldsTheWords() {
        app.signIn("5512340002");
        app.waitForPage(ShopSelectDispatcher.class);
        EditText search = app.top().findViewById(R.id.merchant_et_search_key);
        assertEquals("Search stores by name", search.getHint().toString());
        search.setText("sur");
        // The search runs from the keyboard's search action, which the test fires directly on the
        // field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The result panel being visible shows that the matching shop came from the search and not
        // from the full list beneath it.
        app.waitUntil("the result", () -> app.top().findViewById(R.id.merchant_fl_search_result).isShown()
                && app.shows("Pollos Dos Sur"));
        app.click("Pollos Dos Sur");
        app.waitForPageInStack(HomePage.class);
        assertEquals("300003", RepoFactory.getRepo(MerchantRepo.class).getShop().getShopId());
    }

    @Test
    public void closingShopSelectionOpenedFromTheSidebarReturnsHomeWithTheShopUnchanged() {
        app.termsAgreed();
        app.signIn("5512340002");
        app.waitForPage(ShopSelectDispatcher.class);
        app.click("Pollos Dos Norte");
        app.waitForPage(HomePage.class);
        Activity main = app.top();
        app.click(R.id.merchant_fl_home_menu);
        app.waitUntil("the sidebar open", () -> ((DrawerLayout) main.findViewById(R.id.merchant_custom_dl_home_drawer))
                .isDrawerOpen(Gravity.START));
        app.click(R.id.merchant_custom_switch_anim);
        app.waitForPage(ShopSelectDispatcher.class);
        // The sidebar must be fully shut before the close button is clicked.
        app.waitForSidebarShut();

        app.click(R.id.merchant_custom_close);
        app.waitForPage(HomePage.class);
        // assertSame proves that closing selection brought back the same home activity rather than
        // a new one.
        assertSame(main, app.top());
        assertEquals("300002", RepoFactory.getRepo(MerchantRepo.class).getShop().getShopId());
    }

    @Test
    public void aMerchantWithOneShopGoesStraightHome() {
        app.signIn("5512340001");
        app.waitForPageInStack(HomePage.class);
        // No selection page is waited for here, because the one shop is chosen without asking.
        assertEquals("300001", RepoFactory.getRepo(MerchantRepo.class).getShop().getShopId());
    }
}
