/*
 * Checks out-of-app push from sign-in to the tapped notification. The test signs in and waits
 * until the server has switched push on for shop 300001 and holds one push connection. Only then
 * does it place an order through the server. It reads the posted notification from Robolectric's
 * NotificationManager shadow and inspects the intent inside its PendingIntent without firing it.
 * It then fires that intent and waits for home to come to the top.
 */
package com.garmetro.didi.global.merchant.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garmetro.didi.global.merchant.business.home.OrderFlows;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Out-of-app push: with the shop's push switched on, a new order also comes as a notification whose
 * tap opens the main screen with its payload, which the app routes.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPushTest {

    /**
     * The id the test looks the order notification up by; getNotification returns null until one
     * with this id is posted.
     */
    private static final int NOTIFICATION_ID = 19931205;

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void newOrderNotificationOpensTheMainScreen() throws Exception {
        OrderFlows.startAfresh();
        Signed.in(app, "5512340001");
        // Both conditions are read together under the server's state lock, and the order is placed
        // only once both hold.
        app.waitUntil("push switched on for the shop", () -> app.state().push.outPushShops.contains("300001")
                && app.state().push.connectedCount() == 1);
        Signed.post("/customer/order/place", "shopId", "300001", "items", "[{\"name\":\"Taco\",\"price\":3500}]");
        NotificationManager manager = (NotificationManager) app.application().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polled through waitUntil, which keeps running the main looper and bringing up started
        // activities until the post shows up.
        app.waitUntil("the notification", () -> shadowOf(manager).getNotification(NOTIFICATION_ID) != null);
        Notification notification = shadowOf(manager).getNotification(NOTIFICATION_ID);

        // getSavedIntent reads the intent the PendingIntent wraps without sending it, so its
        // target and extras can be checked first.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getStringExtra("payload").contains("gsodamerchant://router.example/main"));
        // send() queues an activity start, which the settle inside waitForPage brings up as
        // MainActivity before home is looked for.
        notification.contentIntent.send();
        app.waitForPage(HomePage.class);
    }
}
