package com.garmetro.didi.global.merchant.business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.StrictMode;
import android.widget.EditText;

import com.didi.foundation.sdk.upgrade.UpgradeService;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuidePage;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app-wide jobs of the settings part: upgrade, legal terms, app config, guides, debug panel, shared dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class AppWideSettingsTest extends SettingsScreens {

    @Test
    public void aNewerReleaseOnTheServerIsOfferedAndDownloaded() {
        openSettings("Version");
        click(text("Check"));
        app.waitUntil("up to date", () -> ShadowToast.showedToast("You have the latest version"));
        app.state().settings.releaseVersion = "1.3.0";
        app.state().settings.releasePackage = "a package".getBytes(StandardCharsets.UTF_8);
        click(text("Check"));
        text("New version 1.3.0");
        click(text("Update"));
        app.waitUntil("package downloaded", () -> UpgradeService.getInstance()
                .hasNewVersion(MerchantApp.server().baseUrl() + "/media/merchant-1.3.0.apk"));
        app.waitUntil("dialog closed", () -> find(app.top().getWindow().getDecorView(), "New version 1.3.0") == null);
        // the downloaded package goes to the installer; as on a device for the app's target SDK, a file URI may not leave the app
        click(text("Check"));
        StrictMode.enableDeathOnFileUriExposure();
        try {
            click(text("Update"));
        } finally {
            StrictMode.disableDeathOnFileUriExposure();
        }
        app.waitUntil("dialog closed", () -> find(app.top().getWindow().getDecorView(), "New version 1.3.0") == null);
    }

    @Test
    public void homeAsksForTheNewTermsAndTheServerKeepsTheAcceptance() {
        app.signIn("5512340001");
        text("Terms updated");
        // the dialog names the button it shows
        text("Tap Confirm to continue.");
        click(text("Confirm"));
        String uid = app.state().merchantByAccount("5512340001", null).uid;
        app.waitUntil("terms acknowledged", () -> Integer.valueOf(2).equals(app.state().settings.ackedLegalVersion.get(uid)));
    }

    @Test
    public void theServersPollingIntervalIsKeptForTheOrderList() {
        app.state().pollingSeconds = 45;
        signIn();
        app.waitUntil("interval kept", () -> MerchantStorageManager.getInstance().getLong(0, "storage.common.polling.interval") == 45);
    }

    @Test
    public void theSettingsGuideShowsOnItsFirstOpenAndAgainFromItsButton() {
        app.state().settings.guides.put("sysSettings", Collections.singletonMap("Each row opens one setting.", "https://img.merchant.test/settings.png"));
        signIn();
        app.waitUntil("guides fetched", () -> GuideHelper.INSTANCE.hasGuide("sysSettings"));
        app.open("/systemSetting");
        app.waitForPage(GuidePage.class);
        text("Each row opens one setting.");
        click(view("merchant_iv_close"));
        click(text("Operation guide"));
        app.waitForPage(GuidePage.class);
    }

    @Test
    public void sixQuickTapsOnTheVersionOpenTheDebugPanelAndFiveDoNot() {
        openSettings("Version");
        tap(view("merchant_tv_version"), 5);
        assertNull(find(app.top().getWindow().getDecorView(), "弹框测试页"));
        tap(view("merchant_tv_version"), 1);
        click(text("brand_string"));
        assertEquals("The app is running", ShadowToast.getTextOfLatestToast());
        click(text("TTS"));
        click(text("NEW_ORDER_ARRIVAL"));
    }

    @Test
    public void theDebugPanelIsLeftForAnotherRowAndByItsBack() {
        openSettings("Version");
        tap(view("merchant_tv_version"), 6);
        text("TTS");
        click(text("Language"));
        text("Español");
        assertNull(find(app.top().getWindow().getDecorView(), "TTS"));
        click(text("Version"));
        text("TTS");
        click(view("merchant_custom_sub_back"));
        view("merchant_tv_version");
        assertNull(find(app.top().getWindow().getDecorView(), "TTS"));
    }

    @Test
    public void theSharedDialogsShowAndHandBackWhatIsPicked() {
        openSettings("Version");
        tap(view("merchant_tv_version"), 6);
        click(text("弹框测试页"));
        click(text("多选、单选"));
        click(text("Martes"));
        click(text("Jueves"));
        click(text("Aceptar"));
        assertEquals("Martes\nJueves\n", ShadowToast.getTextOfLatestToast());
        click(text("Concelar"));
        click(text("滚轮式单选弹框"));
        click(text("Aceptar"));
        assertEquals("Viernes", ShadowToast.getTextOfLatestToast());
        click(text("Concelar"));
        click(text("输入弹框"));
        ((EditText) shown("the input", v -> v instanceof EditText)).setText("25");
        click(text("Aceptar"));
        assertEquals("25", ShadowToast.getTextOfLatestToast());
        click(text("开始结束时间弹框"));
        click(text("Next"));
        click(text("Confirm"));
        assertEquals("08002200", ShadowToast.getTextOfLatestToast());
        click(text("确认取消弹框"));
        click(text("Aceptar"));
        assertNull(find(app.top().getWindow().getDecorView(), "放弃本次编辑？"));
    }
}
