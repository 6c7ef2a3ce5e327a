package com.garmetro.didi.global.merchant.common.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.didi.onehybrid.resource.FusionCacheClient;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.common.gallery.ui.ImagePickerActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Web pages as the main screen opens them: the resources /common/preload lists are cached on
 * Wi-Fi and answer the page; the page's JS bridges answer it and route; tel: links show a dialog; shares go out by SMS or the system's chooser;
 * a page's title bar items and its way back; the photo a page asks for.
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
        assertEquals("application/javascript", web.cached(page + "app.js").getMimeType());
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

    /** The platform's geocoder as a device has it: the city at each of two places. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality(latitude > 20 ? "Guadalajara" : "Mexico City");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void globalBridgeTellsTheShopTheCityAndTheApp() {
        Signed.in(app, "5512340001");
        app.open(MerchantApp.server().baseUrl() + "/h5/store/index.html");
        MerchantWebPage web = app.waitForPage(MerchantWebPage.class);
        LocationManager locations = (LocationManager) app.application().getSystemService(Context.LOCATION_SERVICE);
        double[][] places = {{19.4326, -99.1332}, {20.6597, -103.3496}};
        String[] cities = {"Mexico City", "Guadalajara"};
        for (int i = 0; i < places.length; i++) {
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(places[i][0]);
            here.setLongitude(places[i][1]);
            shadowOf(locations).simulateLocation(here);
            web.getWebView().invoke(null, "getLocation", "{}", "location" + i);
            String city = "\"cityName\":\"" + cities[i] + "\"";
            app.waitUntil(city, () -> String.valueOf(shadowOf(web.getWebView()).getLastEvaluatedJavascript()).contains(city));
            assertTrue(shadowOf(web.getWebView()).getLastEvaluatedJavascript().contains("\"shopId\":300001"));
        }
        web.getWebView().invoke(null, "getAppInfo", "{}", "app");
        app.waitUntil("the app's version", () -> String.valueOf(shadowOf(web.getWebView())
                .getLastEvaluatedJavascript()).contains("\"version\":\"1.2.34\""));
    }

    @Test
    public void helpPageShowsTheItemsItAsksForAndGoBackClosesIt() {
        // the merchant has accepted the current terms: no terms dialog over the page
        app.termsAgreed();
        Signed.in(app, "5512340001");
        String help = MerchantApp.server().baseUrl() + "/help/";
        app.open(help + "faq.html");
        MerchantWebPage web = app.waitForPage(MerchantWebPage.class);
        View titleBar = app.top().findViewById(R.id.merchant_include_title);
        // a text item, then an icon named by a string of the app: each replaces the last, a tap answers the page
        web.getWebView().invoke(null, "showNavigationBarRightItem", "{\"type\":\"1\",\"value\":\"Help\"}", "right1");
        app.waitUntil("the title bar laid out", () -> !titleBar.isLayoutRequested());
        app.click("Help");
        app.waitUntil("Help answered", () -> String.valueOf(shadowOf(web.getWebView()).getLastEvaluatedJavascript()).contains("\"iconName\":\"Help\""));
        web.getWebView().invoke(null, "showNavigationBarRightItem", "{\"type\":\"2\",\"value\":\"merchant_common_icon_assist\"}", "right2");
        app.waitUntil("the title bar laid out", () -> !titleBar.isLayoutRequested());
        assertFalse(app.shows("Help"));
        app.click(app.application().getString(R.string.merchant_common_icon_assist));
        app.waitUntil("the icon answered", () -> String.valueOf(shadowOf(web.getWebView()).getLastEvaluatedJavascript()).contains("\"iconName\":\"merchant_common_icon_assist\""));

        // back within the page's own history first (it followed a link), then out of the page
        shadowOf(web.getWebView()).pushEntryToHistory(help + "faq.html");
        shadowOf(web.getWebView()).pushEntryToHistory(help + "orders.html");
        web.getWebView().invoke(null, "goBack", "{}", "back1");
        app.settle();
        assertEquals(1, shadowOf(web.getWebView()).getGoBackInvocations());
        assertSame(web, app.topPage());
        web.getWebView().invoke(null, "goBack", "{}", "back2");
        app.waitUntil("the help page closed", () -> !(app.topPage() instanceof MerchantWebPage));
    }

    /** A page asking for a text item list without its values clears the items, and the app goes on. */
    @Test
    public void aTextItemListWithoutValuesClearsTheItems() {
        app.termsAgreed();
        Signed.in(app, "5512340001");
        app.open(MerchantApp.server().baseUrl() + "/help/faq.html");
        MerchantWebPage web = app.waitForPage(MerchantWebPage.class);
        web.getWebView().invoke(null, "showNavigationBarRightItem", "{\"type\":\"1\",\"value\":\"Help\"}", "right1");
        app.waitUntil("Help shown", () -> app.shows("Help"));
        web.getWebView().invoke(null, "showNavigationBarRightItem", "{\"type\":\"3\"}", "right3");
        app.waitUntil("the items cleared", () -> !app.shows("Help"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagesPhotoIsTheCompressedOne() throws IOException, JSONException {
        Signed.in(app, "5512340001");
        File photo = Signed.photo(app);
        app.open(MerchantApp.server().baseUrl() + "/h5/store/index.html");
        MerchantWebPage web = app.waitForPage(MerchantWebPage.class);
        // the album straight away, pictures at most 300 wide
        web.getWebView().invoke("Merchant", "addPhotoBridge", "{\"type\":3,\"maxWidth\":300,\"maxHeight\":300}", "photo");
        ImagePickerActivity picker = app.waitFor(ImagePickerActivity.class);
        shadowOf(picker).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.waitUntil("the photo answered", () -> String.valueOf(shadowOf(web.getWebView()).getLastEvaluatedJavascript()).contains("base64,"));
        String answer = shadowOf(web.getWebView()).getLastEvaluatedJavascript();
        String image = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf('}') + 1)).getString("image");
        byte[] bytes = Base64.decode(image.substring(image.indexOf("base64,") + "base64,".length()), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertTrue(sent.getWidth() + "x" + sent.getHeight(), sent.getWidth() <= 300 && sent.getHeight() <= 300);
    }
}
