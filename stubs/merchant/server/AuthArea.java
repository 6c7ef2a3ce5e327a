package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Sign-in: /auth/login opens a session for the account (its phone, e-mail or user id) and answers
 * the merchant's user id, phone and e-mail with its contractors and shops; /auth/auth/getContractor
 * lists the signed-in merchant's shops whose name holds a search key; /auth/appConfig gives the app-wide settings, signed in or not.
 */
final class AuthArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.post("/auth/login", this::login);
        routes.post("/auth/appConfig", this::appConfig);
        routes.post("/auth/auth/getContractor", this::searchShops);
    }

    private JsonElement login(Call call) throws ApiException {
        String token = call.param("token");
        if (token == null || token.isEmpty()) {
            throw new ApiException(ApiException.BAD_TOKEN, "please sign in again");
        }
        ServerState.Merchant merchant = account(call.state, call.param("phone"));
        if (merchant == null) {
            merchant = account(call.state, call.param("uid"));
        }
        JsonArray contractors = new JsonArray();
        if (merchant != null) {
            call.state.sessions.put(token, merchant);
            for (ServerState.Contractor contractor : merchant.contractors) {
                contractors.add(contractor(contractor, ""));
            }
        }
        JsonObject data = new JsonObject();
        if (merchant != null) {
            data.addProperty("uid", merchant.uid);
            data.addProperty("phone", merchant.phone);
            data.addProperty("email", merchant.email);
        }
        data.add("contractors", contractors);
        return data;
    }

    private JsonElement appConfig(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("polling", call.state.pollingSeconds);
        return data;
    }

    private JsonElement searchShops(Call call) throws ApiException {
        String key = call.param("shopName");
        key = key == null ? "" : key.toLowerCase(Locale.ROOT);
        JsonArray contractors = new JsonArray();
        for (ServerState.Contractor contractor : call.merchant().contractors) {
            JsonObject json = contractor(contractor, key);
            if (json.getAsJsonArray("shops").size() > 0) {
                contractors.add(json);
            }
        }
        JsonObject data = new JsonObject();
        data.add("contractors", contractors);
        return data;
    }

    /** The merchant whose phone, e-mail or user id the account is. */
    private static ServerState.Merchant account(ServerState state, String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (ServerState.Merchant merchant : state.merchants.values()) {
            if (account.equals(merchant.phone) || account.equalsIgnoreCase(merchant.email) || account.equals(merchant.uid)) {
                return merchant;
            }
        }
        return null;
    }

    /** The contractor with its shops whose name holds the (lower-case) key. */
    private static JsonObject contractor(ServerState.Contractor contractor, String key) {
        JsonObject json = new JsonObject();
        json.addProperty("contractorId", contractor.id);
        json.addProperty("contractorName", contractor.name);
        json.addProperty("logo", "");
        json.addProperty("status", 0);
        json.addProperty("url", "");
        json.addProperty("isAdmin", true);
        JsonArray shops = new JsonArray();
        for (ServerState.Shop shop : contractor.shops) {
            if (shop.name.toLowerCase(Locale.ROOT).contains(key)) {
                shops.add(ShopArea.listItem(shop));
            }
        }
        json.add("shops", shops);
        return json;
    }
}
