/*
 * Sets the server replacement's clock an hour ahead of the device and signs in. It then reads the
 * parameter map the parameters service adds to every request. The timestamp must follow the
 * server's clock, which the app learns from the server's answers. The shop, contractor, city,
 * country and phone must match the test merchant that sign-in chose.
 */
package com.garmetro.didi.global.merchant.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.global.merchant.foundation.ability.net.parameters.ParametersService;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The parameters every request carries once a shop is chosen: the merchant, the shop, its city and
 * country, and the time by the server's clock (taken from its answers) rather than the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void requestsCarryTheShopAndTheServersTime() {
        // the device's clock runs an hour behind the server's
        app.state().clockSkewSeconds = 3600;
        Signed.in(app, "5512340001");
        Map<String, String> params = ParametersService.getInstance().getParameters();
        // The server's time as the app should have it: device seconds plus 3600, so a device at
        // 1000 s expects 4600.
        long serverNow = System.currentTimeMillis() / 1000 + 3600;
        // Two seconds of slack cover the gap between the app's clock reading and this one; the
        // message shows the timestamp that was sent.
        assertTrue(params.get("timestamp"), Math.abs(Long.parseLong(params.get("timestamp")) - serverNow) <= 2);
        assertEquals("300001", params.get("shopId"));
        assertEquals("200001", params.get("contractorId"));
        assertEquals("52090100", params.get("cityId"));
        assertEquals("MX", params.get("countryCode"));
        assertEquals("5512340001", params.get("phone"));
    }
}
