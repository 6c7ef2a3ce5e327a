package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** App-wide lists: the sidebar's functions. */
final class CommonArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.post("/common/sidebar/get", this::sidebar);
    }

    private JsonElement sidebar(Call call) throws ApiException {
        call.merchant();
        JsonArray list = new JsonArray();
        list.add(item("1", "Store management", "/storeManage"));
        list.add(item("2", "Settings", "/systemSetting"));
        list.add(item("3", "Staff", "/staffManage"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject item(String id, String name, String schema) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        json.addProperty("icon", "");
        json.addProperty("schema", schema);
        json.addProperty("redNum", 0);
        return json;
    }
}
