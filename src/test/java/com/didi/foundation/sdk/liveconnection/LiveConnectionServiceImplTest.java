/*
 * Drives the connection service against a loopback ServerSocket that plays the server. The test
 * registers one state listener and two message listeners keyed 100 and 101, then starts and
 * connects the service. It reads the first line the client sends as a JSON object and checks the
 * user and token in it. It then answers with three newline-separated lines: state code 0, a
 * key-100 message and state code 130. Finally it polls until both states have reached the state
 * listener.
 */
package com.didi.foundation.sdk.liveconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The long connection as MerchantLiveConnection drives it: the user and token go to the server,
 * its state codes reach the state listeners (130 is the refusal the app rejoins on) and each
 * message reaches the listeners of its key only.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveConnectionServiceImplTest {

    /** The app starts with this test too: its hosts point at the server replacement, as in the app's own tests. */
    @Rule
    public final MerchantApp app = new MerchantApp();

    /**
     * JUnit builds a new test object for each test method, so each test gets its own service, and
     * tearDown stops it even when an assertion has failed.
     */
    private final LiveConnectionServiceImpl service = new LiveConnectionServiceImpl();

    @After
    public void tearDown() {
        service.stop();
    }

    private static MessageListener listener(int key, List<String> got) {
        return new MessageListener() {
            @Override
            public int getPushKey() {
                return key;
            }

            @Override
            public void onReceive(LiveMessage msg) {
                // Records "type:data" with the payload decoded as UTF-8; for the key-100 line
                // below this gives 100:{"orderId":"1"}.
                got.add(msg.getType() + ":" + new String(msg.getData(), StandardCharsets.UTF_8));
            }
        };
    }

    /**
     * Polls up to 200 times with 10 ms sleeps, about two seconds in all, and idles the main looper
     * each round so callbacks posted there run. On timeout it returns quietly and leaves the
     * failure to the assertions.
     */
    private static void await(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 200 && list.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void stateAndMessagesReachTheirListeners() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            List<Integer> states = new ArrayList<>();
            List<String> newOrders = new ArrayList<>();
            List<String> cancelled = new ArrayList<>();
            service.addStateListener((code, sub) -> states.add(code));
            service.addMessageListener(listener(100, newOrders));
            service.addMessageListener(listener(101, cancelled));

            ConnectionParams params = new ConnectionParams();
            // The value set as host comes back as the "user" field of the first line the service
            // sends.
            params.setHost("13800000000");
            params.setToken("token-1");
            params.setTicket("50024");
            // The test relies on the path carrying the server address and the timeout carrying its
            // port, since accept below only returns once the service dials them.
            params.setPath(server.getInetAddress().getHostAddress());
            params.setTimeout(server.getLocalPort());
            service.start(null, params);
            service.connect();

            try (Socket client = server.accept()) {
                JsonObject hello = JsonParser.parseString(new BufferedReader(
                        new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine()).getAsJsonObject();
                assertEquals("13800000000", hello.get("user").getAsString());
                assertEquals("token-1", hello.get("token").getAsString());

                OutputStream out = client.getOutputStream();
                // The data field is a JSON string holding escaped JSON, so after parsing the
                // payload bytes are {"orderId":"1"}.
                out.write(("{\"code\":0}\n{\"key\":100,\"data\":\"{\\\"orderId\\\":\\\"1\\\"}\"}\n{\"code\":130}\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.flush();
                // Waiting inside the socket block keeps the connection open until both state lines
                // have been handled.
                await(states, 2);
            }
            assertEquals(0, (int) states.get(0));
            assertEquals(130, (int) states.get(1));
            assertEquals(1, newOrders.size());
            assertEquals("100:{\"orderId\":\"1\"}", newOrders.get(0));
            // The key-101 listener gets nothing because the only message carries key 100.
            assertTrue(cancelled.isEmpty());
        }
    }
}
