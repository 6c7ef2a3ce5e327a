package merchant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's side, for tests and tries: /customer/order/place puts an order to a shop that
 * is open (shopId, items as a JSON array of {name, quantity, price in cents}, customerName,
 * customerPhone, address, remark, payType cash or card, deliveryType 1 delivery or 2 pickup) and
 * pushes key 100 to the shop. /customer/order/cancel (orderId, reason) cancels an order the shop
 * has not accepted yet (push 101) or asks the shop to cancel one it has (push 110);
 * /customer/order/refund (orderId, reason) asks for a refund of a completed order (push 111).
 */
final class CustomerArea implements Area {
    static final int SHOP_CLOSED = 20001;
    static final int NEW_ORDER_PUSH = 100;
    static final int ORDER_CANCELLED_PUSH = 101;
    static final int CANCEL_REQUEST_PUSH = 110;
    static final int REFUND_REQUEST_PUSH = 111;

    @Override
    public void register(Routes routes) {
        routes.post("/customer/order/place", this::place);
        routes.post("/customer/order/cancel", call -> request(call, false));
        routes.post("/customer/order/refund", call -> request(call, true));
    }

    private JsonElement request(Call call, boolean refund) throws ApiException {
        ServerState.Order order = call.state.orders.get(call.require("orderId"));
        if (order == null) {
            throw new ApiException(ApiException.BAD_PARAM, "no such order");
        }
        String reason = call.require("reason");
        int push;
        if (refund ? order.status != OrderArea.COMPLETED
                : order.status < OrderArea.NEW || order.status > OrderArea.READY || order.apply != null) {
            throw new ApiException(OrderArea.WRONG_STATE, "the order cannot take this request now");
        }
        if (!refund && order.status == OrderArea.NEW) {
            order.status = OrderArea.CANCELLED;
            order.cancelReason = reason;
            order.finishTime = System.currentTimeMillis() / 1000;
            order.unacknowledged = true;
            push = ORDER_CANCELLED_PUSH;
        } else {
            order.apply = new ServerState.Apply();
            order.apply.id = (refund ? "refund" : "cancel") + order.id;
            order.apply.refund = refund;
            order.apply.reason = reason;
            push = refund ? REFUND_REQUEST_PUSH : CANCEL_REQUEST_PUSH;
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.id);
        data.addProperty("orderStatus", order.status);
        data.addProperty("applyId", order.apply == null ? "" : order.apply.id);
        data.addProperty("shopId", order.shopId);
        JsonObject payload = data.deepCopy();
        if (push == ORDER_CANCELLED_PUSH) {
            // who cancelled, as the app's cancel listener reads it: 1 the system, 2 the customer
            payload.addProperty("type", "2");
        }
        call.state.pushes.push(order.shopId, push, payload);
        return data;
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
        order.cash = "cash".equals(call.param("payType"));
        order.deliveryType = call.intParam("deliveryType", 1) == 2 ? 2 : 1;

        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.id);
        data.addProperty("shopId", shop.id);
        data.addProperty("total", order.totalCents());
        call.state.pushes.push(shop.id, NEW_ORDER_PUSH, data);
        return data;
    }
}
