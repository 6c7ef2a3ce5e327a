package merchant.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * The long connection's endpoint on 127.0.0.1: one JSON object a line, UTF-8. An app says who it
 * is ({"user": phone, uid or e-mail, "token": ..., "appId": ...}); a signed-in merchant that has joined
 * push is answered {"code": 0} and stays connected for the messages of its shops
 * ({"key": ..., "data": {...}}); one that has not joined gets {"code": 130}, a token the server
 * does not know {"code": -21}, and the connection is closed.
 */
final class PushServer {
    static final int ACCEPTED = 0;
    static final int NOT_JOINED = 130;
    static final int BAD_TOKEN = -21;

    private final Supplier<ServerState> states;
    private ServerSocket socket;

    PushServer(Supplier<ServerState> states) {
        this.states = states;
    }

    PushServer start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "push-server");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread reader = new Thread(() -> serve(client), "push-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        PushState.Connection connection = null;
        ServerState state = states.get();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = client.getOutputStream();
            String hello = in.readLine();
            if (hello == null) {
                return;
            }
            JsonObject json = JsonParser.parseString(hello).getAsJsonObject();
            String user = json.has("user") && !json.get("user").isJsonNull() ? json.get("user").getAsString() : null;
            String token = json.has("token") && !json.get("token").isJsonNull() ? json.get("token").getAsString() : null;
            int code;
            synchronized (state) {
                ServerState.Merchant merchant = token == null ? null : state.sessions.get(token);
                if (merchant == null || user == null || !(user.equals(merchant.phone) || user.equals(merchant.uid) || user.equals(merchant.email))) {
                    code = BAD_TOKEN;
                } else if (!state.push.joined.contains(merchant.uid)) {
                    code = NOT_JOINED;
                } else {
                    code = ACCEPTED;
                    connection = new PushState.Connection(merchant, out);
                    state.push.connections.add(connection);
                }
                out.write(("{\"code\":" + code + "}\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            if (code == ACCEPTED) {
                while (in.readLine() != null) {
                    // the app sends nothing more; the connection lasts until it closes
                }
            }
        } catch (IOException | RuntimeException e) {
            // the app went away or spoke nonsense: drop it
        } finally {
            if (connection != null) {
                synchronized (state) {
                    state.push.connections.remove(connection);
                }
            }
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
