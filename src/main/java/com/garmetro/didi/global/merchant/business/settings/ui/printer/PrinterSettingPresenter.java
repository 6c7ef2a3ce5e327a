/*
 * Drives the printer settings screen. It reads and writes the shared SettingConfig through
 * SettingsFacade, pushes values and connection state into PrinterSettingView, and records a
 * tracking event for most user changes. onCreate fills the copy choices and subscribes to the
 * BleManager and LEDeviceRepo status streams, so later state changes update the view without
 * polling. onResume redraws everything from storage and the current Bluetooth state. Each setter
 * reads the config, changes one field and saves it back.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.sdk.util.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.single.SingleLoopDialog;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.business.settings.entity.ModelEntity;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.PrinterConnectHelper;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.PrinterScanPage;
import com.garmetro.didi.global.merchant.common.printer.LEDeviceRepo;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;

class PrinterSettingPresenter extends DialogPage2<PrinterSettingView> {

    /**
     * Copy counts offered by the picker, "1" to "5"; filled once in onCreate and never changed
     * afterwards.
     */
    private List<String> copyOptions = new ArrayList<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        // The bound is exclusive, so i takes the values 1 to 5 and the list ends with five
        // entries.
        for (int i = 1; i < 6; i++) {
            copyOptions.add(String.valueOf(i));
        }
        observeConnectionState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume shows values changed while this page was paused, for example
        // after returning from the scan page.
        refreshView();
    }

    void openScanPage() {
        // The first function runs in the same environment in which the view shows its pad widgets;
        // there the scan page opens through the dialog controller, and otherwise it is pushed on
        // the navigator.
        ConditionalFuncUtils.selectByEnv(null, arg -> {
            getDialogController().showPage(new PrinterScanPage());
            return null;
        }, arg -> {
            getScopeContext().getNavigator().push(new PrinterScanPage());
            return null;
        });
    }

    /**
     * refreshView reads this back through SettingsFacade.isTicketEnabled, not from
     * autoPrintReceipt directly.
     */
    void setAutoConnect(boolean isAutoConnect) {
        SettingConfig config = getConfig();
        config.autoPrintReceipt = isAutoConnect;
        saveConfig(config);
        MerchantTrackHelper.trackSetPrintAuto(isAutoConnect);
    }

    /**
     * refreshView reads this back through SettingsFacade.isSettingOpen.
     */
    void setPrinterEnabled(boolean isEnabled) {
        SettingConfig config = getConfig();
        config.printerEnable = isEnabled;
        saveConfig(config);
        MerchantTrackHelper.trackSetPrint(isEnabled);
    }

    /**
     * Stores the width exactly as passed: 58 or 80 from the view. Unlike the other setters, it
     * sends no tracking event.
     */
    void setPrinterSize(int printerSize) {
        SettingConfig config = getConfig();
        config.printSize = printerSize;
        saveConfig(config);
    }

    void testPrint() {
        // Sends a print job through MerchantPrinter with the fixed arguments "0" and 2.
        MerchantPrinter.print("0", 2);
    }

    ModelEntity getPrinterModel() {
        return PrinterConnectHelper.getModel();
    }

    /**
     * Builds the copies picker: five looping items with three visible, preselecting the stored
     * count, not closable, with a cancel button and a confirm button.
     */
    SingleLoopDialog createCopiesDialog() {
        SingleLoopDialog loopDialog = new SingleLoopDialog();
        loopDialog.setTitle(getContext().getString(R.string.merchant_print_copies));
        loopDialog.setItems(copyOptions);
        loopDialog.setVisibleCount(3);
        // The stored int is turned into a string so that it can match an entry of copyOptions.
        loopDialog.setInitialSelection(String.valueOf(getCopies()));
        loopDialog.setClosable(false);
        loopDialog.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onCopiesCancel);
        // The lambda captures loopDialog, so confirm reads the selection at the moment it is
        // pressed.
        loopDialog.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), view -> onCopiesConfirm(loopDialog, view));
        return loopDialog;
    }

    private void onCopiesCancel(View view) {
        getDialogController().closeDialog();
    }

    /**
     * The label updates before the value is saved. As long as the selection is one of copyOptions,
     * parseInt receives "1" to "5".
     */
    private void onCopiesConfirm(SingleLoopDialog loopDialog, View view) {
        String selectedValue = loopDialog.getSelectedItem();
        getLogicView().updatePrinterNumber(selectedValue);
        setCopies(Integer.parseInt(selectedValue));
        getDialogController().closeDialog();
    }

    private boolean isPrinterEnabled() {
        return SettingsFacade.isSettingOpen();
    }

    private boolean isAutoConnect() {
        return SettingsFacade.isTicketEnabled();
    }

    private int getCopies() {
        return getConfig().printAmount;
    }

    private int getPrinterSize() {
        return getConfig().printSize;
    }

    private void setCopies(int copies) {
        SettingConfig config = getConfig();
        config.printAmount = copies;
        saveConfig(config);
        MerchantTrackHelper.trackSetPrintPieces(copies);
    }

    private void observeConnectionState() {
        // Both subscriptions are bound to this page's scope context and deliver Integer states to
        // the two handlers below.
        BleManager.getInstance().subscribe(getScopeContext(), this::onBluetoothStateChanged);
        RepoFactory.getRepo(LEDeviceRepo.class).observeStatus(getScopeContext(), this::onLeDeviceStateChanged);
    }

    /**
     * On the connected path, the name shown is that of BleManager's connected device, or "" when
     * it has none.
     */
    private void onBluetoothStateChanged(Integer state) throws Exception {
        // state 3 is treated as connected
        if (state != 3) {
            getLogicView().updatePrinterStateUnConnect();
        } else {
            getLogicView().updatePrinterStateConnected(getConnectedDeviceName());
        }
    }

    /**
     * This stream uses a different connected code from the Bluetooth stream above, yet it shows
     * the same BleManager device name.
     */
    private void onLeDeviceStateChanged(Integer leDeviceRepo) throws Exception {
        // state 1 is treated as connected
        if (leDeviceRepo == 1) {
            getLogicView().updatePrinterStateConnected(getConnectedDeviceName());
        } else {
            getLogicView().updatePrinterStateUnConnect();
        }
    }

    /**
     * Three outcomes. Bluetooth off gives the disabled state. No known name, or a known device
     * that reports itself disconnected, gives unconnected. Anything else gives connected with that
     * name. The device != null test keeps isDeviceConnected from receiving null.
     */
    private void refreshConnectionState() {
        if (!BleManager.getInstance().isEnabled()) {
            getLogicView().updatePrinterStateBluetoothDisable();
        } else {
            String connectedName = getConnectedDeviceName();
            BluetoothDevice device = getConnectedDevice();
            if (StringUtils.isEmpty(connectedName) || (device != null && !BleManager.getInstance().isDeviceConnected(device))) {
                getLogicView().updatePrinterStateUnConnect();
            } else {
                getLogicView().updatePrinterStateConnected(connectedName);
            }
        }
    }

    private void saveConfig(SettingConfig config) {
        SettingsFacade.saveSettingConfig(config);
    }

    private SettingConfig getConfig() {
        return SettingsFacade.getSettingConfig();
    }

    /**
     * Returns "" instead of null when no device is connected, so callers can test the result with
     * StringUtils.isEmpty.
     */
    private String getConnectedDeviceName() {
        BluetoothDevice bluetoothDevice = getConnectedDevice();
        if (bluetoothDevice != null) {
            return bluetoothDevice.getName();
        }
        return "";
    }

    private BluetoothDevice getConnectedDevice() {
        return BleManager.getInstance().getConnectedDevice();
    }

    /**
     * Redraws the screen from storage in a fixed order: switches, copies and size first, then
     * connection state, then the model.
     */
    private void refreshView() {
        getLogicView().updatePrinterEnable(isPrinterEnabled());
        getLogicView().updatePrinterAuto(isAutoConnect());
        getLogicView().updatePrinterNumber(String.valueOf(getCopies()));
        getLogicView().updatePrinterSize(getPrinterSize());
        refreshConnectionState();
        // This call must stay last, because refreshConnectionState has already set the model text
        // and this call overrides it using BleManager.isConnectedState().
        refreshPrinterModel();
    }

    /**
     * isConnectedState decides whether a missing model is shown as a red not-selected prompt or
     * hidden.
     */
    private void refreshPrinterModel() {
        getLogicView().updatePrinterModel(getPrinterModel(), BleManager.getInstance().isConnectedState());
    }
}
