package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-in: /auth/login opens a session for the account and lists its contractors and shops;
 * /auth/appConfig gives the app-wide settings, signed in or not.
 */
final class AuthArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.post("/auth/login", this::login);
        routes.post("/auth/appConfig", this::appConfig);
    }

    private JsonElement login(Call call) throws ApiException {
        String token = call.param("token");
        if (token == null || token.isEmpty()) {
            throw new ApiException(ApiException.BAD_TOKEN, "please sign in again");
        }
        ServerState.Merchant merchant = call.state.merchantByAccount(call.param("phone"), call.param("uid"));
        JsonArray contractors = new JsonArray();
        if (merchant != null) {
            call.state.sessions.put(token, merchant);
            for (ServerState.Contractor contractor : merchant.contractors) {
                contractors.add(contractor(contractor));
            }
        }
        JsonObject data = new JsonObject();
        data.add("contractors", contractors);
        return data;
    }

    private JsonElement appConfig(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("polling", call.state.pollingSeconds);
        return data;
    }

    private static JsonObject contractor(ServerState.Contractor contractor) {
        JsonObject json = new JsonObject();
        json.addProperty("contractorId", contractor.id);
        json.addProperty("contractorName", contractor.name);
        json.addProperty("logo", "");
        json.addProperty("status", 0);
        json.addProperty("url", "");
        json.addProperty("isAdmin", true);
        JsonArray shops = new JsonArray();
        for (ServerState.Shop shop : contractor.shops) {
            shops.add(ShopArea.listItem(shop));
        }
        json.add("shops", shops);
        return json;
    }
}
