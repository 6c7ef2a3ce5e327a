/*
 * Builds IM system messages as JSON, wraps each in an IM envelope and delivers it on the server
 * replacement's push state, then checks the dialog home shows and what its buttons do. openHome
 * must run first: it confirms the terms and waits until home is in front and one long connection
 * is open. receive then carries the message over that connection. The network-confirm test reads
 * the answer from the server's confirmations list, and the optional-button test waits for the
 * routed page.
 */
package com.garmetro.didi.global.merchant.common.im;

import static org.junit.Assert.assertEquals;

import com.didi.beatles.im.access.IMEngine;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * IM system messages sent on the long connection (key 4096), which the IM SDK takes in through the
 * app's push channel and broadcasts to the main screen: each opens its dialog on home; the
 * network-confirm answer goes to the server, and a button's URL is routed.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantIMTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    /** Signs in and waits for home on the long connection, its terms agreed to (they would cover a dialog shown before them). */
    private void openHome() {
        Signed.in(app, "5512340001");
        app.waitUntil("the terms shown", () -> app.shows("Terms and privacy policy"));
        app.click("Confirm");
        app.waitUntil("home in front", () -> app.topPage() instanceof HomePage);
        // Delivery travels on the long connection, so it must be open before any message is sent.
        app.waitUntil("the app on the long connection", () -> app.state().push.connectedCount() == 1);
    }

    /**
     * Puts the message JSON in the envelope's content, next to a generated session id and a batch
     * id, and delivers it for shop 300001 under key 4096.
     */
    private void receive(String content) {
        JsonObject message = new JsonObject();
        message.addProperty("sid", IMEngine.generateSessionId(259, 369436023368182L));
        message.addProperty("batcheid", "batch-1");
        message.addProperty("content", content);
        synchronized (app.state()) {
            app.state().push.deliver("300001", 4096, message);
        }
    }

    @Test
    public void networkConfirmAnswerReachesTheServer() {
        openHome();
        // Type 3 carries a payload and two buttons; the answer to a button goes back to the
        // server.
        receive("{\"type\":3,\"shopId\":\"300001\",\"title\":\"Holiday hours\",\"content\":\"Open on the holiday?\","
                + "\"payload\":\"holiday-1\",\"sodaButtons\":{\"negativeBtn\":{\"title\":\"Stay closed\"},"
                + "\"positiveBtn\":{\"title\":\"Stay open\"}}}");
        app.waitUntil("the IM dialog", () -> app.shows("Holiday hours"));
        app.click("Stay open");
        // One click sends exactly one answer.
        app.waitUntil("the answer on the server", () -> app.state().push.confirmations.size() == 1);
        JsonObject answer = app.state().push.confirmations.get(0);
        // The positive button answers with actionType 1 and sends back the message's payload
        // unchanged.
        assertEquals(1, answer.get("actionType").getAsInt());
        assertEquals("holiday-1", answer.get("payload").getAsString());
    }

    @Test
    public void optionalButtonRoutesItsUrl() {
        openHome();
        // Type 4: only the positive button carries a URL, and the app routes it like its own
        // paths.
        receive("{\"type\":4,\"title\":\"New settings\",\"content\":\"Have a look\",\"sodaButtons\":{"
                + "\"negativeBtn\":{\"title\":\"Later\"},\"positiveBtn\":{\"title\":\"Open\",\"url\":\"/systemSetting\"}}}");
        app.waitUntil("the IM dialog", () -> app.shows("New settings"));
        app.click("Open");
        // topPage can be null while pages change, so it is checked before its class is read.
        app.waitUntil("the settings page", () -> app.topPage() != null
                && app.topPage().getClass().getName().contains(".business.settings."));
    }
}
