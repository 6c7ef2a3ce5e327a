/*
 * Stand-in for the merchant API server, which cannot be had: a small in-memory replacement on
 * 127.0.0.1. It takes form POSTs, answers {errno, errmsg, time, data} from ServerState and changes
 * that state for real. Each area of the API (auth, shop, common, customer, ...) is one Area class
 * registered in AREAS; part helpers add theirs there. Tests and the start command start it on a
 * free port; the app reaches it through its host setting only.
 */
package merchant.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class MerchantServer {

    /** Every area of the API, each registering its own paths. */
    static final List<Area> AREAS = Arrays.asList(
            new AuthArea(),
            new ShopArea(),
            new CommonArea(),
            new CustomerArea(),
            new OrderArea(),
            new OperationArea(),
            new StaffArea(),
            new PushArea(),
            new SettingArea(),
            new PrintArea(),
            new MediaArea(),
            new TaskArea(),
            new WebArea());

    private volatile ServerState state = new ServerState();
    private final Map<String, Area.Endpoint> endpoints = new HashMap<>();
    private HttpServer http;
    private PushServer push;

    public MerchantServer() {
        for (Area area : AREAS) {
            area.register((path, endpoint) -> {
                if (endpoints.put(path, endpoint) != null) {
                    throw new IllegalStateException("two areas serve " + path);
                }
            });
        }
    }

    /** Starts on 127.0.0.1 with a free port. */
    public MerchantServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        Content content = new Content(this::state);
        http.createContext(Content.H5, content);
        http.createContext(Content.MEDIA, content);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        push = new PushServer(this::state).start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            push.stop();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The long connection's port (the app's live connection port setting). */
    public int pushPort() {
        return push.port();
    }

    /** What the app's host setting is pointed at, e.g. http://127.0.0.1:40123 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public ServerState state() {
        return state;
    }

    /** Starts over from the seeded state: tests share one server, each from a fresh state. */
    public void reset() {
        state = new ServerState();
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int errno = 0;
        String errmsg = "success";
        JsonElement data = JsonNull.INSTANCE;
        Area.Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
        try {
            if (endpoint == null) {
                throw new ApiException(404, "no such path " + exchange.getRequestURI().getPath());
            }
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, Multipart.Part> files = new HashMap<>();
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] body = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    Multipart.parse(body, type, params, files);
                } else {
                    params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                }
            }
            ServerState current = state;
            synchronized (current) {
                Call call = new Call(current, params);
                call.baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
                call.files = files;
                data = endpoint.handle(call);
            }
        } catch (ApiException e) {
            errno = e.errno;
            errmsg = e.getMessage();
        } catch (RuntimeException e) {
            errno = 500;
            errmsg = "server error: " + e;
        }
        reply.addProperty("errno", errno);
        reply.addProperty("errmsg", errmsg);
        reply.addProperty("time", System.currentTimeMillis() / 1000 + state.clockSkewSeconds);
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(endpoint == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server until the process ends; prints the address to point the app's host at, then the long connection's port. */
    public static void main(String[] args) throws IOException {
        MerchantServer server = new MerchantServer().start();
        System.out.println(server.baseUrl());
        System.out.println("long connection port " + server.pushPort());
    }
}
