package merchant.server;

import java.util.Map;

/** One request as an endpoint sees it: its form parameters and the shared state. */
public final class Call {
    public final ServerState state;
    private final Map<String, String> params;
    /** The server's address as the app reached it (http://host:port), and the files of a multipart form. */
    String baseUrl;
    Map<String, Multipart.Part> files = java.util.Collections.emptyMap();

    Call(ServerState state, Map<String, String> params) {
        this.state = state;
        this.params = params;
    }

    /** The parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String require(String name) throws ApiException {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiException(ApiException.BAD_PARAM, "missing " + name);
        }
        return value;
    }

    public int intParam(String name, int fallback) throws ApiException {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAM, name + " is not a number");
        }
    }

    /** A required whole number, such as a time in epoch seconds. */
    public long longParam(String name) throws ApiException {
        try {
            return Long.parseLong(require(name));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAM, name + " is not a number");
        }
    }

    /** The signed-in merchant that the common "token" parameter names. */
    public ServerState.Merchant merchant() throws ApiException {
        String token = params.get("token");
        ServerState.Merchant merchant = token == null ? null : state.sessions.get(token);
        if (merchant == null) {
            throw new ApiException(ApiException.BAD_TOKEN, "please sign in again");
        }
        return merchant;
    }

    /** The signed-in merchant's shop that the common "shopId" parameter names. */
    public ServerState.Shop shop() throws ApiException {
        return shop("shopId");
    }

    /** The signed-in merchant's shop that this parameter names. */
    public ServerState.Shop shop(String name) throws ApiException {
        ServerState.Merchant merchant = merchant();
        ServerState.Shop shop = state.shops.get(require(name));
        if (shop == null || !merchant.owns(shop)) {
            throw new ApiException(ApiException.BAD_PARAM, "no such shop");
        }
        if (shop.forbidden) {
            throw new ApiException(ApiException.SHOP_FORBIDDEN, "This store has been suspended by the platform");
        }
        return shop;
    }
}
