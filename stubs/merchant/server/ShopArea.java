package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The signed-in merchant's shop: its base information and its online status. */
final class ShopArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.post("/shop/query/base", call -> base(call.shop()));
        routes.post("/shop/shopOnlineStatus", call -> onlineStatus(call.shop()));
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
        json.addProperty("shopOnlineStatus", shop.onlineStatus);
        return json;
    }

    private static JsonElement base(ServerState.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.id);
        json.addProperty("shopName", shop.name);
        json.addProperty("bizStatus", shop.onlineStatus);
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
        boolean open = shop.onlineStatus == ServerState.ONLINE_OPEN;
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.id);
        json.addProperty("shopOnlineStatus", shop.onlineStatus);
        json.addProperty("shopOnlineStatusDescForB", open ? "Open" : "Closed");
        json.addProperty("shopOnlineStatusMsgForB", open ? "Taking orders" : "Not taking orders");
        json.addProperty("shopBizTimeStr", shop.bizTime);
        json.addProperty("banReason", "");
        json.addProperty("banAdvise", "");
        json.addProperty("url", "");
        return json;
    }
}
