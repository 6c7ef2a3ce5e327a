package com.garmetro.didi.global.merchant.common.printer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.garmetro.didi.global.merchant.business.home.OrderFlows;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.garmetro.didi.global.merchant.testing.Paper;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * A ticket printed as the order's reprint action prints it: a paired printer is connected over
 * Bluetooth, the server's ticket, laid out for the paper the printer settings name, is written to
 * it, and the print (sent without fault) is acknowledged; with no printer connected the merchant
 * is told the print failed.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPrinterTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    private String signInAndPlace() {
        OrderFlows.startAfresh();
        Signed.in(app, "5512340001");
        return JsonParser.parseString(Signed.post("/customer/order/place", "shopId", "300001",
                "items", "[{\"name\":\"Taco\",\"price\":3500}]")).getAsJsonObject()
                .getAsJsonObject("data").get("orderId").getAsString();
    }

    /** The printer switched on in the printer settings, for paper of this width (mm). */
    private static void printerOn(int paper) {
        SettingConfig config = SettingsFacade.getSettingConfig();
        config.printerEnable = true;
        config.printSize = paper;
        SettingsFacade.saveSettingConfig(config);
    }

    @Test
    public void reprintWritesTheTicketAndAcknowledgesIt() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        String orderId = signInAndPlace();
        printerOn(58);
        // the manager outlives each test's app in this process: give it this test's adapter, as the app's start does
        BleManager.getInstance().init(app.application());
        MerchantPrinter.connect(printer, true);
        app.waitUntil("the printer connected", () -> BleManager.getInstance().isDeviceConnected(printer));
        Paper paper = Paper.ofConnectedPrinter();
        MerchantPrinter.print(orderId, 1);
        app.waitUntil("the ticket printed to the cut", () -> paper.printed().endsWith("\u001dV\u0000"));
        app.waitUntil("the print acknowledged", () -> app.state().tickets.printed(orderId).size() == 1);
        app.waitUntil("the print task ended", Paper::printerQueueDone);
        // a 58 mm line holds 32 characters: the price ends the line
        String line = "1 x Taco" + " ".repeat(32 - "1 x Taco".length() - "$35.00".length()) + "$35.00\n";
        assertTrue(paper.printed(), paper.printed().contains(line));
    }

    /** A reprint while the printer is off (switched on in the settings, none connected) says the print failed. */
    @Test
    public void reprintWithThePrinterOffSaysItFailed() {
        String orderId = signInAndPlace();
        printerOn(80);
        // the manager outlives each test's app in this process: a printer an earlier test connected is gone first
        app.waitUntil("no printer connected", () -> !BleManager.getInstance().isConnectedState());
        MerchantPrinter.print(orderId, 1);
        app.waitUntil("the failure told", () -> ShadowToast.showedToast("Printing failed, check the printer"));
    }
}
