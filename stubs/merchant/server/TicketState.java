package merchant.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Printed tickets: each ticket handed out for printing (/order/ticket/printer) gets an ack id, and
 * the app acknowledges it once printed (/order/setAckEvent).
 */
public final class TicketState {
    public final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    private int nextAckId = 1;

    Ticket issue(ServerState.Order order) {
        Ticket ticket = new Ticket();
        ticket.ackId = nextAckId++;
        ticket.orderId = order.id;
        tickets.put(ticket.ackId, ticket);
        return ticket;
    }

    /** The acknowledged tickets of the order, in the order they were printed. */
    public List<Ticket> printed(String orderId) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket ticket : tickets.values()) {
            if (ticket.orderId.equals(orderId) && ticket.ackStatus != 0) {
                list.add(ticket);
            }
        }
        return list;
    }

    public static final class Ticket {
        public int ackId;
        public String orderId;
        public int ackStatus;
    }
}
