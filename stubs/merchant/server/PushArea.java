package merchant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Push: joining the long connection (/push/joinpush, or the passport's push ticket), out-of-app
 * pushes for the current shop (/push/switch), the shop status poll (/push/polling) and the answer
 * to an IM dialog (/push/notification/confirm).
 */
final class PushArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.post("/push/joinpush", this::join);
        routes.post("/passport/login/v5/pushTicket", this::pushTicket);
        routes.post("/push/switch", this::switchPush);
        routes.post("/push/polling", this::poll);
        routes.post("/push/notification/confirm", this::confirm);
    }

    private JsonElement join(Call call) throws ApiException {
        call.state.push.joined.add(call.merchant().uid);
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return data;
    }

    /** q = {"appid": ..., "ticket": the sign-in token}. */
    private JsonElement pushTicket(Call call) throws ApiException {
        String ticket;
        try {
            JsonObject q = JsonParser.parseString(call.require("q")).getAsJsonObject();
            ticket = q.get("ticket").getAsString();
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_PARAM, "q must be {appid, ticket}");
        }
        ServerState.Merchant merchant = call.state.sessions.get(ticket);
        if (merchant == null) {
            throw new ApiException(ApiException.BAD_TOKEN, "please sign in again");
        }
        call.state.push.joined.add(merchant.uid);
        return new JsonObject();
    }

    private JsonElement switchPush(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        call.state.push.outPushShops.add(shop.id);
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return data;
    }

    private JsonElement poll(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        data.addProperty("shopOnlineStatus", shop.onlineStatus);
        data.addProperty("suspendTime", "");
        return data;
    }

    private JsonElement confirm(Call call) throws ApiException {
        call.merchant();
        JsonObject answer = new JsonObject();
        answer.addProperty("actionType", call.intParam("actionType", 0));
        answer.addProperty("sodaMsgType", call.intParam("sodaMsgType", 0));
        answer.addProperty("payload", call.param("payload"));
        call.state.push.confirmations.add(answer);
        return new JsonObject();
    }
}
