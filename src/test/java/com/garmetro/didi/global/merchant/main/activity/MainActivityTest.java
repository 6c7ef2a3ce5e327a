/*
 * Walks the back button down the main screen's layers in order. After sign-in, home shows the
 * terms dialog, and back leaves it up. Once the terms are confirmed, back closes the sidebar, then
 * pops a settings page opened by route. Finally, with only home left, back moves the task to the
 * background while MainActivity stays the front activity.
 */
package com.garmetro.didi.global.merchant.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.business.settings.ui.home.SettingPageDispatcher;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's back handling: dialogs, then the sidebar, then the pages above home, then the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void backGoesThroughDialogSidebarAndPagesThenSendsTheAppToTheBackground() {
        // Cleared on the server before sign-in, so no guides are shown over home during the walk.
        app.state().settings.guides.clear();
        app.signIn("5512340001");
        app.waitForPage(HomePage.class);
        MainActivity main = (MainActivity) app.top();
        // The terms come up because this test never calls termsAgreed.
        app.waitUntil("the terms", () -> app.shows("Confirm"));
        back(main);
        assertTrue("the terms can't be dismissed with back", app.shows("Confirm"));
        app.click("Confirm");
        assertFalse("on the default (mobile) network home finds the network", app.shows("No network connection"));

        DrawerLayout drawer = main.findViewById(R.id.merchant_custom_dl_home_drawer);
        app.click(R.id.merchant_fl_home_menu);
        app.waitUntil("the sidebar open", () -> drawer.isDrawerOpen(Gravity.START));
        back(main);
        app.waitUntil("the sidebar closed", () -> !drawer.isDrawerOpen(Gravity.START));

        app.open("/systemSetting");
        app.waitForPage(SettingPageDispatcher.class);
        back(main);
        app.waitForPage(HomePage.class);

        // Up to here every back press was taken by a dialog, the sidebar or a page.
        assertFalse(shadowOf(main).isTaskMovedToBack());
        back(main);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        // The task went to the background without finishing MainActivity, so it is still the front
        // activity.
        assertSame(main, app.top());
    }

    /**
     * Each press is followed by settle, so the drawer slide, page pop or activity start it causes
     * has run before the next check.
     */
    private void back(MainActivity main) {
        main.onBackPressed();
        app.settle();
    }
}
