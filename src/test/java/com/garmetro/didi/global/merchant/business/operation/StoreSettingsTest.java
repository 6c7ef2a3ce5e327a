package com.garmetro.didi.global.merchant.business.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.core.graphics.ColorUtils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import merchant.server.OperationState;

/** The store's single settings (order notes, pay modes, meal-prep time, phones) from the hub's items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StoreSettingsTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void orderNotesSwitchShowsAndSavesTheShopsSetting() {
        Store.signIn(app);
        Store.open(app, "remarkSetting_kt");
        CompoundButton button = Store.view(app, R.id.merchant_custom_im_btn_switch);
        app.waitUntil("switch on as the shop's setting", button::isChecked);
        Store.tap(app, button);
        app.waitUntil("notes off on the server", () -> Store.settings(app).orderRemarkSwitch == 2);
        assertEquals(false, button.isChecked());
    }

    @Test
    public void payModesChosenInABrazilianSelfDeliveryShopAreSaved() {
        app.state().shops.get(Store.SHOP).countryCode = "BR";
        Store.settings(app).deliverType = OperationState.DELIVERY_SELF;
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.click(app, "Payment methods");
        Store.text(app, "Cash");
        android.widget.ImageView logo = Store.view(app, R.id.merchant_iv_logo);
        app.waitUntil("the pay mode's logo", () -> logo.getDrawable() != null);
        Store.click(app, "Card on delivery");
        android.view.View visa = (android.view.View) Store.text(app, "Visa").getParent();
        Store.touch(app, visa.findViewById(R.id.merchant_cb_check));
        android.widget.TextView cancel = Store.text(app, "Cancel");
        assertTrue("Cancel readable", ColorUtils.calculateContrast(cancel.getCurrentTextColor(), Color.WHITE) >= 4.5);
        Store.click(app, "Confirm");
        Store.text(app, "Visa");
        assertEquals("[201]", Store.settings(app).payModes.get("2").toString());
    }

    @Test
    public void payModesAreOfferedOnlyInBrazilToSelfDeliveryShops() {
        Store.settings(app).deliverType = OperationState.DELIVERY_SELF;
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.text(app, "09:00-22:00");
        app.waitUntil("no pay modes in Mexico", () -> !app.shows("Payment methods"));
        Store.text(app, "Preparation time");
    }

    @Test
    public void mealPrepTimeIsShownAndSaved() {
        Store.signIn(app);
        Store.open(app, "mealTime");
        Store.text(app, "15 min");
        Store.click(app, R.id.merchant_cl_time);
        Store.type(app, "25");
        Store.click(app, "Confirm");
        Store.text(app, "25 min");
        assertEquals(25 * 60, Store.settings(app).avgProduceTime);
    }

    @Test
    public void aShopPhoneIsAddedWithItsCountryCode() {
        Store.signIn(app);
        Store.open(app, "phoneManager");
        Store.text(app, "+52 5598765432");
        addPhone("Brazil", "11987654321");
        Store.waitForToast(app, "Saved");
        Store.text(app, "+55 11987654321");
        assertEquals("+55", Store.settings(app).phones.get(1).getAsJsonObject().get("callingCode").getAsString());
    }

    @Test
    public void aSecondAndAThirdPhoneAreSavedThenTheSecondIsDeletedFromItsRow() {
        Store.signIn(app);
        Store.open(app, "phoneManager");
        Store.text(app, "+52 5598765432");
        android.widget.TextView add = Store.view(app, R.id.merchant_btn_add);
        int enabled = add.getCurrentTextColor();
        addPhone("Mexico", "5511112222");
        Store.text(app, "+52 5511112222");
        addPhone("Mexico", "5533334444");
        Store.text(app, "+52 5533334444");
        android.view.ViewGroup rows = Store.view(app, R.id.merchant_ll_phone_container);
        app.waitUntil("three numbers listed", () -> rows.getChildCount() == 3);
        app.waitUntil("no fourth number offered", () -> !add.isEnabled());
        assertNotEquals("a disabled add looks it", enabled, add.getCurrentTextColor());
        android.view.View row = rows.getChildAt(1);
        assertTrue("a row's Delete beside its number", row.findViewById(R.id.merchant_custom_delete).getTop()
                < row.findViewById(R.id.merchant_tv_phone_number).getBottom());
        Store.tap(app, rows.getChildAt(1).findViewById(R.id.merchant_custom_delete));
        app.waitUntil("the second number deleted", () -> Store.settings(app).phones.size() == 2);
        assertEquals("5533334444", Store.settings(app).phones.get(1).getAsJsonObject().get("phone").getAsString());
        app.waitUntil("its row gone", () -> !app.shows("+52 5511112222") && rows.getChildCount() == 2);
    }

    /** Adds a number from the phone page's add button, once the country list it picks from has come. */
    private void addPhone(String country, String number) {
        Store.click(app, R.id.merchant_btn_add);
        app.waitUntil("the country list", () -> ShopOperationFacade.getCountryList() != null);
        Store.click(app, "Country code");
        Store.click(app, country);
        Store.click(app, "Confirm");
        Store.click(app, "Phone number");
        Store.type(app, number);
        Store.click(app, "Confirm");
        Store.click(app, R.id.merchant_btn_confirm);
    }

    @Test
    public void openingTheShopOutsideItsHoursAsksFirst() {
        Store.settings(app).bizDayTime = new com.google.gson.JsonArray();
        merchant.server.ServerState.Shop shop = app.state().shops.get(Store.SHOP);
        shop.onlineStatus = merchant.server.ServerState.ONLINE_CLOSED;
        Store.signIn(app);
        app.click(R.id.merchant_fl_home_menu);
        app.waitUntil("the sidebar open", () -> ((androidx.drawerlayout.widget.DrawerLayout) app.top()
                .findViewById(R.id.merchant_custom_dl_home_drawer)).isDrawerOpen(android.view.Gravity.START));
        app.click(R.id.merchant_custom_shop_status_switch);
        app.click(R.id.merchant_rl_open);
        Store.text(app, "It is outside your business hours. Open the shop anyway?");
        Store.click(app, "Open");
        app.waitUntil("the shop open", () -> shop.onlineStatus == merchant.server.ServerState.ONLINE_OPEN);
    }
}
