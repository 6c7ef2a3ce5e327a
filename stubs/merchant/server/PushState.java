package merchant.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Push side of the server state: which merchants have joined push (only they are let onto the long
 * connection), which shops send out-of-app pushes (/push/switch), the apps connected now, and the
 * IM dialog answers received. Changed under the state's lock.
 */
public final class PushState {
    /** Key of out-of-app pushes on the long connection. */
    public static final int OUT_PUSH_KEY = 0;

    private final ServerState state;
    public final Set<String> joined = new HashSet<>();
    public final Set<String> outPushShops = new HashSet<>();
    public final List<JsonObject> confirmations = new ArrayList<>();
    final List<Connection> connections = new ArrayList<>();

    PushState(ServerState state) {
        this.state = state;
    }

    /**
     * Sends a message of the key to every app connected for the shop's merchant. Its payload names
     * the shop in "message", which the app checks against its current shop; a new order (key 100)
     * also goes out of the app where the shop switched that on.
     */
    public void deliver(String shopId, int key, JsonObject payload) {
        JsonObject data = payload.deepCopy();
        if (!data.has("message")) {
            data.addProperty("message", shopId);
        }
        send(shopId, key, data);
        if (key == CustomerArea.NEW_ORDER_PUSH && outPushShops.contains(shopId)) {
            JsonObject link = new JsonObject();
            link.addProperty("type", 1);
            link.addProperty("url", "gsodamerchant://router.example/main");
            JsonObject out = new JsonObject();
            out.addProperty("title", "New order");
            out.addProperty("content", payload.has("orderId") ? "Order " + payload.get("orderId").getAsString() : "");
            out.add("linkContent", link);
            send(shopId, OUT_PUSH_KEY, out);
        }
    }

    /** Closes every app's connection, as a dropped network does; each app is left to reconnect. */
    public void dropConnections() {
        for (Connection connection : connections) {
            try {
                connection.out.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        connections.clear();
    }

    /** How many apps are on the long connection now. */
    public int connectedCount() {
        return connections.size();
    }

    private void send(String shopId, int key, JsonObject data) {
        ServerState.Shop shop = state.shops.get(shopId);
        JsonObject message = new JsonObject();
        message.addProperty("key", key);
        message.add("data", data);
        byte[] line = (message + "\n").getBytes(StandardCharsets.UTF_8);
        for (Iterator<Connection> it = connections.iterator(); it.hasNext(); ) {
            Connection connection = it.next();
            if (shop == null || !connection.merchant.owns(shop)) {
                continue;
            }
            try {
                connection.out.write(line);
                connection.out.flush();
            } catch (IOException e) {
                it.remove();
            }
        }
    }

    /** An app on the long connection, signed in as the merchant. */
    static final class Connection {
        final ServerState.Merchant merchant;
        final OutputStream out;

        Connection(ServerState.Merchant merchant, OutputStream out) {
            this.merchant = merchant;
            this.out = out;
        }
    }
}
