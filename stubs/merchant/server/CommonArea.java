package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** App-wide lists: the sidebar's functions. */
final class CommonArea implements Area {
    /** The sidebar items' icons: a plain placeholder of one colour. */
    static final int ICON_COLOUR = 0x546E7A;

    @Override
    public void register(Routes routes) {
        routes.post("/common/sidebar/get", this::sidebar);
    }

    private JsonElement sidebar(Call call) throws ApiException {
        call.merchant();
        if (call.state.sidebarDown) {
            throw new ApiException(500, "the sidebar is not available");
        }
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, String> entry : call.state.sidebar.entrySet()) {
            String id = String.valueOf(list.size() + 1);
            list.add(item(id, entry.getKey(), MediaArea.picture(call, "sidebar/" + id + ".png", ICON_COLOUR), entry.getValue()));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject item(String id, String name, String icon, String schema) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        json.addProperty("icon", icon);
        json.addProperty("schema", schema);
        json.addProperty("redNum", 0);
        return json;
    }
}
