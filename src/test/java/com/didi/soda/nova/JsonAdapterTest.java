/*
 * Reads models through JsonUtils, which finds generated type adapters via TypeAdapterRegistry. It
 * checks parsed fields, defaults for absent fields and a write-then-read round trip. Nested
 * objects, lists of lists and an unknown array field must all be handled without breaking the rest
 * of the object. One test checks that the registry maps a model to an adapter whose class name
 * differs from it. Another installs a logger on NovaJsonParser to catch a field of the wrong type.
 * The logger is static, so tearDown resets it after every test.
 */
package com.didi.soda.nova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.didi.soda.nova.json.parser.NovaJsonParser;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmFailEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The generated adapters, found through the registry, read and write their models. */
public class JsonAdapterTest {
    /**
     * The "unknown" array matches no field and must be skipped, and shopOnlineStatus is the value
     * getRank reports.
     */
    private static final String SHOP = "{\"shopId\":\"300001\",\"shopName\":\"Tacos Uno Centro\",\"status\":0,"
            + "\"cityId\":52090100,\"countryCode\":\"MX\",\"timeOffsetInfo\":{\"timestamp\":1700000000,\"offset\":-21600},"
            + "\"shopOnlineStatus\":1,\"unknown\":[1,2]}";

    @After
    public void tearDown() {
        NovaJsonParser.setLogger(null);
    }

    @Test
    public void shopReadsAndWritesThroughItsAdapter() {
        Shop shop = JsonUtils.fromJson(SHOP, Shop.class);
        assertEquals("300001", shop.getShopId());
        assertEquals("Tacos Uno Centro", shop.getShopName());
        // The shopOnlineStatus of 1 in the JSON shows up through getRank.
        assertEquals(1, shop.getRank());
        assertEquals(52090100L, shop.getCityId());
        assertEquals("MX", shop.getCountryCode());
        assertEquals(-21600, shop.getTimeOffsetInfo().offset);
        // fields absent from the JSON keep the adapter's defaults
        assertEquals("", shop.getAddress());

        // Writing and reading back must keep the rank and the nested timestamp, so the writer must
        // emit the keys the reader expects.
        Shop again = JsonUtils.fromJson(JsonUtils.toJson(shop), Shop.class);
        assertEquals(shop.getShopId(), again.getShopId());
        assertEquals(shop.getRank(), again.getRank());
        assertEquals(shop.getTimeOffsetInfo().timestamp, again.getTimeOffsetInfo().timestamp);
    }

    /** Each adapter matches a key by its hash, then by equals: a refund and a refused confirmation read every key. */
    @Test
    public void refundAndRefusedConfirmationReadEveryKey() {
        OrderRefundEntity refund = JsonUtils.fromJson("{\"applyId\":\"refund900001\",\"applyRefundTs\":1700000000,"
                + "\"refundActionType\":1,\"applyItems\":[{\"name\":\"Taco\"}],\"applyReasonInfo\":{\"reason\":\"Cold food\"},"
                + "\"settlementList\":[[{}]],\"priceList\":[[{}]]}", OrderRefundEntity.class);
        assertEquals("refund900001", refund.applyId);
        assertEquals(1700000000L, refund.applyRefundTs);
        assertEquals(1, refund.refundActionType);
        assertEquals(1, refund.applyItems.size());
        assertEquals("Cold food", refund.applyReasonInfo.reason);
        // [[{}]] is an outer list holding one inner list, so the size is 1.
        assertEquals(1, refund.settlementList.size());
        assertEquals(1, refund.priceList.size());

        OrderConfirmFailEntity refused = JsonUtils.fromJson("{\"orderId\":\"900001\",\"errno\":30001,"
                + "\"errmsg\":\"the order is preparing\",\"type\":1}", OrderConfirmFailEntity.class);
        assertEquals("900001", refused.orderId);
        assertEquals(30001, refused.errno);
        assertEquals("the order is preparing", refused.errmsg);
        assertEquals(1, refused.type);
    }

    @Test
    public void adapterKeepingAnOlderNameIsFiledUnderItsModel() {
        // ShopSignUpListEntity is served by ShopSignUpEntity_TypeAdapter, so the lookup goes by
        // model class, not by adapter name.
        assertTrue(TypeAdapterRegistry.getAdapter(ShopSignUpListEntity.class) instanceof ShopSignUpEntity_TypeAdapter);
    }

    @Test
    public void badFieldIsReportedAndTheRestStillReads() {
        List<String> errors = new ArrayList<>();
        NovaJsonParser.setLogger(errors::add);
        // Only this field changes: it becomes the string "open" where the adapter reads a number.
        Shop shop = JsonUtils.fromJson(SHOP.replace("\"shopOnlineStatus\":1", "\"shopOnlineStatus\":\"open\""), Shop.class);
        // The bad field leaves the rank at -1 while the fields around it still parse, and exactly
        // one error naming Shop.shopOnlineStatus is logged.
        assertEquals(-1, shop.getRank());
        assertEquals("300001", shop.getShopId());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).contains("Shop.shopOnlineStatus"));
    }
}
