/*
 * Drives the phone settings home page. On create it subscribes to IM status updates and starts a
 * remote settings fetch. It then fills the view from a local settings snapshot, the printer
 * connection, the locale and the login service. Loading shows a spinner that is hidden on success
 * or failure, and then the page guide is shown. Subscriptions held in disposables end in
 * onDestroy. The Bluetooth subscription is tied to the page scope.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.app;

import android.bluetooth.BluetoothAdapter;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.business.settings.entity.IntFlag;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

/**
 * Presenter。
 */
public class SettingPresenterApp extends SettingContractApp.Presenter {
    private Logger logger = Logger.getLogger("SettingPresenterAppTAG");

    /**
     * Collects subscriptions that must end with the page; onDestroy disposes all of them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A local snapshot read once in onCreate; later changes are not reflected on this page.
     */
    private SettingConfig settingConfig;

    @Override
    protected void onCreate() {
        super.onCreate();

        // Each IntFlag emission updates the IM row, so the page follows the setting while it is
        // alive.
        disposables.addAll(SettingsFacade.observeSystemSetting().subscribe(imFlag -> onImStatusChanged(imFlag)));

        // 同步配置表
        loadData();

        // Read right after the fetch is started. The receiver and voice rows come from this
        // snapshot, and onLoadSucceeded does not refresh them.
        settingConfig = SettingsFacade.getSettingConfig();

        // 接单
        String receiver = null;
        // A check status of 2 always shows the API text. Otherwise a receiverOrderType of 0 shows
        // automatic and any other value shows manual; for example, status 1 with type 1 gives the
        // manual string.
        if (SettingsFacade.getCheckStatus() == 2) {
            receiver = getContext().getString(R.string.merchant_api_order);
        } else {
            if (settingConfig.receiverOrderType == 0) {
                receiver = getContext().getString(R.string.merchant_auto_order);
            } else {
                receiver = getContext().getString(R.string.merchant_manual_order);
            }
        }
        getLogicView().showReceiverType(receiver);

        // 语音提醒
        boolean voice = settingConfig.voicePrompt;
        // The view turns this boolean into the enabled or disabled text and its colour.
        getLogicView().showVoiceReminder(voice);

        // 打印机状态
        if (BluetoothAdapter.getDefaultAdapter() == null || BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // Reached when the device has no adapter or the adapter is on. isAutoPrint is true,
            // and the connected device decides between "not connected" and "connected" with its
            // name.
            if (BleManager.getInstance().getConnectedDevice() == null) {
                getLogicView().showPrint(true, false, null);
            } else {
                getLogicView().showPrint(true, true, BleManager.getInstance().getConnectedDevice().getName());
            }

            // Only subscribed in this branch, so if the adapter is off at creation, later
            // connection changes do not update the row.
            BleManager.getInstance().subscribe(getScopeContext(), connectState -> onBluetoothStateChanged(connectState));
        } else {
            // The adapter exists but is disabled; passing false makes the view show the
            // printer-not-enabled text.
            getLogicView().showPrint(false, false, null);
        }

        // 语言信息及显示
        Locale current = MerchantLocale.getInstance().getCurrentLocale();
        // The language name is written in its own locale, and its first letter is then
        // capitalised; for example, Spanish gives "español", which becomes "Español".
        StringBuilder language = new StringBuilder(current.getDisplayLanguage(current));
        language.setCharAt(0, Character.toUpperCase(language.charAt(0)));
        getLogicView().showLanguage(language.toString());

        // 账号信息及显示
        String accountNumber = MerchantLoginService.getInstance().getAccessKey();
        // The login service's access key is shown as the account number; the view turns null or
        // empty into blank text.
        getLogicView().showAccountNumber(accountNumber);

        // 版本信息及显示
        getLogicView().showVersion("1.2.34");
    }

    /**
     * An adapter turned off always shows "not connected". Otherwise state 3 shows the connected
     * device's name, and every other state shows "not connected".
     */
    private void onBluetoothStateChanged(Integer connectState) throws Exception {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            getLogicView().showPrint(true, false, null);
            return;
        }
        switch (connectState) {
            case 3: // 已连接
                getLogicView().showPrint(true, true, BleManager.getInstance().getConnectedDevice().getName());
                break;
            default:
                getLogicView().showPrint(true, false, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the IM status subscription so that it cannot call into the view after the page is
        // destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    void loadData() {
        // The spinner is shown before the fetch starts. Both callbacks go through finishLoading,
        // so it is hidden on success and on failure.
        getLogicView().showLoading();
        SettingsFacade.fetchSystemSetting(getScopeContext(), () -> onLoadSucceeded(), errorMsg -> onLoadFailed(errorMsg));
    }

    private void onLoadSucceeded() {
        // Callbacks can arrive after the page is gone; returning early avoids touching a view that
        // no longer exists.
        if (isDestroyed()) {
            return;
        }
        finishLoading();
    }

    /**
     * The error message is not used; a failure ends loading the same way as a success.
     */
    private void onLoadFailed(String err) {
        if (isDestroyed()) {
            return;
        }

        finishLoading();
    }

    private void finishLoading() {
        getLogicView().hideLoading();
        // The guide is shown only after loading ends, whatever the outcome, so it does not appear
        // under the spinner.
        GuideHelper.INSTANCE.showGuide("sysSettings", false);
    }

    private void onImStatusChanged(IntFlag imFlag) {
        // Only the flag's isOn state reaches the view.
        getLogicView().showIMStatus(imFlag.isOn());
    }
}
