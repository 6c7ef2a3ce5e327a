/*
 * Covers the store-management hub reached from the sidebar and its business-hours page. The hub
 * test moves between the items through their titles, and a page title is matched only in the title
 * views Store.title accepts. The hours tests edit slots and holidays through the pickers and
 * expect a toast for each save or refusal. They then check the bizDayTime and bizHolidayTime JSON
 * arrays held in the server settings. editedHours seeds a holiday before signing in so the page
 * loads it.
 */
package com.garmetro.didi.global.merchant.business.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.rfusion.widget.selector.RFRadio;
import com.garmetro.didi.global.merchant.business.operation.ui.home.ShopOperationPageDispatcher;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import com.garmetro.didi.global.merchant.R;
import com.google.gson.JsonParser;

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
    public void storeManageOpensTheHubOnTheShopsSettingsEachItemUnderItsTitle() {
        Store.signIn(app);
        // Opens the route directly, as the sidebar item does.
        app.open("/storeManage");
        app.waitForPage(ShopOperationPageDispatcher.class);
        Store.title(app, "Business hours");
        Store.text(app, "09:00-22:00");
        // the shop's mode (the server's autoSwitch 1) is marked, inside the screen
        RFRadio holiday = (RFRadio) Store.text(app, "Holiday hours").getParent();
        MerchantApp.assertTappable(holiday);
        assertTrue(holiday.isChecked());
        Store.click(app, "Delivery");
        Store.title(app, "Delivery");
        Store.text(app, "Platform delivery");
        Store.click(app, "Photos");
        Store.title(app, "Photos");
        Store.click(app, "Store information");
        Store.title(app, "Store information");
    }

    @Test
    public void overlappingHoursAreRefused() {
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.click(app, "Edit");
        Store.click(app, "Add a time slot");
        // Next and Confirm keep the picker's first values, which overlap the existing slot.
        Store.click(app, "Next");
        Store.click(app, "Confirm");
        Store.waitForToast(app, "Time slots can't overlap");
        // The refused slot leaves the single seeded slot.
        assertEquals(1, Store.settings(app).bizDayTime.size());
    }

    @Test
    public void editedHoursAreSavedAndDeletedOnTheServer() {
        // Seeds one holiday closed all day, so there is one entry to delete later.
        Store.settings(app).bizHolidayTime = JsonParser.parseString(
                "[{\"bizTime\":[],\"bizDay\":[],\"bizHoliday\":\"2030-01-01\",\"restAllDay\":true}]").getAsJsonArray();
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.click(app, R.id.merchant_tv_edit_business_hour);
        Store.click(app, "Every day");
        // Unchecks Sunday from every day, leaving days 1 to 6.
        Store.click(app, "Every Sunday");
        Store.click(app, "Confirm");
        // The first Confirm closes the day picker and the second saves the hours.
        Store.click(app, "Confirm");
        Store.waitForToast(app, "Business hours saved");
        // The first slot's days are stored as the JSON array shown.
        assertEquals("[1,2,3,4,5,6]", Store.settings(app).bizDayTime.get(0).getAsJsonObject().get("bizDay").toString());
        Store.click(app, "Delete");
        Store.waitForToast(app, "Deleted");
        // Delete removed the holiday entry and left the weekly hours in place.
        assertEquals(0, Store.settings(app).bizHolidayTime.size());
        assertEquals(1, Store.settings(app).bizDayTime.size());
    }

    @Test
    public void aHolidayClosedAllDayIsAdded() {
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.text(app, "You can set up to 5 time slots a day");
        Store.click(app, "Add holiday hours");
        Store.text(app, "Add hours");
        Store.click(app, "Holiday dates");
        // Confirms the date dialog with its first date.
        Store.clickInDialog(app, "Confirm");
        Store.click(app, "Closed all day");
        Store.click(app, "Confirm");
        Store.waitForToast(app, "Business hours saved");
        // The first holiday entry must have restAllDay set to true.
        assertEquals(true, Store.settings(app).bizHolidayTime.get(0).getAsJsonObject().get("restAllDay").getAsBoolean());
    }
}
