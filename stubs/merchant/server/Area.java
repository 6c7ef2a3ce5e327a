package merchant.server;

import com.google.gson.JsonElement;

/**
 * One area of the API (auth, shop, order, setting, ...): it registers its paths and answers
 * them from the shared ServerState.
 */
public interface Area {

    void register(Routes routes);

    interface Routes {
        void post(String path, Endpoint endpoint);
    }

    /** Answers one request with the reply's data, or throws ApiException for a non-zero errno. */
    interface Endpoint {
        JsonElement handle(Call call) throws ApiException;
    }
}
