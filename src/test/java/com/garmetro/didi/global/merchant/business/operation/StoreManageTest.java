package com.garmetro.didi.global.merchant.business.operation;

import static org.junit.Assert.assertEquals;

import com.garmetro.didi.global.merchant.business.operation.ui.home.ShopOperationPageDispatcher;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store management (the pad pages) from the sidebar: the hub and the business hours. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StoreManageTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void storeManageOpensTheHubOnTheShopsSettings() {
        Store.signIn(app);
        app.open("/storeManage");
        app.waitForPage(ShopOperationPageDispatcher.class);
        Store.text(app, "09:00-22:00");
        Store.click(app, "Delivery");
        Store.text(app, "Platform delivery");
    }

    @Test
    public void overlappingHoursAreRefused() {
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.click(app, "Edit");
        Store.click(app, "Add a time slot");
        Store.click(app, "Next");
        Store.click(app, "Confirm");
        Store.waitForToast(app, "Time slots can't overlap");
        assertEquals(1, Store.settings(app).bizDayTime.size());
    }
}
