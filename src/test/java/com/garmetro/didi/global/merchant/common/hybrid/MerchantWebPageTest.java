package com.garmetro.didi.global.merchant.common.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.didi.onehybrid.resource.FusionCacheClient;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Web pages as the main screen opens them: the resources /common/preload lists are cached on
 * Wi-Fi and answer the page; the page's JS bridges answer it and route; tel: links show a dialog; shares go out by SMS or the system's chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantWebPageTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void storePageIsPreloadedAndItsBridgesAnswer() {
        ConnectivityManager manager = (ConnectivityManager) app.application().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Signed.in(app, "5512340001");
        String page = MerchantApp.server().baseUrl() + "/h5/store/";
        app.waitUntil("the store page preloaded", () -> FusionCacheClient.sInstance.isCacheExist(page + "app.js")
                && FusionCacheClient.sInstance.isCacheExist(page + "index.html"));

        app.open(page + "index.html");
        MerchantWebPage web = app.waitForPage(MerchantWebPage.class);
        assertNotNull(web.cached(page + "app.js"));
        // what app.js calls as the page loads
        web.getWebView().invoke("Merchant", "getShopInfo", "{}", "cb1");
        app.waitUntil("the shop info answered", () -> String.valueOf(shadowOf(web.getWebView())
                .getLastEvaluatedJavascript()).contains("Tacos Uno Centro"));

        shadowOf(web.getWebView()).getWebViewClient().shouldOverrideUrlLoading(web.getWebView(), "tel:5598765432");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.merchant_tv_dialog_content)).getText().toString().contains("5598765432"));
        app.settle(); // the dialog comes up as the screen draws its next frame
        app.tap(dialog.findViewById(R.id.merchant_tv_dialog_confirm));

        // shared from the page: by SMS (its own text, to the first recipient), and through the system's chooser
        web.getWebView().invoke(null, "share", "{\"platform\":\"SYSTEM_MESSAGE\",\"title\":\"Tacos\","
                + "\"recipients\":[\"5598765432\"],\"smsMessage\":\"Two tacos today\"}", "cb3");
        Intent sms = shadowOf(app.application()).getNextStartedActivity();
        assertEquals("smsto:5598765432", sms.getDataString());
        assertEquals("Two tacos today", sms.getStringExtra("sms_body"));
        web.getWebView().invoke(null, "showEntrance", "{\"title\":\"Tacos\",\"content\":\"Two today\",\"url\":\"https://tacos.example\"}", "cb4");
        Intent chooser = shadowOf(app.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Tacos,Two today https://tacos.example",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        web.getWebView().invoke(null, "openPageByPath", "{\"path\":\"/systemSetting\"}", "cb2");
        app.waitUntil("the settings page", () -> app.topPage().getClass().getName().contains(".business.settings."));
    }
}
