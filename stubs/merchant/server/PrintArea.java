package merchant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * Ticket printing: /order/ticket/printer lays an order out as printer instructions (text between
 * ESC/POS commands written <0x..>, Base64) for the paper's width (ticketSize 58 or 80 mm) under a
 * new ack id; /order/setAckEvent (OrderArea) records through ack() that the ticket was printed.
 */
final class PrintArea implements Area {
    @Override
    public void register(Routes routes) {
        routes.post("/order/ticket/printer", this::ticket);
    }

    private JsonElement ticket(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        ServerState.Order order = order(call, shop);
        TicketState.Ticket ticket = call.state.tickets.issue(order);
        int printType = call.intParam("printType", 0);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.id);
        data.addProperty("template", 1);
        data.addProperty("ackId", ticket.ackId);
        data.addProperty("printData", Base64.getEncoder().encodeToString(
                layout(shop, order, call.intParam("ticketSize", 80)).getBytes(StandardCharsets.UTF_8)));
        data.addProperty("ticketTemplate", printType == 2 ? 2 : 1);
        return data;
    }

    /** A printed ticket's ack: the ticket of the order under that ack id is marked printed. */
    static void ack(ServerState state, ServerState.Order order, int ackId, int status) {
        TicketState.Ticket ticket = state.tickets.tickets.get(ackId);
        if (ticket != null && ticket.orderId.equals(order.id) && ticket.ackStatus == 0) {
            ticket.ackStatus = status;
            order.printCount++;
        }
    }

    /** Order "0" is the settings page's test print: a sample order of the shop, kept nowhere. */
    private static ServerState.Order order(Call call, ServerState.Shop shop) throws ApiException {
        if ("0".equals(call.require("orderId"))) {
            ServerState.Order sample = new ServerState.Order();
            sample.id = "0";
            sample.shopId = shop.id;
            ServerState.Item item = new ServerState.Item();
            item.name = "Test item";
            item.quantity = 1;
            sample.items.add(item);
            return sample;
        }
        ServerState.Order order = call.state.orders.get(call.require("orderId"));
        if (order == null || !order.shopId.equals(shop.id)) {
            throw new ApiException(ApiException.BAD_PARAM, "no such order");
        }
        return order;
    }

    /**
     * Initialise, centred bold shop name, the order, its lines and total (prices flush right on
     * the paper's line: 32 characters on 58 mm, 48 on 80 mm), then feed and cut.
     */
    static String layout(ServerState.Shop shop, ServerState.Order order, int ticketSize) {
        int width = ticketSize == 58 ? 32 : 48;
        StringBuilder text = new StringBuilder("<0x1B><0x40><0x1B><0x61><0x01><0x1B><0x45><0x01>")
                .append(escape(shop.name)).append("<0x0A><0x1B><0x45><0x00>")
                .append("Order ").append(order.id).append("<0x0A><0x1B><0x61><0x00>");
        for (ServerState.Item item : order.items) {
            text.append(line(item.quantity + " x " + item.name, money(item.priceCents * item.quantity), width));
        }
        text.append(line("Total", money(order.totalCents()), width));
        if (order.customerName != null) {
            text.append(escape(order.customerName)).append("<0x0A>");
        }
        if (order.remark != null && !order.remark.isEmpty()) {
            text.append("Note: ").append(escape(order.remark)).append("<0x0A>");
        }
        return text.append("<0x0A><0x0A><0x1D><0x56><0x00>").toString();
    }

    /** One line of the paper: the left text, then the right one ending at the line's end. */
    private static String line(String left, String right, int width) {
        return escape(left) + " ".repeat(Math.max(1, width - left.length() - right.length())) + right + "<0x0A>";
    }

    private static String money(long cents) {
        return String.format(Locale.ROOT, "$%d.%02d", cents / 100, cents % 100);
    }

    private static String escape(String text) {
        return text.replace("<", "&lt;").replace(">", "&gt;");
    }
}
