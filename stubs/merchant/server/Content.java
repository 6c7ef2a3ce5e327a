package merchant.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * What the server hosts besides the API (GET): the web pages of the app's H5 host under /h5/
 * (a store page asking the app's JS bridges for the shop, and the page of the marketing activities a
 * shop signed up to), and the uploaded images under /media/.
 * Pages carry an ETag; a request naming it is answered 304.
 */
final class Content implements HttpHandler {
    static final String H5 = "/h5/";
    static final String MEDIA = "/media/";
    /** The marketing activities the shop (?shopId=) signed up to. */
    static final String SIGN_UPS = "marketing/signups.html";

    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("store/index.html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Store</title>"
                + "<link rel=\"stylesheet\" href=\"app.css\"></head>\n<body><h1 id=\"shop\"></h1>"
                + "<p><a href=\"tel:5598765432\">Call us</a></p><script src=\"app.js\"></script></body></html>\n");
        PAGES.put("store/app.js", "var callbacks = {}, seq = 0;\n"
                + "function call(ns, method, args, done) {\n"
                + "  var id = 'cb' + (++seq); callbacks[id] = done;\n"
                + "  DidiJSBridge.invoke(ns, method, JSON.stringify(args || {}), id);\n}\n"
                + "DidiJSBridge.callback = function (id, result) {\n"
                + "  var done = callbacks[id]; delete callbacks[id]; if (done) { done(result); }\n};\n"
                + "call('Merchant', 'getShopInfo', {}, function (r) {\n"
                + "  document.getElementById('shop').textContent = r.data.shopName;\n});\n");
        PAGES.put("store/app.css", "body { font-family: sans-serif; margin: 16px; }\nh1 { color: #333333; }\n");
    }

    private final Supplier<ServerState> states;

    Content(Supplier<ServerState> states) {
        this.states = states;
    }

    static List<String> modules() {
        return Arrays.asList("store");
    }

    static List<String> files(String module) {
        List<String> files = new java.util.ArrayList<>();
        for (String path : PAGES.keySet()) {
            if (path.startsWith(module + "/")) {
                files.add(path.substring(module.length() + 1));
            }
        }
        return files;
    }

    private static String signUps(ServerState state, String query) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Promotions</title>"
                + "</head>\n<body><h1>Promotions</h1><ul>");
        synchronized (state) {
            ServerState.Shop shop = query == null ? null : state.shops.get(query.replace("shopId=", ""));
            for (String name : shop == null ? new java.util.ArrayList<String>() : state.operation.settings(shop).signUps) {
                page.append("<li>").append(name.replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            }
        }
        return page.append("</ul></body></html>\n").toString();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = null;
        String etag = null;
        if (path.startsWith(H5) && PAGES.containsKey(path.substring(H5.length()))) {
            String name = path.substring(H5.length());
            body = PAGES.get(name).getBytes(StandardCharsets.UTF_8);
            type = name.endsWith(".html") ? "text/html; charset=utf-8"
                    : name.endsWith(".js") ? "application/javascript" : "text/css";
            etag = "\"" + Integer.toHexString(PAGES.get(name).hashCode()) + "\"";
        } else if (path.equals(H5 + SIGN_UPS)) {
            body = signUps(states.get(), exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.startsWith(MEDIA)) {
            ServerState state = states.get();
            Multipart.Part image;
            synchronized (state) {
                image = state.media.get(path.substring(MEDIA.length()));
            }
            if (image != null) {
                body = image.bytes;
                type = image.contentType;
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (etag != null) {
            exchange.getResponseHeaders().set("ETag", etag);
            if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
                return;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
