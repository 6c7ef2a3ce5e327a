package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff of the signed-in merchant's contractor: the list, what the merchant may do with it, and
 * adding, changing and removing a user and the shops the user works in.
 */
final class StaffArea implements Area {
    static final int PAGE_SIZE = 20;
    /** Roles a user can have: id, name. */
    static final String[][] ROLES = {{"1", "Owner"}, {"2", "Manager"}, {"3", "Staff"}};

    @Override
    public void register(Routes routes) {
        routes.post("/auth/shop/getAllShopUsers", this::users);
        routes.post("/auth/shop/getUserAction", call -> actions(call));
        routes.post("/auth/shop/userOperationShopList", call -> shops(contractor(call)));
        routes.post("/auth/shop/addUser", this::addUser);
        routes.post("/auth/shop/updateUser", this::updateUser);
        routes.post("/auth/shop/delUser", this::deleteUser);
    }

    /** The contractor that "contractorId" names, which must be the merchant's. */
    private static ServerState.Contractor contractor(Call call) throws ApiException {
        String id = call.param("contractorId");
        for (ServerState.Contractor contractor : call.merchant().contractors) {
            if (id == null || id.isEmpty() ? contractor.shops.contains(call.shop()) : contractor.id.equals(id)) {
                return contractor;
            }
        }
        throw new ApiException(ApiException.BAD_PARAM, "no such contractor");
    }

    private static List<OperationState.StaffUser> staff(Call call, ServerState.Contractor contractor) {
        return call.state.operation.staff(contractor.shops.get(0));
    }

    private JsonElement users(Call call) throws ApiException {
        ServerState.Contractor contractor = contractor(call);
        List<OperationState.StaffUser> users = staff(call, contractor);
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(users.size(), page * PAGE_SIZE); i++) {
            list.add(user(call, users.get(i)));
        }
        JsonObject json = new JsonObject();
        json.addProperty("allCount", users.size());
        json.add("users", list);
        return json;
    }

    private static JsonObject user(Call call, OperationState.StaffUser user) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.userId);
        json.addProperty("name", user.name);
        json.addProperty("phone", user.phone);
        json.addProperty("callingCode", user.callingCode);
        json.addProperty("email", user.email);
        json.addProperty("role", user.role);
        JsonArray shops = new JsonArray();
        for (String shopId : user.shopIds) {
            ServerState.Shop shop = call.state.shops.get(shopId);
            if (shop != null) {
                shops.add(shop(shop));
            }
        }
        json.add("shops", shops);
        JsonObject actions = new JsonObject();
        actions.addProperty("edit", true);
        json.add("actions", actions);
        json.add("brandList", new JsonArray());
        json.add("cityList", new JsonArray());
        return json;
    }

    private static JsonObject shop(ServerState.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.id);
        json.addProperty("shopName", shop.name);
        return json;
    }

    private static JsonElement shops(ServerState.Contractor contractor) {
        JsonArray list = new JsonArray();
        for (ServerState.Shop shop : contractor.shops) {
            list.add(shop(shop));
        }
        return list;
    }

    private static JsonElement actions(Call call) throws ApiException {
        contractor(call);
        JsonObject json = new JsonObject();
        JsonObject actions = new JsonObject();
        actions.addProperty("create", true);
        json.add("actions", actions);
        JsonArray roles = new JsonArray();
        for (String[] row : ROLES) {
            JsonObject role = new JsonObject();
            role.addProperty("roleId", Integer.parseInt(row[0]));
            role.addProperty("name", row[1]);
            roles.add(role);
        }
        json.add("authRoles", roles);
        json.add("brandList", new JsonArray());
        json.add("cityList", new JsonArray());
        return json;
    }

    private JsonElement addUser(Call call) throws ApiException {
        ServerState.Contractor contractor = contractor(call);
        OperationState.StaffUser user = new OperationState.StaffUser();
        user.userId = call.state.operation.newId("u");
        fill(call, contractor, user);
        user.callingCode = call.param("callingCode") == null ? "" : call.param("callingCode");
        staff(call, contractor).add(user);
        return new JsonObject();
    }

    private JsonElement updateUser(Call call) throws ApiException {
        ServerState.Contractor contractor = contractor(call);
        fill(call, contractor, find(call, contractor));
        return new JsonObject();
    }

    private JsonElement deleteUser(Call call) throws ApiException {
        ServerState.Contractor contractor = contractor(call);
        staff(call, contractor).remove(find(call, contractor));
        return new JsonObject();
    }

    private static OperationState.StaffUser find(Call call, ServerState.Contractor contractor) throws ApiException {
        String id = call.require("shopUserId");
        for (OperationState.StaffUser user : staff(call, contractor)) {
            if (user.userId.equals(id)) {
                return user;
            }
        }
        throw new ApiException(ApiException.BAD_PARAM, "no such user " + id);
    }

    /** Name, phone, e-mail, role and shops (a JSON list of shop ids, each the contractor's). */
    private static void fill(Call call, ServerState.Contractor contractor, OperationState.StaffUser user) throws ApiException {
        String phone = call.param("shopUserPhone");
        String email = call.param("shopUserEmail");
        if ((phone == null || phone.isEmpty()) && (email == null || email.isEmpty())) {
            throw new ApiException(ApiException.BAD_PARAM, "a user needs a phone or an e-mail");
        }
        int role = call.intParam("role", -1);
        if (role < 1 || role > ROLES.length) {
            throw new ApiException(ApiException.BAD_PARAM, "no such role " + role);
        }
        List<String> shopIds = new ArrayList<>();
        for (JsonElement id : OperationArea.array(call, "shopIdList")) {
            String shopId = id.isJsonObject() ? id.getAsJsonObject().get("shopId").getAsString() : id.getAsString();
            ServerState.Shop shop = call.state.shops.get(shopId);
            if (shop == null || !contractor.shops.contains(shop)) {
                throw new ApiException(ApiException.BAD_PARAM, "no such shop " + shopId);
            }
            shopIds.add(shopId);
        }
        user.name = call.param("name") == null ? "" : call.param("name");
        user.phone = phone == null ? "" : phone;
        user.email = email == null ? "" : email;
        user.role = role;
        user.shopIds.clear();
        user.shopIds.addAll(shopIds);
    }
}
