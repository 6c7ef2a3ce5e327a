package com.garmetro.didi.global.merchant.business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.view.View;
import android.widget.CompoundButton;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.rfusion.widget.selector.RFRadio;
import com.didi.unifylogin.view.LoginActivity;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.business.account.shop.ui.ShopSelectDispatcher;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.Paper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each job of the settings page (pad), from the sidebar's route, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SettingsPagesTest extends SettingsScreens {

    @Test
    public void orderAcceptModeTurnsAutomaticAfterConfirm() {
        openSettings("Order settings");
        click(view("merchant_fl_order_confirm_type_auto"));
        click(text("Confirm"));
        assertEquals(0, SettingsFacade.getCheckStatus());
        assertTrue(((RFRadio) view("merchant_custom_order_confirm_type_auto")).isChecked());
    }

    /** The menu's rows are finger-sized, clear of the screen's edge, and the page shown is marked in it. */
    @Test
    public void chatSwitchTurnsImOffForTheShop() {
        openSettings("Chat messages");
        View item = text("Chat messages");
        View row = (View) item.getParent();
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density && item.getLeft() > 0);
        assertTrue(row.isSelected() && row.getBackground() != null && row.getBackground().getCurrent() != null);
        CompoundButton chat = (CompoundButton) view("merchant_custom_im_btn_switch");
        app.waitUntil("chat switch shows the shop's setting", chat::isChecked);
        // showing it wrote nothing: the server has answered a later request (the next row's) by now
        click(text("Voice reminders"));
        app.waitUntil("the next row's request answered", () -> app.state().settings.tts.containsKey("300001"));
        assertNull(app.state().settings.imOpen.get("300001"));
        click(text("Chat messages"));
        click(text("Chat with customers"));
        app.waitUntil("IM off on the server", () -> Integer.valueOf(0).equals(app.state().settings.imOpen.get("300001")));
    }

    @Test
    public void chatSwitchOfTheJavaPageWritesNothingUntilTapped() {
        signIn();
        Apollo.setToggle("B_Android_Kotlin", false, null);
        app.open("/systemSetting");
        click(text("Chat messages"));
        CompoundButton chat = (CompoundButton) view("merchant_custom_im_btn_switch");
        app.waitUntil("chat switch shows the shop's setting", chat::isChecked);
        click(text("Voice reminders"));
        app.waitUntil("the next row's request answered", () -> app.state().settings.tts.containsKey("300001"));
        assertNull(app.state().settings.imOpen.get("300001"));
    }

    @Test
    public void newOrderReminderOnceIsSavedOnServerAndDevice() {
        openSettings("Voice reminders");
        // the merchant picks once the page has the server's config (its loading gone)
        app.waitUntil("server config shown", () -> app.state().settings.tts.containsKey("300001") && !MerchantLoading.isShowing());
        click(view("merchant_fl_radio_container_pad_3"));
        app.waitUntil("new-order prompt once on the server", () -> app.state().settings.tts.get("300001").get("newOrder") == 1);
        app.waitUntil("and on the device", () -> SettingsFacade.getSettingConfig().newOrderPrompt == 1);
    }

    @Test
    public void printerConnectsOverBluetoothAndPrintsATestTicket() throws Exception {
        BluetoothAdapter adapter = app.application().getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName("Kitchen printer");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        shadowOf(adapter).setEnabled(true);
        openSettings("Printer");
        click(view("merchant_custom_settings_printer_switch"));
        click(text("80 mm"));
        assertTrue(SettingsFacade.getSettingConfig().printerEnable);
        assertEquals(80, SettingsFacade.getSettingConfig().printSize);
        click(view("merchant_cl_settings_printer_bt_container"));
        text("Kitchen printer");
        click(text("Connect"));
        app.waitUntil("printer connected", BleManager.getInstance()::isConnectedState);
        click(view("merchant_custom_close"));
        text("Kitchen printer");
        click(text("Test print"));
        Paper paper = Paper.ofConnectedPrinter();
        app.waitUntil("test ticket printed to the cut", () -> paper.printed().endsWith("\u001dV\u0000"));
        assertTrue(paper.printed().contains("1 x Test item"));
    }

    /** Order settings' Connect brings back the printer page seen before, which reads the printer's state afresh. */
    @Test
    public void connectOnOrderSettingsShowsThePrinterPageAfresh() {
        openSettings("Printer");
        click(text("Order settings"));
        shadowOf(app.application().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        click(view("merchant_btn_order_confirm_connect_pad"));
        click(view("merchant_custom_settings_printer_switch"));
        text("Bluetooth is off. Turn it on to connect the printer.");
    }

    @Test
    public void spanishPickedOnTheLanguagePageRestartsTheAppInSpanish() {
        openSettings("Language");
        click(text("Español"));
        click(text("Confirm"));
        app.waitFor(MainActivity.class);
        app.open("/systemSetting");
        text("Configuración de pedidos");
        assertEquals("es-MX", MerchantLocale.getInstance().getCurrentLocaleTag());
    }

    @Test
    public void signingOutEndsTheServerSessionAndShowsSignIn() {
        openSettings("Accounts");
        text("5512340001");
        int sessions = app.state().sessions.size();
        click(text("Sign out"));
        app.waitFor(LoginActivity.class);
        assertEquals(sessions - 1, app.state().sessions.size());
        assertFalse(MerchantLoginService.getInstance().isLoggedIn());
    }

    @Test
    public void changingThePasswordOrDeletingTheAccountSignsOut() {
        openSettings("Accounts");
        click(text("Change password"));
        app.waitFor(LoginActivity.class);
        openSettings("Accounts");
        click(text("Delete account"));
        app.waitFor(LoginActivity.class);
        assertFalse(MerchantLoginService.getInstance().isLoggedIn());
    }

    @Test
    public void aboutOpensTheLegalTermsForTheShopsCountry() {
        openSettings("About");
        click(text("Terms and privacy policy"));
        String url = app.waitForPage(MerchantWebPage.class).getUrl();
        assertTrue(url, url.startsWith("https://legal.example/merchant/terms/index.html?lang=en-US&location_country="));
    }

    @Test
    public void clearingTheCacheEmptiesThePicturesAndShowsTheSize() throws IOException {
        File picture = new File(FileUtils.getBaseDir(app.application(), "Pictures"), "shop.jpg");
        Files.write(picture.toPath(), new byte[2048]);
        openSettings("Clear cache");
        text("2K");
        click(view("merchant_cl_cache"));
        click(text("Confirm"));
        text("0B");
        assertFalse(picture.exists());
    }

    @Test
    public void signingOutBeforeAShopIsPickedStillShowsSignIn() {
        app.signIn("5512340002");
        app.waitForPage(ShopSelectDispatcher.class);
        app.open("/accountManage");
        click(text("Sign out"));
        app.waitFor(LoginActivity.class);
    }
}
