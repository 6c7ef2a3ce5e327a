package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The signed-in merchant's shop: its base information, its online status, and taking orders:
 * open (refused while the open pre-check finds something to fix, or in a city the platform doesn't
 * serve), pause for a while, close.
 */
final class ShopArea implements Area {

    /** Refused with 11037 in a city the platform doesn't serve, with 11040 while the pre-check fails. */
    static final int CITY_NOT_OPEN = 11037;
    static final int OPEN_CHECK_FAILED = 11040;

    @Override
    public void register(Routes routes) {
        routes.post("/shop/query/base", call -> base(call.shop()));
        routes.post("/shop/shopOnlineStatus", call -> onlineStatus(call.shop()));
        routes.post("/shop/open", call -> open(call.shop()));
        routes.post("/shop/close", call -> close(call.shop(), call.intParam("suspendTime", 0)));
        routes.post("/shop/shut", call -> close(call.shop(), 0));
        routes.post("/shop/index/opencheck", call -> openCheck(call.shop()));
        routes.post("/shop/setting/logout", this::logout);
    }

    private static JsonElement open(ServerState.Shop shop) throws ApiException {
        if (!shop.cityOpen) {
            throw new ApiException(CITY_NOT_OPEN, "The platform is not open in this city yet");
        }
        if (!shop.openCheckFailures.isEmpty()) {
            throw new ApiException(OPEN_CHECK_FAILED, "The store is not ready to open");
        }
        shop.onlineStatus = ServerState.ONLINE_OPEN;
        return openClose(shop);
    }

    /** Closes the shop (/shop/shut, or /shop/close without a suspend time), or pauses it for that many seconds. */
    private static JsonElement close(ServerState.Shop shop, int suspendSeconds) {
        if (suspendSeconds > 0) {
            shop.onlineStatus = ServerState.ONLINE_SUSPENDED;
            shop.suspendedUntil = System.currentTimeMillis() / 1000 + suspendSeconds;
        } else {
            shop.onlineStatus = ServerState.ONLINE_CLOSED;
        }
        return openClose(shop);
    }

    private static JsonObject openClose(ServerState.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.id);
        json.addProperty("bizStatus", shop.status());
        json.addProperty("suspendTime", shop.status() == ServerState.ONLINE_SUSPENDED ? shop.suspendedUntil : 0);
        return json;
    }

    private static JsonElement openCheck(ServerState.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("title", shop.openCheckFailures.isEmpty() ? "Ready to open" : "Before you open");
        json.addProperty("bdPhone", shop.managerPhone);
        json.addProperty("isShowNotice", 0);
        // 0: there is something to fix, which the app's open check page lists (it closes itself otherwise)
        json.addProperty("checkResult", shop.openCheckFailures.isEmpty() ? 1 : 0);
        JsonArray items = new JsonArray();
        for (String failure : shop.openCheckFailures) {
            JsonObject item = new JsonObject();
            item.addProperty("text", failure);
            item.addProperty("button", "Fix");
            item.addProperty("type", 0);
            item.addProperty("link", "/storeManage");
            items.add(item);
        }
        json.add("checkList", items);
        json.addProperty("suggestProduceTime", shop.avgProduceTime * 60);
        return json;
    }

    /** Ends the session of the token the call carries. */
    private JsonElement logout(Call call) throws ApiException {
        call.merchant();
        call.state.sessions.remove(call.param("token"));
        return null;
    }

    /** A shop as the sign-in list carries it. */
    static JsonObject listItem(ServerState.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.id);
        json.addProperty("shopName", shop.name);
        json.addProperty("logo", "");
        json.addProperty("status", 0);
        json.addProperty("showBizStatus", 0);
        json.addProperty("licenceExpireDoc", "");
        json.addProperty("url", "");
        json.addProperty("role", 1);
        json.addProperty("cityId", shop.cityId);
        json.addProperty("currency", shop.currency);
        json.addProperty("timezone", shop.timezone);
        json.addProperty("isApiConfirm", false);
        json.addProperty("countryCode", shop.countryCode);
        JsonObject offset = new JsonObject();
        offset.addProperty("timestamp", System.currentTimeMillis() / 1000);
        offset.addProperty("offset", shop.utcOffsetSeconds);
        json.add("timeOffsetInfo", offset);
        json.addProperty("shopOnlineStatus", shop.status());
        return json;
    }

    private static JsonElement base(ServerState.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.id);
        json.addProperty("shopName", shop.name);
        json.addProperty("bizStatus", shop.status());
        json.addProperty("shopStatus", 0);
        json.addProperty("mContractorId", shop.contractorId);
        json.addProperty("docId", "");
        json.addProperty("lat", shop.lat);
        json.addProperty("lng", shop.lng);
        json.addProperty("poi", shop.address);
        json.addProperty("desc", "");
        json.addProperty("brand", shop.name);
        json.addProperty("logoImg", "");
        json.addProperty("address", shop.address);
        json.addProperty("contact", shop.managerPhone);
        json.addProperty("avgProduceTime", shop.avgProduceTime);
        json.addProperty("bdName", shop.managerName);
        json.addProperty("bdPhone", shop.managerPhone);
        json.add("shopPics", new JsonArray());
        return json;
    }

    private static JsonElement onlineStatus(ServerState.Shop shop) {
        int status = shop.status();
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.id);
        json.addProperty("shopOnlineStatus", status);
        json.addProperty("shopOnlineStatusDescForB", status == ServerState.ONLINE_OPEN ? "Open"
                : status == ServerState.ONLINE_SUSPENDED ? "Paused" : "Closed");
        json.addProperty("shopOnlineStatusMsgForB", status == ServerState.ONLINE_OPEN ? "Taking orders" : "Not taking orders");
        json.addProperty("shopBizTimeStr", shop.bizTime);
        json.addProperty("banReason", "");
        json.addProperty("banAdvise", "");
        json.addProperty("url", "");
        return json;
    }
}
