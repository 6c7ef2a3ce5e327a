/*
 * Pairs and connects a printer with the printer settings connecting automatically, and waits until
 * the device repository holds that printer. It then drops the link silently, finishes the main
 * activity and launches the app again. It passes once the subscribed state list has seen state 3
 * and the manager reports this printer connected. The subscription is taken before the relaunch
 * and cleared after a settle, so only states from the restart count.
 */
package com.garmetro.didi.global.merchant.common.printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The printer the app connected is kept in storage (LEDeviceRepo) and, where the printer settings
 * connect it automatically, connected again when the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterReconnectTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void connectedPrinterIsKeptAndReconnectedWhenTheAppStartsAgain() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        Signed.in(app, "5512340001");
        // the printer set to connect automatically in the printer settings
        SettingConfig config = SettingsFacade.getSettingConfig();
        config.printerEnable = true;
        config.autoPrintReceipt = true;
        SettingsFacade.saveSettingConfig(config);
        // The manager outlives each test's Application in this process, so it is given this one
        // before connecting.
        BleManager.getInstance().init(app.application());
        MerchantPrinter.connect(printer, true);
        // Polls the repository until the device it keeps equals this printer, proof the connection
        // was stored.
        app.waitUntil("the printer kept", () -> printer.equals(RepoFactory.getRepo(LEDeviceRepo.class).getDevice()));

        // the link ends without a word (the app's process ends with it) and the app starts again
        BleManager.getInstance().disconnectWithoutNotice();
        List<Integer> states = new CopyOnWriteArrayList<>();
        // A copy-on-write list, so the polling below can read it while states are still being
        // added.
        BleManager.getInstance().subscribe(null, states::add);
        app.settle();
        // States caused by the drop are cleared after the settle, so a 3 seen later comes from the
        // restart.
        states.clear();
        // Finishing the top activity and settling ends the app's screen before it is launched
        // again.
        app.top().finish();
        app.settle();
        app.launch();
        app.waitFor(MainActivity.class);
        app.waitUntil("the kept printer connected again", () -> states.contains(3)
                && BleManager.getInstance().isDeviceConnected(printer));
    }
}
