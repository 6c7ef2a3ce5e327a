package merchant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's side, for tests and tries: /customer/order/place puts an order to a shop that
 * is open (shopId, items as a JSON array of {name, quantity, price in cents}, customerName,
 * customerPhone, address, remark) and pushes key 100 to the shop.
 */
final class CustomerArea implements Area {
    static final int SHOP_CLOSED = 20001;
    static final int NEW_ORDER_PUSH = 100;

    @Override
    public void register(Routes routes) {
        routes.post("/customer/order/place", this::place);
    }

    private JsonElement place(Call call) throws ApiException {
        ServerState.Shop shop = call.state.shops.get(call.require("shopId"));
        if (shop == null) {
            throw new ApiException(ApiException.BAD_PARAM, "no such shop");
        }
        if (shop.onlineStatus != ServerState.ONLINE_OPEN) {
            throw new ApiException(SHOP_CLOSED, "the shop is not taking orders");
        }
        List<ServerState.Item> items = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(call.require("items")).getAsJsonArray()) {
                JsonObject json = element.getAsJsonObject();
                ServerState.Item item = new ServerState.Item();
                item.name = json.get("name").getAsString();
                item.quantity = json.has("quantity") ? json.get("quantity").getAsInt() : 1;
                item.priceCents = json.get("price").getAsLong();
                items.add(item);
            }
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_PARAM, "items must be a JSON array of {name, quantity, price}");
        }
        if (items.isEmpty()) {
            throw new ApiException(ApiException.BAD_PARAM, "no items");
        }
        ServerState.Order order = call.state.newOrder(shop);
        order.items.addAll(items);
        order.customerName = call.param("customerName");
        order.customerPhone = call.param("customerPhone");
        order.address = call.param("address");
        order.remark = call.param("remark");

        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.id);
        data.addProperty("shopId", shop.id);
        data.addProperty("total", order.totalCents());
        call.state.pushes.push(shop.id, NEW_ORDER_PUSH, data);
        return data;
    }
}
