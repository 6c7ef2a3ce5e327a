package com.garmetro.didi.global.merchant.common.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.event.IMEventDispatcher;
import com.didi.beatles.im.module.entity.IMMessage;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * IM system messages as the IM SDK broadcasts them to the main screen: each opens its dialog; the
 * network-confirm answer goes to the server, and a button's URL is routed.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantIMTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    private void receive(String content) {
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(new IMMessage(IMEngine.generateSessionId(259, 369436023368182L), "batch-1", content));
        LocalBroadcastManager.getInstance(app.application()).sendBroadcast(new Intent("receive_new_message_action")
                .putParcelableArrayListExtra(IMEventDispatcher.IM_MESSAGE_EXTRA, messages));
    }

    @Test
    public void networkConfirmAnswerReachesTheServer() {
        Signed.in(app, "5512340001");
        receive("{\"type\":3,\"shopId\":\"300001\",\"title\":\"Holiday hours\",\"content\":\"Open on the holiday?\","
                + "\"payload\":\"holiday-1\",\"sodaButtons\":{\"negativeBtn\":{\"title\":\"Stay closed\"},"
                + "\"positiveBtn\":{\"title\":\"Stay open\"}}}");
        app.waitUntil("the IM dialog", () -> app.shows("Holiday hours"));
        app.click("Stay open");
        app.waitUntil("the answer on the server", () -> app.state().push.confirmations.size() == 1);
        JsonObject answer = app.state().push.confirmations.get(0);
        assertEquals(1, answer.get("actionType").getAsInt());
        assertEquals("holiday-1", answer.get("payload").getAsString());
    }

    @Test
    public void optionalButtonRoutesItsUrl() {
        Signed.in(app, "5512340001");
        receive("{\"type\":4,\"title\":\"New settings\",\"content\":\"Have a look\",\"sodaButtons\":{"
                + "\"negativeBtn\":{\"title\":\"Later\"},\"positiveBtn\":{\"title\":\"Open\",\"url\":\"/systemSetting\"}}}");
        app.waitUntil("the IM dialog", () -> app.shows("New settings"));
        app.click("Open");
        app.waitUntil("the settings page", () -> app.topPage() != null
                && app.topPage().getClass().getName().contains(".business.settings."));
    }
}
