package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The shop's orders: the new and ongoing lists of the workbench, an order's detail, every action
 * on it (acknowledge, accept, meal ready, complete, delay, cash received, cancel, full refund, the
 * answer to a customer's cancel or refund request), the history with its search, the privacy
 * number for a call, and the dishes a cancel marks sold out. An order placed through CustomerArea
 * moves new -> accepted -> ready -> completed, or to cancelled or refunded.
 */
final class OrderArea implements Area {
    /** An order's status, the orderStatus the app reads (4: completed). */
    static final int NEW = 1;
    static final int ACCEPTED = 2;
    static final int READY = 3;
    static final int COMPLETED = 4;
    static final int CANCELLED = 5;
    static final int REFUNDED = 6;

    /** Action codes the app's OrderActionHandler dispatches on. */
    static final int ACK = 1;
    static final int MEAL_READY = 2;
    static final int CUSTOMER_REQUEST = 4;
    static final int AFTER_SALE = 5;
    static final int CANCEL = 101;
    static final int FULL_REFUND = 102;
    static final int ACCEPT = 200;
    static final int DELAY = 205;
    static final int CASH_RECEIVED = 206;
    static final int COMPLETE = 300;
    static final int PRINT = 400;
    static final int HELP = 500;

    /** Refused: the order is not in a state that allows the action. */
    static final int WRONG_STATE = 30001;
    static final int SOLD_OUT_REASON = 410001;
    static final int CONTACT_CUSTOMER_REASON = 410005;
    /** Cancelled as the shop is closed, or closed by an accident: the cancel takes the shop offline. */
    static final int CLOSED_REASON = 410002;
    static final int ACCIDENT_REASON = 410004;
    static final int AGREE = 1;
    static final int PAGE_SIZE = 20;
    /** The app's privacy-number fields are AES data under this key (its AesCipherUtils). */
    private static final byte[] PHONE_KEY = "REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(StandardCharsets.UTF_8);

    private static final String[] STATUS_TEXT = {"", "New", "Preparing", "Ready", "Completed", "Cancelled", "Refunded"};

    @Override
    public void register(Routes routes) {
        routes.post("/bench/order/newOrders", this::newOrders);
        routes.post("/bench/order/dailyOrders", this::dailyOrders);
        routes.post("/bench/order/history", this::history);
        routes.post("/bench/order/search", this::search);
        routes.post("/order/detail", this::detail);
        routes.post("/order/setAckEvent", this::ack);
        routes.post("/order/confirm", this::confirm);
        routes.post("/order/prepared", call -> move(call, READY, ACCEPTED));
        // The app declares this path without its leading slash; the client puts one in front.
        routes.post("/order/complate", call -> move(call, COMPLETED, READY, ACCEPTED));
        routes.post("/order/delayTime", this::delayTimes);
        routes.post("/order/delayMeal", this::delayMeal);
        routes.post("/order/payConfirm", this::payConfirm);
        routes.post("/order/cancelReasonListV2", this::cancelReasons);
        routes.post("/order/cancelV2", this::cancel);
        routes.post("/order/refund/refundReasonList", this::refundReasons);
        routes.post("/order/fullrefundV2", this::fullRefund);
        routes.post("/order/applyInfo", this::applyInfo);
        routes.post("/order/applyCancel", call -> answerApply(call, false));
        routes.post("/order/applyRefund", call -> answerApply(call, true));
        routes.post("/virtualtel/preCall", this::preCall);
        routes.post("/item/item/getSoldOutItemList", this::soldOutItems);
    }

    // ---------------------------------------------------------------- lists

    private JsonElement newOrders(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        JsonArray highlight = new JsonArray();
        JsonArray fresh = new JsonArray();
        for (ServerState.Order order : orders(call.state, shop)) {
            if (order.status == NEW) {
                (order.apply != null ? highlight : fresh).add(listItem(order));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", highlight.size() + fresh.size());
        data.add("highlight", highlight);
        data.add("newOrders", fresh);
        // How many times the new-order prompt plays: the shop's voice settings (SettingArea).
        data.addProperty("ttsNumber", call.state.settings.tts(shop.id).get("newOrder"));
        return data;
    }

    private JsonElement dailyOrders(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        JsonArray highlight = new JsonArray();
        JsonArray serving = new JsonArray();
        for (ServerState.Order order : orders(call.state, shop)) {
            if (needsAttention(order)) {
                highlight.add(listItem(order));
            } else if (order.status == ACCEPTED || order.status == READY) {
                serving.add(listItem(order));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", highlight.size() + serving.size());
        data.add("highlight", highlight);
        data.add("serving", serving);
        return data;
    }

    /** Orders of the day the shop must look at: a customer's request, or a cancel it has not seen. */
    private static boolean needsAttention(ServerState.Order order) {
        return (order.apply != null && order.status != NEW) || order.unacknowledged;
    }

    private JsonElement history(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        long start = parseLong(call.param("startTime"));
        long end = parseLong(call.param("endTime"));
        int type = call.intParam("type", 0);
        int afterSale = call.intParam("afterSaleType", 0);
        List<ServerState.Order> found = new ArrayList<>();
        for (ServerState.Order order : orders(call.state, shop)) {
            if ((start > 0 && order.createTime < start) || (end > 0 && order.createTime >= end)) {
                continue;
            }
            if ((type == 1 && order.status != COMPLETED)
                    || (type == 2 && order.status != CANCELLED && order.status != REFUNDED)) {
                continue;
            }
            if (afterSale == 1 && order.status != REFUNDED && (order.apply == null || !order.apply.refund)) {
                continue;
            }
            found.add(0, order);
        }
        int pageSize = Math.max(1, call.intParam("pageSize", PAGE_SIZE));
        JsonObject data = new JsonObject();
        data.add("orderList", page(found, call.intParam("page", 1), pageSize));
        data.addProperty("totalPage", (found.size() + pageSize - 1) / pageSize);
        data.add("gatedLaunch", gatedLaunch());
        return data;
    }

    private JsonElement search(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        String query = call.require("query").trim().toLowerCase(Locale.ROOT);
        List<ServerState.Order> found = new ArrayList<>();
        for (ServerState.Order order : orders(call.state, shop)) {
            if (order.id.contains(query) || ("#" + order.index).equals(query) || String.valueOf(order.index).equals(query)
                    || (order.customerPhone != null && order.customerPhone.contains(query))
                    || (order.customerName != null && order.customerName.toLowerCase(Locale.ROOT).contains(query))) {
                found.add(0, order);
            }
        }
        JsonObject data = new JsonObject();
        data.add("searchResult", page(found, call.intParam("page", 1), Math.max(1, call.intParam("pageSize", PAGE_SIZE))));
        data.add("gatedLaunch", gatedLaunch());
        return data;
    }

    private static JsonArray page(List<ServerState.Order> found, int page, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < found.size() && list.size() < pageSize; i++) {
            list.add(historyItem(found.get(i)));
        }
        return list;
    }

    // ---------------------------------------------------------------- detail

    private JsonElement detail(Call call) throws ApiException {
        ServerState.Order order = order(call);
        ServerState.Shop shop = call.state.shops.get(order.shopId);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.id);
        data.addProperty("orderIndex", order.index);
        data.addProperty("orderStatus", order.status);
        data.addProperty("displayStatus", order.status);
        data.addProperty("completeStatus", order.status == COMPLETED ? 1 : 0);
        data.addProperty("deliveryType", order.deliveryType);
        data.addProperty("deliveryTypeText", deliveryText(order));
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("phone", shop.managerPhone);
        shopInfo.addProperty("callingCode", "+52");
        shopInfo.addProperty("countryId", 52);
        data.add("shopInfo", shopInfo);
        data.addProperty("displayNum", "#" + order.index);
        data.add("receiverInfo", customer(order));
        if (order.customerPhone != null) {
            data.add("im", im(order, call.merchant()));
        }
        if (order.deliveryType == 1 && order.status >= ACCEPTED && order.status <= COMPLETED) {
            data.add("riderInfo", rider(order));
        }
        data.addProperty("remark", order.remark == null ? "" : order.remark);
        data.add("items", dishes(order));
        data.add("subTotal", fee("Subtotal", order.totalCents(), countItems(order)));
        data.add("payTag", payTag(order));
        data.add("paymentAmount", fee("Customer paid", order.totalCents(), 0));
        data.add("total", fee("Total", order.totalCents(), 0));
        data.add("expectedTotal", fee("Expected income", income(order), 0));
        JsonArray incomeItems = new JsonArray();
        incomeItems.add(fee("Subtotal", order.totalCents(), 0));
        incomeItems.add(fee("Commission", income(order) - order.totalCents(), 0));
        data.add("incomeItem", incomeItems);
        data.add("deliveryInfo", delivery(order));
        if (order.status == CANCELLED) {
            JsonObject cancel = new JsonObject();
            cancel.addProperty("title", "Order cancelled");
            cancel.addProperty("initiator", order.unacknowledged || order.apply != null ? "Customer" : "Shop");
            cancel.addProperty("responsible", "");
            cancel.addProperty("reason", order.cancelReason == null ? "" : order.cancelReason);
            cancel.add("settlementList", new JsonArray());
            data.add("cancelDetail", cancel);
        }
        if (order.status == REFUNDED || (order.apply != null && order.apply.refund)) {
            JsonArray refunds = new JsonArray();
            refunds.add(refundDetail(order));
            data.add("refundDetailList", refunds);
        }
        if (order.apply != null) {
            data.add("applyItems", dishes(order));
            data.addProperty("applyId", order.apply.id);
            data.add("applyReasonInfo", applyReason(order.apply.reason));
            data.add("expectedRefundTotal", fee("Refund", order.totalCents(), 0));
        }
        data.add("orderFlow", flow(order));
        data.add("actions", actions(order));
        data.add("propertyTagList", propertyTags(order));
        data.add("statusList", statusList(order));
        data.add("exceptionTagList", exceptionTags(order));
        JsonArray priceGroup = new JsonArray();
        JsonObject subtotal = new JsonObject();
        subtotal.addProperty("title", "Subtotal");
        subtotal.addProperty("displayText", money(order.totalCents()));
        subtotal.addProperty("isHaveSubsidy", 0);
        priceGroup.add(subtotal);
        JsonArray priceList = new JsonArray();
        priceList.add(priceGroup);
        data.add("priceList", priceList);
        JsonArray settleGroup = new JsonArray();
        settleGroup.add(settle("Customer paid", order.totalCents(), order));
        settleGroup.add(settle("Commission", income(order) - order.totalCents(), order));
        JsonArray settlementList = new JsonArray();
        settlementList.add(settleGroup);
        data.add("settlementList", settlementList);
        JsonArray expected = new JsonArray();
        expected.add(settle("Expected income", income(order), order));
        data.add("expectedIncome", expected);
        data.addProperty("bottomTipNoticeText", order.cash && !order.cashConfirmed ? "Collect " + money(order.totalCents()) + " in cash" : "");
        data.add("gatedLaunch", gatedLaunch());
        return data;
    }

    // ---------------------------------------------------------------- actions

    private JsonElement ack(Call call) throws ApiException {
        ServerState.Order order = order(call);
        order.unacknowledged = false;
        PrintArea.ack(call.state, order, call.intParam("ackId", 0), call.intParam("ackEventStatus", 1));
        return JsonNull.INSTANCE;
    }

    private JsonElement confirm(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement id : JsonParser.parseString(call.require("orderIds")).getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_PARAM, "orderIds must be a JSON array");
        }
        JsonArray confirmed = new JsonArray();
        JsonArray failed = new JsonArray();
        for (String id : ids) {
            ServerState.Order order = call.state.orders.get(id);
            String problem = order == null || !order.shopId.equals(shop.id) ? "no such order"
                    : order.status != NEW ? "the order is " + STATUS_TEXT[order.status].toLowerCase(Locale.ROOT) : null;
            if (problem == null) {
                order.status = ACCEPTED;
                order.acceptTime = now();
                confirmed.add(id);
            } else {
                JsonObject fail = new JsonObject();
                fail.addProperty("orderId", id);
                fail.addProperty("errno", order == null ? ApiException.BAD_PARAM : WRONG_STATE);
                fail.addProperty("errmsg", problem);
                fail.addProperty("type", 1);
                failed.add(fail);
            }
        }
        JsonObject data = new JsonObject();
        data.add("confirmedIds", confirmed);
        data.add("failIds", failed);
        return data;
    }

    /** Moves the order to the given status from one of the allowed ones. */
    private JsonElement move(Call call, int to, int... from) throws ApiException {
        ServerState.Order order = order(call);
        requireStatus(order, from);
        order.status = to;
        if (to == READY) {
            order.readyTime = now();
        } else {
            order.finishTime = now();
        }
        return JsonNull.INSTANCE;
    }

    /** The delays on offer, in seconds as the app reads them; past maxTime (cooking plus 20 minutes) it asks twice. */
    private JsonElement delayTimes(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        JsonArray times = new JsonArray();
        for (int minutes : new int[]{5, 10, 15, 20}) {
            JsonObject item = new JsonObject();
            item.addProperty("delayTime", minutes * 60);
            item.addProperty("text", minutes + " min");
            times.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("times", times);
        data.addProperty("avgProduceTime", shop.avgProduceTime * 60);
        data.addProperty("maxTime", (shop.avgProduceTime + 20) * 60);
        return data;
    }

    private JsonElement delayMeal(Call call) throws ApiException {
        ServerState.Order order = order(call);
        requireStatus(order, ACCEPTED);
        int minutes = call.intParam("delayTime", 0) / 60;
        if (minutes <= 0 || order.delayMinutes + minutes > 20) {
            throw new ApiException(ApiException.BAD_PARAM, "the meal can be delayed by 20 minutes at most");
        }
        order.delayMinutes += minutes;
        return JsonNull.INSTANCE;
    }

    private JsonElement payConfirm(Call call) throws ApiException {
        ServerState.Order order = order(call);
        if (!order.cash || order.cashConfirmed) {
            throw new ApiException(WRONG_STATE, "there is no cash to confirm on this order");
        }
        order.cashConfirmed = true;
        return JsonNull.INSTANCE;
    }

    private JsonElement cancelReasons(Call call) throws ApiException {
        call.shop();
        JsonArray list = new JsonArray();
        list.add(reason("reasonId", SOLD_OUT_REASON, "Some dishes are sold out", "Choose the dishes to mark sold out"));
        list.add(reason("reasonId", CLOSED_REASON, "The shop is closed", "The shop goes offline"));
        list.add(reason("reasonId", 410003, "The shop is too busy", "Customers who wait too long may complain"));
        list.add(reason("reasonId", ACCIDENT_REASON, "The shop closed because of an accident", "The shop goes offline"));
        list.add(reason("reasonId", CONTACT_CUSTOMER_REASON, "The customer asked to cancel", "Contact the customer first"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("remark", "Cancelling often lowers the shop's ranking");
        data.addProperty("cancelRemark", "");
        return data;
    }

    private JsonElement cancel(Call call) throws ApiException {
        ServerState.Order order = order(call);
        requireStatus(order, NEW, ACCEPTED, READY);
        String soldOutIds = call.param("soldOutItemIds");
        if (soldOutIds != null && !soldOutIds.isEmpty()) {
            Map<String, String> menu = menu(call.state, order.shopId);
            Map<String, String> soldOut = call.state.soldOut.computeIfAbsent(order.shopId, k -> new LinkedHashMap<>());
            for (String id : soldOutIds.split(",")) {
                String name = menu.get(id.trim());
                if (name == null) {
                    throw new ApiException(ApiException.BAD_PARAM, "no such dish " + id);
                }
                soldOut.put(id.trim(), name);
            }
        }
        order.status = CANCELLED;
        order.finishTime = now();
        order.cancelReason = call.param("reason");
        order.apply = null;
        String reasonId = call.param("reasonId");
        if (String.valueOf(CLOSED_REASON).equals(reasonId) || String.valueOf(ACCIDENT_REASON).equals(reasonId)) {
            call.state.shops.get(order.shopId).onlineStatus = ServerState.ONLINE_CLOSED;
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement refundReasons(Call call) throws ApiException {
        call.shop();
        JsonArray list = new JsonArray();
        list.add(reason("id", 1, "The dishes were wrong", null));
        list.add(reason("id", 2, "The dishes were missing", null));
        list.add(reason("id", 3, "The food quality was poor", null));
        list.add(reason("id", 4, "The order was late", null));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonElement fullRefund(Call call) throws ApiException {
        ServerState.Order order = order(call);
        requireStatus(order, ACCEPTED, READY, COMPLETED);
        order.status = REFUNDED;
        order.finishTime = now();
        order.refundReason = call.require("reason");
        order.apply = null;
        return JsonNull.INSTANCE;
    }

    private JsonElement applyInfo(Call call) throws ApiException {
        ServerState.Order order = order(call);
        if (order.apply == null) {
            throw new ApiException(WRONG_STATE, "the customer has made no request on this order");
        }
        JsonArray refusals = new JsonArray();
        refusals.add(reason("id", 1, "The food is already being prepared", null));
        refusals.add(reason("id", 2, "The order is already on its way", null));
        refusals.add(reason("id", 3, "The customer agreed to keep the order", null));
        JsonObject data = new JsonObject();
        data.addProperty("applyReason", order.apply.reason);
        data.add("reason", refusals);
        data.add("items", dishes(order));
        data.addProperty("applyId", order.apply.id);
        return data;
    }

    /**
     * The shop's answer to the customer's request, a cancel (applyCancel) or an after-sale refund
     * (applyRefund): applyType 1 agrees, any other refuses with a reason.
     */
    private JsonElement answerApply(Call call, boolean refund) throws ApiException {
        ServerState.Order order = order(call);
        ServerState.Apply apply = order.apply;
        if (apply == null || apply.refund != refund) {
            throw new ApiException(WRONG_STATE, "the customer has made no request on this order");
        }
        if (call.intParam("applyType", 0) == AGREE) {
            order.status = apply.refund ? REFUNDED : CANCELLED;
            order.finishTime = now();
            if (apply.refund) {
                order.refundReason = apply.reason;
            } else {
                order.cancelReason = apply.reason;
            }
        } else {
            String refusal = call.param("reason");
            if (refusal == null || refusal.isEmpty()) {
                throw new ApiException(ApiException.BAD_PARAM, "say why the request is refused");
            }
            apply.refusal = refusal;
        }
        order.apply = null;
        return JsonNull.INSTANCE;
    }

    private JsonElement preCall(Call call) throws ApiException {
        ServerState.Order order = order(call);
        String calling = aes(Cipher.DECRYPT_MODE, call.require("userPhone"));
        if (calling.isEmpty()) {
            throw new ApiException(ApiException.BAD_PARAM, "the calling number cannot be read");
        }
        JsonObject data = new JsonObject();
        // the callType handed out with the order (onCall): 1 the rider, 2 the customer
        int callUserType = call.intParam("callUserType", 2);
        String target = callUserType == 1 ? "55" + order.id.substring(order.id.length() - 4) + "0099" : order.customerPhone;
        if (target == null || order.status >= CANCELLED) {
            data.addProperty("status", 0);
            data.addProperty("virtualPhone", "");
            data.addProperty("errInfo", "The number is no longer available for this order");
            return data;
        }
        // A privacy number that reaches the customer from the shop's calling number.
        String virtual = "800" + Math.abs((calling + target).hashCode() % 10000000);
        data.addProperty("status", 1);
        data.addProperty("virtualPhone", aes(Cipher.ENCRYPT_MODE, virtual));
        data.addProperty("errInfo", "");
        return data;
    }

    private JsonElement soldOutItems(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        String names = call.require("itemName");
        List<String> wanted = new ArrayList<>();
        try {
            for (JsonElement name : JsonParser.parseString(names).getAsJsonArray()) {
                wanted.add(name.getAsString());
            }
        } catch (RuntimeException e) {
            for (String name : names.split(",")) {
                wanted.add(name.trim());
            }
        }
        JsonArray items = new JsonArray();
        int soldOut = 0;
        Map<String, String> alreadySoldOut = call.state.soldOut.getOrDefault(shop.id, new LinkedHashMap<>());
        for (Map.Entry<String, String> dish : menu(call.state, shop.id).entrySet()) {
            if (wanted.contains(dish.getValue())) {
                JsonObject item = new JsonObject();
                item.addProperty("itemID", Long.parseLong(dish.getKey()));
                item.addProperty("itemName", dish.getValue());
                item.addProperty("itemType", 1);
                items.add(item);
                soldOut += alreadySoldOut.containsKey(dish.getKey()) ? 1 : 0;
            }
        }
        // The dishes found that are still on sale, and those already sold out.
        JsonObject count = new JsonObject();
        count.addProperty("itemNum", items.size() - soldOut);
        count.addProperty("subitemNum", soldOut);
        JsonObject data = new JsonObject();
        data.add("itemList", items);
        data.add("itemCount", count);
        data.addProperty("isSoldSameItem", items.size() > wanted.size() ? 1 : 0);
        return data;
    }

    // ---------------------------------------------------------------- helpers

    private static List<ServerState.Order> orders(ServerState state, ServerState.Shop shop) {
        List<ServerState.Order> list = new ArrayList<>();
        for (ServerState.Order order : state.orders.values()) {
            if (order.shopId.equals(shop.id)) {
                list.add(order);
            }
        }
        return list;
    }

    /** The order that the orderId parameter names, if it is the signed-in shop's. */
    private static ServerState.Order order(Call call) throws ApiException {
        ServerState.Merchant merchant = call.merchant();
        ServerState.Order order = call.state.orders.get(call.require("orderId"));
        if (order == null || !merchant.owns(call.state.shops.get(order.shopId))) {
            throw new ApiException(ApiException.BAD_PARAM, "no such order");
        }
        return order;
    }

    private static void requireStatus(ServerState.Order order, int... allowed) throws ApiException {
        for (int status : allowed) {
            if (order.status == status) {
                return;
            }
        }
        throw new ApiException(WRONG_STATE, "the order is " + STATUS_TEXT[order.status].toLowerCase(Locale.ROOT));
    }

    /**
     * The dishes a shop has sold so far, by a stable id: the dish names of its orders. These are
     * what a cancel may mark sold out.
     */
    private static Map<String, String> menu(ServerState state, String shopId) {
        Map<String, String> menu = new LinkedHashMap<>();
        for (ServerState.Order order : state.orders.values()) {
            if (order.shopId.equals(shopId)) {
                for (ServerState.Item item : order.items) {
                    menu.put(itemId(item), item.name);
                }
            }
        }
        return menu;
    }

    /** A dish's id, a number as the app reads it (DishesTagEntity keeps it as a long). */
    private static String itemId(ServerState.Item item) {
        return String.valueOf(item.name.hashCode() & 0x7fffffffL);
    }

    /**
     * What the shop may do to the order now: current is the main action (one {text, type}), more
     * lists the others.
     */
    static JsonObject actions(ServerState.Order order) {
        JsonArray all = actionList(order);
        JsonObject actions = new JsonObject();
        if (all.size() > 0 && all.get(0).getAsJsonObject().get("type").getAsInt() < PRINT) {
            actions.add("current", all.remove(0));
        }
        actions.add("more", all);
        return actions;
    }

    /** Every action the order offers now, the main one first. */
    static JsonArray actionList(ServerState.Order order) {
        JsonArray list = new JsonArray();
        if (order.apply != null) {
            list.add(action(order.apply.refund ? "After-sale request" : "Customer request", order.apply.refund ? AFTER_SALE : CUSTOMER_REQUEST));
        }
        switch (order.status) {
            case NEW:
                list.add(action("Accept", ACCEPT));
                list.add(action("Cancel order", CANCEL));
                break;
            case ACCEPTED:
                list.add(action("Meal ready", MEAL_READY));
                if (order.delayMinutes < 20) {
                    list.add(action("Delay meal", DELAY));
                }
                break;
            case READY:
                list.add(action("Complete", COMPLETE));
                break;
            default:
                if (order.unacknowledged) {
                    list.add(action("Got it", ACK));
                }
                break;
        }
        if (order.cash && !order.cashConfirmed && order.status >= ACCEPTED && order.status <= COMPLETED) {
            list.add(action("Cash received", CASH_RECEIVED));
        }
        if (order.status == ACCEPTED || order.status == READY) {
            list.add(action("Cancel order", CANCEL));
        }
        if (order.status >= ACCEPTED && order.status <= COMPLETED) {
            list.add(action("Full refund", FULL_REFUND));
        }
        list.add(action("Print", PRINT));
        list.add(action("Help", HELP));
        return list;
    }

    private static JsonObject action(String text, int type) {
        JsonObject action = new JsonObject();
        action.addProperty("text", text);
        action.addProperty("type", type);
        return action;
    }

    private static JsonObject listItem(ServerState.Order order) {
        JsonObject item = new JsonObject();
        item.addProperty("orderId", order.id);
        item.addProperty("uid", uid(order));
        item.addProperty("orderIndex", order.index);
        item.addProperty("orderStatus", order.status);
        item.addProperty("displayStatus", order.status);
        item.addProperty("highlightType", highlightType(order));
        item.addProperty("isPrinted", order.printCount > 0 ? 1 : 0);
        item.addProperty("displayNum", "#" + order.index);
        item.add("propertyTagList", propertyTags(order));
        item.add("statusList", statusList(order));
        item.add("exceptionTagList", exceptionTags(order));
        return item;
    }

    private static JsonObject historyItem(ServerState.Order order) {
        JsonObject item = new JsonObject();
        item.addProperty("orderId", order.id);
        item.addProperty("orderIndex", order.index);
        item.addProperty("displayNum", "#" + order.index);
        item.addProperty("orderStatus", order.status);
        item.addProperty("deliveryStatus", order.status == COMPLETED ? 1 : 0);
        item.addProperty("displayStatus", order.status);
        item.addProperty("highlight", highlightType(order) > 0 ? 1 : 0);
        item.addProperty("highlightType", highlightType(order));
        item.addProperty("reason", order.status == CANCELLED ? order.cancelReason : order.status == REFUNDED ? order.refundReason : "");
        JsonObject display = new JsonObject();
        display.addProperty("tips", "");
        display.addProperty("statusText", STATUS_TEXT[order.status]);
        display.addProperty("countDown", 0);
        display.add("tags", new JsonArray());
        item.add("displayInfo", display);
        item.add("actions", actionList(order));
        item.add("shopConfirmTimeOffsetInfo", offset(order.acceptTime));
        item.add("createTimeOffsetInfo", offset(order.createTime));
        item.add("itemReadyEtaOffsetInfo", offset(readyEta(order)));
        item.addProperty("remark", order.remark == null ? "" : order.remark);
        item.addProperty("isPrinted", order.printCount > 0 ? 1 : 0);
        item.addProperty("expectedIncomeDisplay", money(income(order)));
        item.addProperty("orderIncome", income(order));
        item.addProperty("orderIncomeDisplay", money(income(order)));
        item.add("receiverInfo", customer(order));
        item.add("total", fee("Total", order.totalCents(), countItems(order)));
        item.add("payTag", payTag(order));
        item.addProperty("deliveryType", order.deliveryType);
        item.addProperty("deliveryTypeText", deliveryText(order));
        item.addProperty("incomeReduce", 0);
        item.addProperty("incomeReduceDisplay", money(0));
        return item;
    }

    /** 0: nothing to see, 1: the customer asks to cancel, 2: asks for a refund, 3: cancelled unseen. */
    private static int highlightType(ServerState.Order order) {
        return order.apply != null ? (order.apply.refund ? 2 : 1) : order.unacknowledged ? 3 : 0;
    }

    private static JsonArray propertyTags(ServerState.Order order) {
        JsonArray tags = new JsonArray();
        tags.add(tag(order.deliveryType == 2 ? "Pickup" : "Delivery", 1));
        if (order.cash) {
            tags.add(tag("Cash", 2));
        }
        return tags;
    }

    private static JsonArray exceptionTags(ServerState.Order order) {
        JsonArray tags = new JsonArray();
        if (order.apply != null) {
            tags.add(tag(order.apply.refund ? "Refund requested" : "Cancel requested", 3));
        }
        if (order.delayMinutes > 0 && order.status == ACCEPTED) {
            tags.add(tag("Delayed " + order.delayMinutes + " min", 3));
        }
        return tags;
    }

    private static JsonObject tag(String text, int style) {
        JsonObject tag = new JsonObject();
        tag.addProperty("text", text);
        tag.addProperty("message", "");
        tag.addProperty("style", style);
        tag.addProperty("show", 1);
        return tag;
    }

    private static JsonArray statusList(ServerState.Order order) {
        JsonObject status = new JsonObject();
        status.addProperty("type", order.status);
        status.addProperty("text", STATUS_TEXT[order.status]);
        status.addProperty("keyText", order.status == ACCEPTED ? "Ready by " + clock(readyEta(order)) : "");
        JsonArray list = new JsonArray();
        list.add(status);
        return list;
    }

    private static JsonObject customer(ServerState.Order order) {
        JsonObject customer = new JsonObject();
        customer.addProperty("uid", uid(order));
        customer.addProperty("address", order.address == null ? "" : order.address);
        customer.addProperty("privacyPrompt", "Calls go through a privacy number");
        customer.addProperty("name", order.customerName == null ? "" : order.customerName);
        customer.addProperty("calling_code", "+52");
        customer.addProperty("country_id", "52");
        customer.addProperty("shopPhone", "");
        customer.addProperty("phone", order.customerPhone == null ? "" : order.customerPhone);
        customer.addProperty("telephone", "");
        customer.addProperty("tips", "");
        customer.addProperty("onCall", order.customerPhone == null ? 0 : 2);
        return customer;
    }

    /** The chat with the customer (the IM SDK's session): the shop's and the customer's IM user ids. */
    private static JsonObject im(ServerState.Order order, ServerState.Merchant merchant) {
        JsonObject im = new JsonObject();
        im.addProperty("imFlag", 1);
        im.addProperty("secret", "im-" + order.id);
        im.addProperty("bUid", merchant.uid);
        im.addProperty("cUid", order.customerPhone);
        im.addProperty("cNickName", order.customerName == null ? "" : order.customerName);
        im.addProperty("cHeadLogo", "");
        return im;
    }

    private static JsonObject rider(ServerState.Order order) {
        JsonObject rider = new JsonObject();
        boolean arrived = order.status >= READY;
        rider.addProperty("statusText", order.status == COMPLETED ? "Delivered" : arrived ? "At the shop" : "On the way to the shop");
        rider.addProperty("status", order.status);
        rider.addProperty("name", "Rider " + order.id.substring(order.id.length() - 2));
        rider.addProperty("calling_code", "+52");
        rider.addProperty("country_id", "52");
        rider.addProperty("phone", "55" + order.id.substring(order.id.length() - 4) + "0099");
        rider.addProperty("tips", "");
        rider.addProperty("onCall", 1);
        return rider;
    }

    private static JsonArray dishes(ServerState.Order order) {
        JsonArray dishes = new JsonArray();
        for (ServerState.Item item : order.items) {
            JsonObject dish = new JsonObject();
            dish.addProperty("itemID", itemId(item));
            dish.addProperty("name", item.name);
            dish.addProperty("headImg", "");
            dish.addProperty("count", item.quantity);
            dish.addProperty("amountDisplay", money(item.priceCents * item.quantity));
            dish.addProperty("discountPriceDisplay", "");
            dish.add("subItems", new JsonArray());
            dish.addProperty("soldStatus", 0);
            dishes.add(dish);
        }
        return dishes;
    }

    private static JsonObject fee(String name, long cents, int count) {
        JsonObject fee = new JsonObject();
        fee.addProperty("name", name);
        fee.addProperty("count", count);
        fee.addProperty("amountDisplay", money(cents));
        fee.addProperty("style", 0);
        fee.addProperty("comment", "");
        fee.addProperty("afterComment", "");
        return fee;
    }

    private static JsonObject settle(String title, long cents, ServerState.Order order) {
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("payType", order.cash ? 1 : 2);
        payInfo.addProperty("collectType", order.cash ? 1 : 0);
        payInfo.addProperty("collectMethod", order.cash ? "Cash" : "Card");
        JsonObject extend = new JsonObject();
        extend.add("collectInfo", payInfo);
        JsonObject settle = new JsonObject();
        settle.addProperty("title", title);
        settle.addProperty("displayText", money(cents));
        settle.addProperty("tips", "");
        settle.addProperty("style", 0);
        settle.add("extendInfo", extend);
        return settle;
    }

    private static JsonObject payTag(ServerState.Order order) {
        JsonObject payTag = new JsonObject();
        payTag.addProperty("payType", order.cash ? 1 : 2);
        payTag.addProperty("cardType", order.cash ? 0 : 1);
        payTag.addProperty("displayText", order.cash ? "Cash" : "Paid online");
        payTag.addProperty("icon", "");
        payTag.addProperty("name", order.cash ? "Cash" : "Card");
        return payTag;
    }

    private static JsonObject delivery(ServerState.Order order) {
        JsonObject delivery = new JsonObject();
        delivery.addProperty("deliveryTypeText", deliveryText(order));
        delivery.addProperty("deliveryMethodType", order.deliveryType);
        delivery.add("deliveryMethodTag", tag(order.deliveryType == 2 ? "Pickup" : "Delivery", 1));
        delivery.addProperty("deliveryMethodRemark", order.deliveryType == 2 ? "The customer picks the order up at the shop" : "A rider brings the order to the customer");
        delivery.addProperty("expectedArrivedEta", readyEta(order));
        delivery.addProperty("expectedArrivedTitle", "Ready by");
        delivery.add("expectedArrivedEtaOffsetInfo", offset(readyEta(order)));
        if (order.finishTime > 0) {
            delivery.addProperty("completeTime", order.finishTime);
            delivery.addProperty("completeTimeTitle", "Finished at");
            delivery.add("completeTimeOffsetInfo", offset(order.finishTime));
        }
        return delivery;
    }

    /** Latest step first: the app's track marks its first step as where the order stands. */
    private static JsonArray flow(ServerState.Order order) {
        JsonArray flow = new JsonArray();
        flowStep(flow, STATUS_TEXT[order.status], order.status >= COMPLETED ? order.finishTime : 0);
        flowStep(flow, "Meal ready", order.readyTime);
        flowStep(flow, "Accepted", order.acceptTime);
        flowStep(flow, "Placed", order.createTime);
        return flow;
    }

    private static void flowStep(JsonArray flow, String text, long time) {
        if (time > 0) {
            JsonObject step = new JsonObject();
            step.addProperty("text", text);
            step.add("timeOffsetInfo", offset(time));
            flow.add(step);
        }
    }

    private static JsonObject refundDetail(ServerState.Order order) {
        JsonObject refund = new JsonObject();
        refund.addProperty("applyId", order.apply != null ? order.apply.id : "");
        refund.addProperty("applyRefundTs", order.finishTime);
        refund.addProperty("refundActionType", order.status == REFUNDED ? 1 : 0);
        refund.add("applyItems", dishes(order));
        refund.add("applyReasonInfo", applyReason(order.apply != null ? order.apply.reason : order.refundReason));
        return refund;
    }

    private static JsonObject applyReason(String reason) {
        JsonObject info = new JsonObject();
        info.addProperty("reason", reason == null ? "" : reason);
        info.add("img", new JsonArray());
        return info;
    }

    private static JsonObject reason(String idName, int id, String msg, String tip) {
        JsonObject reason = new JsonObject();
        reason.addProperty(idName, String.valueOf(id));
        reason.addProperty("msg", msg);
        if (tip != null) {
            reason.addProperty("tip", tip);
        }
        return reason;
    }

    private static JsonObject gatedLaunch() {
        JsonObject gray = new JsonObject();
        gray.addProperty("version", "v2");
        return gray;
    }

    private static JsonObject offset(long timestamp) {
        JsonObject offset = new JsonObject();
        offset.addProperty("timestamp", timestamp);
        offset.addProperty("offset", -6 * 3600);
        return offset;
    }

    private static long readyEta(ServerState.Order order) {
        long from = order.acceptTime > 0 ? order.acceptTime : order.createTime;
        return from + (15L + order.delayMinutes) * 60;
    }

    private static String clock(long seconds) {
        long local = seconds - 6 * 3600;
        return String.format(Locale.ROOT, "%02d:%02d", (local / 3600) % 24, (local / 60) % 60);
    }

    private static String deliveryText(ServerState.Order order) {
        return order.deliveryType == 2 ? "Customer pickup" : "Platform delivery";
    }

    private static String uid(ServerState.Order order) {
        return order.customerPhone == null ? "" : "c" + order.customerPhone;
    }

    private static int countItems(ServerState.Order order) {
        int count = 0;
        for (ServerState.Item item : order.items) {
            count += item.quantity;
        }
        return count;
    }

    /** What the shop keeps: the order total less a 15% commission. */
    private static long income(ServerState.Order order) {
        return order.totalCents() - order.totalCents() * 15 / 100;
    }

    static String money(long cents) {
        return String.format(Locale.ROOT, "%s$%d.%02d", cents < 0 ? "-" : "", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long parseLong(String value) throws ApiException {
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAM, value + " is not a number");
        }
    }

    /** The app's phone-number encoding: AES/ECB/PKCS5 under its key, Base64 text. */
    static String aes(int mode, String text) throws ApiException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(PHONE_KEY, "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiException(ApiException.BAD_PARAM, "the phone number is not the app's encoding");
        }
    }
}
