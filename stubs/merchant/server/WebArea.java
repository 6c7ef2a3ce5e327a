package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The web pages' resources worth fetching ahead (/common/preload): each page the server hosts
 * (Content), as modules of URLs and their types.
 */
final class WebArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.post("/common/preload", this::preload);
    }

    private JsonElement preload(Call call) {
        JsonArray modules = new JsonArray();
        for (String module : Content.modules()) {
            JsonArray list = new JsonArray();
            for (String file : Content.files(module)) {
                JsonObject url = new JsonObject();
                url.addProperty("url", call.baseUrl + Content.H5 + module + "/" + file);
                url.addProperty("type", file.substring(file.lastIndexOf('.') + 1));
                list.add(url);
            }
            JsonObject json = new JsonObject();
            json.addProperty("module", module);
            json.add("list", list);
            modules.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("modules", modules);
        return data;
    }
}
