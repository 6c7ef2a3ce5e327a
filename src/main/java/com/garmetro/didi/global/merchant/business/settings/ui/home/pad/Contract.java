/*
 * Declares the paired view and presenter abstractions for a settings page. The view side reports
 * printer state, update availability, TTS status and loading. The presenter side takes the
 * merchant's setting changes and actions. Each class is typed on the other, so a concrete view and
 * presenter are wired to one another through the page base classes.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.pad;

import androidx.annotation.IntRange;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;

import java.util.Locale;

public interface Contract {

    /**
     * All abstract methods here have package access, so concrete subclasses must live in this
     * package to override them.
     */
    abstract class AbsSettingView extends PageBase<AbsSettingPresenter> {

        abstract void updatePrinterStateConnected(String name);

        abstract void updatePrinterStateBluetoothDisable();

        abstract void updatePrinterStateUnConnect();

        abstract void needUpdateNewVersion(boolean isUpdate, String versionName);

        abstract void setTtsUIStatus(SettingConfig config);

        abstract void showLoading();

        abstract void hideLoading();
    }

    abstract class AbsSettingPresenter extends DialogPage2<AbsSettingView> {

        abstract void setPrinterEnable(boolean enable);

        abstract void seekPrinterDevice();

        abstract void installGuide();

        abstract void changeVolume(int volume);

        abstract void changeCopies(int copies);

        abstract void changeOrderReceivingPattern(int mode);

        abstract void setAutoPrintEnable(boolean enable);

        abstract void printTestReceipt();

        abstract void upgrade();

        abstract void changeLocale(Locale locale);

        abstract SettingConfig getSettingConfig();

        abstract void updateShopTtsConf(String shopID, @IntRange(from = -1) int confNew);

        abstract void onCloseClicked();

        abstract void changeVoicePrompt(boolean enable);
    }
}
