/*
 * Builds the pad settings navigation as a list of entries, each pairing a path name, a localized
 * title and the page class to open. Two entries, IM and voice reminder, choose between a Kotlin
 * page and a Java page by reading the same Apollo toggle, once for each entry. Entries are built
 * first and then appended in a separate block, so that block alone fixes the returned order. On
 * creation the loader also starts a system-setting fetch through SettingsFacade.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.pad;

import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.business.settings.ui.about.kt.KAboutPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.account.kt.KAccountPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.cache.kt.KCachePageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.im.IMSettingPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.im.kt.KIMSettingPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.language.kt.KLanguagePageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.PrinterSettingPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.receive.KOrderConfirmPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.tts.TtsSettingPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.tts.kt.KTtsSettingPageDispatcher;
import com.garmetro.didi.global.merchant.business.settings.ui.version.VersionPageDispatcher;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.NavigationModelPad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.NavigationPresenterPad;

import java.util.ArrayList;
import java.util.List;

public class SettingNavigationLoader extends NavigationPresenterPad {

    @Override
    public List<NavigationModelPad> loadData() {
        List<NavigationModelPad> data = new ArrayList<>();

        NavigationModelPad orderConfirmSettingPage = new NavigationModelPad();
        orderConfirmSettingPage.pathName = "orderConfirmType";
        orderConfirmSettingPage.name = getContext().getString(R.string.merchant_order_setting);
        orderConfirmSettingPage.clazz = KOrderConfirmPageDispatcher.PadPage.class;

        NavigationModelPad imSettingPage = new NavigationModelPad();
        // ApolloConfig
        if (Apollo.getToggle("B_Android_Kotlin",true).allow()){
            imSettingPage.pathName = "imSetting_kt";
            imSettingPage.name = getContext().getString(R.string.merchant_im_switch_setting);
            imSettingPage.clazz = KIMSettingPageDispatcher.PadPage.class;
        } else {
            imSettingPage.pathName = "imSetting";
            imSettingPage.name = getContext().getString(R.string.merchant_im_switch_setting);
            imSettingPage.clazz = IMSettingPageDispatcher.PadPage.class;
        }

        NavigationModelPad voiceReminderSettingPage = new NavigationModelPad();
        // ApolloConfig
        if (Apollo.getToggle("B_Android_Kotlin",true).allow()){
            voiceReminderSettingPage.pathName = "voiceReminder_kt";
            voiceReminderSettingPage.name = getContext().getString(R.string.merchant_voice_reminder_setting);
            voiceReminderSettingPage.clazz = KTtsSettingPageDispatcher.PadPage.class;
        } else {
            voiceReminderSettingPage.pathName = "voiceReminder";
            voiceReminderSettingPage.name = getContext().getString(R.string.merchant_voice_reminder_setting);
            voiceReminderSettingPage.clazz = TtsSettingPageDispatcher.PadPage.class;
        }

        NavigationModelPad printerSettingPage = new NavigationModelPad();
        printerSettingPage.pathName = "printer";
        printerSettingPage.name = getContext().getString(R.string.merchant_print_setting);
        printerSettingPage.clazz = PrinterSettingPageDispatcher.PrinterSettingPadPage.class;

        // 选择语言
        NavigationModelPad languageSettingPadPage = new NavigationModelPad();
        languageSettingPadPage.pathName = "language";
        languageSettingPadPage.name = getContext().getString(R.string.merchant_language_setting);
        languageSettingPadPage.clazz = KLanguagePageDispatcher.PadPage.class;

        NavigationModelPad accountManagePage = new NavigationModelPad();
        accountManagePage.pathName = "accountManage";
        accountManagePage.name = getContext().getString(R.string.merchant_navigation_account_manage);
        accountManagePage.clazz = KAccountPageDispatcher.PadPage.class;

        NavigationModelPad aboutPage = new NavigationModelPad();
        aboutPage.pathName = "aboutInfo";
        aboutPage.name = getContext().getString(R.string.merchant_about);
        aboutPage.clazz = KAboutPageDispatcher.PadPage.class;

        NavigationModelPad clearCacheSettingPage = new NavigationModelPad();
        clearCacheSettingPage.pathName = "/cache";
        clearCacheSettingPage.name = getContext().getString(R.string.merchant_setting_clear_cache);
        clearCacheSettingPage.clazz = KCachePageDispatcher.PadPage.class;

        // 升级在最下面
        NavigationModelPad versionSettingPage = new NavigationModelPad();
        versionSettingPage.pathName = "aboutVersion";
        versionSettingPage.name = getContext().getString(R.string.merchant_about_version);
        versionSettingPage.clazz = VersionPageDispatcher.PadPage.class;

        // The add order, not the build order above, sets the list order. The version entry is
        // appended last, matching the note on its construction.
        data.add(orderConfirmSettingPage);
        data.add(imSettingPage);
        data.add(voiceReminderSettingPage);
        data.add(printerSettingPage);
        data.add(languageSettingPadPage);
        data.add(accountManagePage);
        data.add(aboutPage);
        data.add(clearCacheSettingPage);
        data.add(versionSettingPage);
        return data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Starts a system-setting fetch in this page's scope with no callbacks. The casts on the
        // two nulls fix which fetchSystemSetting overload the compiler picks.
        SettingsFacade.fetchSystemSetting(getScopeContext(), (Runnable) null, (FuncUtils.FuncVoid1) null);
    }
}
