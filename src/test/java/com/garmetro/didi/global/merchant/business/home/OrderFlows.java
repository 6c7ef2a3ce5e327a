package com.garmetro.didi.global.merchant.business.home;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Test steps of the order jobs: a signed-in merchant with its shop, and orders from the customer's side. */
final class OrderFlows {
    static final String TOKEN = "order-test-token";

    private OrderFlows() {
    }

    /** Signs merchant 100001 in with shop 300001, stored as the app stores them after sign-in and shop choice. */
    static void signIn(MerchantApp app) {
        org.robolectric.Shadows.shadowOf(app.application()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        app.state().sessions.put(TOKEN, app.state().merchants.get("100001"));
        Shop shop = new Shop();
        shop.shopId = "300001";
        shop.shopName = "Tacos Uno Centro";
        shop.rank = 1;
        Contractor contractor = new Contractor();
        contractor.id = "200001";
        contractor.name = "Tacos Uno";
        contractor.shops = Collections.singletonList(shop);
        Merchant merchant = new Merchant();
        merchant.token = TOKEN;
        merchant.userId = "100001";
        merchant.phone = "5512340001";
        merchant.contractors = Collections.singletonList(contractor);
        // The order data is kept per process; start it afresh for this test's app, as a sign-out does.
        com.garmetro.didi.global.merchant.business.order.domain.OrderDomain.refreshOrders();
        com.garmetro.didi.global.merchant.business.order.domain.OrderDomain.resetOrders();
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        repo.setValue(merchant);
        repo.switchShop(contractor, shop);
    }

    /** A customer orders two tacos from the shop; returns the order id. */
    static String place(MerchantApp app, String shopId) throws Exception {
        String reply = post(app, "/customer/order/place", "shopId=" + shopId
                + "&items=" + URLEncoder.encode("[{\"name\":\"Taco\",\"quantity\":2,\"price\":4500}]", "UTF-8")
                + "&customerName=Ana&customerPhone=5598765432&address=Calle+1&payType=cash");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("orderId").getAsString();
    }

    static String post(MerchantApp app, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(MerchantApp.server().baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }
}
