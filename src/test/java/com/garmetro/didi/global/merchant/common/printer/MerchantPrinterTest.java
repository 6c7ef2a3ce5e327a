package com.garmetro.didi.global.merchant.common.printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A ticket printed as the order's reprint action prints it: a paired printer is connected over
 * Bluetooth, the server's ticket is written to it, and the print (sent without fault) is acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPrinterTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void reprintWritesTheTicketAndAcknowledgesIt() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        Signed.in(app, "5512340001");
        String orderId = JsonParser.parseString(Signed.post("/customer/order/place", "shopId", "300001",
                "items", "[{\"name\":\"Taco\",\"price\":3500}]")).getAsJsonObject()
                .getAsJsonObject("data").get("orderId").getAsString();

        // the printer switched on and picked in the printer settings
        SettingConfig config = SettingsFacade.getSettingConfig();
        config.printerEnable = true;
        SettingsFacade.saveSettingConfig(config);
        // the manager outlives each test's app in this process: give it this test's adapter, as the app's start does
        BleManager.getInstance().init(app.application());
        MerchantPrinter.connect(printer, true);
        app.waitUntil("the printer connected", () -> BleManager.getInstance().isDeviceConnected(printer));
        MerchantPrinter.print(orderId, 1);
        app.waitUntil("the print acknowledged", () -> app.state().tickets.printed(orderId).size() == 1);
    }
}
