/*
 * Feeds UTF-8 reply bodies through ResponseDeserializer with Shop as the data type, then passes
 * each result to RpcResultHandler. A zero errno yields the unwrapped Shop. A non-zero errno keeps
 * its code and message, and the handler returns null. An empty, null, non-JSON or truncated body
 * becomes a reply with error code 101020001, which the handler also maps to null.
 */
package com.didi.global.merchant.foundation.ability.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garmetro.didi.global.merchant.business.account.common.model.Shop;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** A reply body becomes the call's result, or the error path for a refused or unreadable reply. */
public class ResponseDeserializerTest {
    private final RpcResultHandler handler = new RpcResultHandler();

    private ApiResponse read(String body) {
        return (ApiResponse) new ResponseDeserializer(Shop.class)
                .deserialize(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void envelopeIsUnwrappedToItsData() {
        ApiResponse reply = read("{\"errno\":0,\"errmsg\":\"success\",\"time\":1700000000,"
                + "\"data\":{\"shopId\":\"300001\",\"shopOnlineStatus\":2}}");
        Shop shop = (Shop) handler.handle(reply);
        assertEquals("300001", shop.getShopId());
        // The shopOnlineStatus value of 2 is what getRank reports.
        assertEquals(2, shop.getRank());
    }

    @Test
    public void nonZeroErrnoIsRefused() {
        ApiResponse reply = read("{\"errno\":990003,\"errmsg\":\"please sign in again\",\"time\":1,\"data\":null}");
        assertEquals(990003, reply.getErrorCode());
        assertEquals("please sign in again", reply.getErrorMessage());
        assertNull(handler.handle(reply));
    }

    @Test
    public void nullOrMalformedReplyTakesTheErrorPath() {
        for (String body : new String[]{"", "null", "<html>502</html>", "{\"errno\":0,"}) {
            ApiResponse reply = read(body);
            // The body is the assertion message, so a failure names which of the four inputs
            // broke.
            assertEquals(body, 101020001, reply.getErrorCode());
            assertNull(body, handler.handle(reply));
        }
    }
}
