/*
 * Pairs the phone settings view with its presenter. The presenter pushes each value into the view
 * through these display methods and starts the fetch through loadData.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.app;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

/**
 * 设置页面合约类 手机端
 */
public interface SettingContractApp {

    /**
     * The methods are package-private, so only classes in this package can implement or call them.
     */
    abstract class View extends PageBase<Presenter> {
        abstract void showReceiverType(String receiverType);

        abstract void showVoiceReminder(boolean isOpen);

        abstract void showPrint(boolean isAutoPrint, boolean isConnected, String deviceName);

        abstract void showLanguage(String language);

        abstract void showAccountNumber(String accountNumber);

        abstract void showVersion(String version);

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showIMStatus(boolean enable);
    }

    /**
     * Parameterised with the View type so that getLogicView in an implementation returns this
     * contract's view.
     */
    abstract class Presenter extends DialogPage2<View> {
        abstract void loadData();
    }
}
