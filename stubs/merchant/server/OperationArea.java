package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Store management: the shop's settings as one query (/shop/query/settingInfo) and a setter for
 * each of them (hours, delivery, remark switch, pay modes, meal-prep time, photos, address note,
 * category, phones), the shop's image gallery, the check before the shop opens, its marketing
 * sign-ups and the new-store campaign. What a setter saves is what the next query returns.
 */
final class OperationArea implements Area {
    /** The shop is opened outside its business hours. */
    static final int OUT_OF_BIZ_TIME = 0;
    /** The gallery's filter for images of every review status. */
    static final int ANY_STATUS = 99;
    /** The seeded pictures' placeholder colours: the licence, the gallery's four types, the photo guide. */
    static final int LICENCE_COLOUR = 0x3F51B5;
    static final int[] GALLERY_COLOURS = {0xE53935, 0x43A047, 0xFB8C00, 0x8E24AA};
    static final int GUIDE_COLOUR = 0x00ACC1;
    /** The pay modes' logos, one colour for each mode in the order of OperationState.PAY_MODES. */
    static final int[] PAY_MODE_COLOURS = {0x2E7D32, 0x1565C0, 0xC62828, 0x00838F, 0xF9A825};
    /** The image type of menu pictures. */
    static final int MENU_PICTURE = 1;
    /** How long the platform promotes a new store that finished its checklist. */
    static final long CAMPAIGN_SECONDS = 30L * 24 * 3600;

    @Override
    public void register(Routes routes) {
        routes.post("/shop/query/settingInfo", call -> settingInfo(call, settings(call)));
        routes.post("/shop/setting/bizDayTime", this::bizDayTime);
        routes.post("/shop/setting/updateDeliveryType", call -> {
            settings(call).deliverType = oneOf(call, "deliveryType", OperationState.DELIVERY_PLATFORM, OperationState.DELIVERY_SELF);
            return new JsonObject();
        });
        routes.post("/shop/delivery/toggleMixedDelivery", call -> {
            settings(call).enableMixedDelivery = oneOf(call, "enable", 0, 1);
            return new JsonObject();
        });
        routes.post("/shop/delivery/addDeliveryArea", call -> {
            OperationState.DeliveryArea area = new OperationState.DeliveryArea();
            area.areaId = call.state.operation.newId("area");
            fill(call, area);
            settings(call).areas.add(area);
            return new JsonObject();
        });
        routes.post("/shop/delivery/updateDeliveryArea", call -> {
            fill(call, area(settings(call), call.require("areaId")));
            return new JsonObject();
        });
        routes.post("/shop/delivery/deleteDeliveryArea", this::deleteDeliveryArea);
        routes.post("/shop/delivery/setDeliveryPriceRule", this::priceRule);
        routes.post("/shop/delivery/updateDeliveryTime", call -> {
            settings(call).enableTime = array(call, "enableTime");
            return new JsonObject();
        });
        routes.post("/shop/setting/orderRemarkSwitch", call -> {
            settings(call).orderRemarkSwitch = oneOf(call, "orderRemarkSwitch", 1, 2);
            return new JsonObject();
        });
        routes.post("/shop/query/payMode", call -> payModes(call, settings(call)));
        routes.post("/shop/setting/payMode", this::setPayMode);
        routes.post("/shop/setting/avgProduceTime", call -> {
            int seconds = call.intParam("avgProduceTime", -1);
            if (seconds <= 0) {
                throw new ApiException(ApiException.BAD_PARAM, "avgProduceTime must be above 0");
            }
            settings(call).avgProduceTime = seconds;
            return new JsonObject();
        });
        routes.post("/shop/setting/logoImg", call -> {
            settings(call).logoImg = call.require("logoImg");
            return new JsonObject();
        });
        routes.post("/shop/setting/deleteLogoImg", call -> {
            settings(call).logoImg = "";
            return new JsonObject();
        });
        routes.post("/shop/setting/headImg", call -> {
            settings(call).headImg = call.require("headImg");
            return new JsonObject();
        });
        routes.post("/shop/setting/shopPic", call -> {
            OperationState.ShopSettings s = settings(call);
            s.frontPhoto = orEmpty(call.param("frontPhoto"));
            s.shopSurroundings = orEmpty(call.param("shopSurroundings"));
            s.shopEntrance = orEmpty(call.param("shopEntrance"));
            return new JsonObject();
        });
        routes.post("/shop/setting/addressDesc", call -> {
            settings(call).addrDesc = orEmpty(call.param("addrDesc"));
            return new JsonObject();
        });
        routes.post("/shop/query/categories", call -> categories(settings(call)));
        routes.post("/shop/query/categoriesList", call -> categoryList());
        routes.post("/shop/setting/categories", this::setCategory);
        routes.post("/shop/setting/shopPhone", this::shopPhone);
        routes.post("/passport/getCountryList", call -> countries());
        routes.post("/common/image/shopImg", call -> shopImages(call, settings(call), call.intParam("type", 0)));
        routes.post("/common/image/countImg", call -> imageCounts(settings(call)));
        routes.post("/common/image/config", this::imageConfig);
        routes.post("/common/image/imgGallery", this::gallery);
        routes.post("/common/image/submitShopImg", this::submitImages);
        routes.post("/common/image/delete", this::deleteImages);
        routes.post("/shop/openConfirm", this::openConfirm);
        routes.post("/shop/isneedsignpad", this::needSignPad);
        routes.post("/shop/signpad", call -> {
            OperationState.ShopSettings s = settings(call);
            s.signedDevices.addAll(s.askedDevices);
            return new JsonObject();
        });
        routes.post("/marketing/signUpShop/getSignUpNum", call -> signUps(call, settings(call)));
        routes.post("/Ads/Campaign/getCampaignStatus", call -> campaign(call, settings(call)));
    }

    private static OperationState.ShopSettings settings(Call call) throws ApiException {
        return call.state.operation.settings(call.shop());
    }

    // ---------------------------------------------------------------------------------------------

    private static JsonElement settingInfo(Call call, OperationState.ShopSettings s) throws ApiException {
        ServerState.Shop shop = call.shop();
        JsonObject json = new JsonObject();
        json.addProperty("autoSwitch", s.autoSwitch);
        JsonObject hours = new JsonObject();
        hours.addProperty("notice", s.notice);
        hours.add("bizDayTime", s.bizDayTime.deepCopy());
        hours.add("bizHolidayTime", s.bizHolidayTime.deepCopy());
        json.add("bizDayTimeInfo", hours);
        json.addProperty("deliverType", s.deliverType);
        json.addProperty("orderRemarkSwitch", s.orderRemarkSwitch);
        json.addProperty("avgProduceTime", s.avgProduceTime);

        JsonObject info = new JsonObject();
        info.addProperty("name", shop.name);
        info.addProperty("logo", s.logoImg);
        info.addProperty("address", shop.address);
        info.addProperty("headImg", s.headImg);
        info.addProperty("frontPhoto", s.frontPhoto);
        info.addProperty("shopSurroundings", s.shopSurroundings);
        info.addProperty("shopEntrance", s.shopEntrance);
        info.add("taxPics", new JsonArray());
        info.addProperty("taxId", "");
        info.addProperty("addrDesc", s.addrDesc);
        info.addProperty("addrLink", "");
        info.addProperty("addrLinkForUpdate", "");
        json.add("shopInfo", info);

        JsonArray docs = new JsonArray();
        for (String name : s.docs) {
            JsonObject licence = new JsonObject();
            licence.addProperty("name", name);
            JsonArray pics = new JsonArray();
            pics.add(MediaArea.picture(call, "doc/" + shop.id + "/licence.png", LICENCE_COLOUR));
            licence.add("pics", pics);
            docs.add(licence);
        }
        json.add("shopDoc", docs);
        json.add("shopPhone", s.phones.deepCopy());
        json.addProperty("bdPhone", shop.managerPhone);
        json.addProperty("selfDeliveryLink", "");
        JsonObject contractor = new JsonObject();
        contractor.addProperty("name", shop.managerName);
        contractor.addProperty("phone", shop.managerPhone);
        json.add("contractor", contractor);
        json.addProperty("suggestProduceTimeText", "Most shops have orders ready in 15 minutes");
        JsonObject produceTime = new JsonObject();
        produceTime.addProperty("min", 5);
        produceTime.addProperty("max", 60);
        produceTime.addProperty("default", 15);
        json.add("produceTimeConf", produceTime);
        json.add("mainCategory", category(s.mainCategoryId));
        json.add("secondCategory", category(s.secondCategoryId));
        json.add("thirdCategory", category(s.thirdCategoryId));

        JsonArray ranges = new JsonArray();
        int index = 1;
        for (OperationState.DeliveryArea area : s.areas) {
            JsonObject range = new JsonObject();
            range.addProperty("areaIndex", index++);
            range.addProperty("areaId", area.areaId);
            range.addProperty("avgDeliveryEta", area.avgDeliveryEta);
            range.addProperty("price", area.price);
            range.addProperty("minRadius", area.minRadius);
            range.addProperty("radius", area.radius);
            range.addProperty("areaChannel", 1);
            range.addProperty("areaDisplayName", area.minRadius + "-" + area.radius + "km");
            ranges.add(range);
        }
        // One group a delivery window, each with the shop's ranges; no window means all day.
        JsonArray groups = new JsonArray();
        if (s.enableTime.size() == 0) {
            JsonObject group = new JsonObject();
            group.add("data", ranges);
            groups.add(group);
        }
        for (JsonElement window : s.enableTime) {
            JsonObject group = new JsonObject();
            group.add("enableTime", window.deepCopy());
            group.add("data", ranges.deepCopy());
            groups.add(group);
        }
        json.add("areaGroup", groups);
        JsonObject types = new JsonObject();
        types.addProperty("1", "Platform delivery");
        types.addProperty("2", "Own delivery");
        json.add("supDiverType", types);
        JsonObject fee = new JsonObject();
        fee.addProperty("orderPrice", s.feeOrderPrice);
        fee.addProperty("orderPriceDisplay", money(shop, s.feeOrderPrice));
        fee.addProperty("adjustPrice", s.feeAdjustPrice);
        fee.addProperty("adjustPriceDisplay", money(shop, s.feeAdjustPrice));
        json.add("priceRule", fee);
        JsonArray contacts = new JsonArray();
        JsonObject manager = new JsonObject();
        manager.addProperty("title", "Account manager");
        manager.addProperty("content", shop.managerName + " " + shop.managerPhone);
        manager.addProperty("type", 1);
        manager.add("tips", new JsonArray());
        contacts.add(manager);
        json.add("bdContactInfo", contacts);
        json.addProperty("mixedDeliveryAvailable", s.mixedDeliveryAvailable);
        json.addProperty("enableMixedDelivery", s.enableMixedDelivery);
        return json;
    }

    private static String money(ServerState.Shop shop, int cents) {
        return String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100);
    }

    // ---------------------------------------------------------------------------------------------

    private JsonElement bizDayTime(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        JsonArray days = array(call, "bizDayTime");
        JsonArray holidays = array(call, "bizHolidayTime");
        s.bizDayTime = days;
        s.bizHolidayTime = holidays;
        s.autoSwitch = call.intParam("autoSwitch", s.autoSwitch);
        return new JsonObject();
    }

    private static void fill(Call call, OperationState.DeliveryArea area) throws ApiException {
        int minRadius = call.intParam("minRadius", 0);
        int radius = call.intParam("radius", -1);
        if (radius <= minRadius) {
            throw new ApiException(ApiException.BAD_PARAM, "radius must be above minRadius");
        }
        area.minRadius = minRadius;
        area.radius = radius;
        area.price = call.intParam("price", 0);
        area.avgDeliveryEta = call.intParam("avgDeliveryEta", 0);
    }

    private static OperationState.DeliveryArea area(OperationState.ShopSettings s, String areaId) throws ApiException {
        for (OperationState.DeliveryArea area : s.areas) {
            if (area.areaId.equals(areaId)) {
                return area;
            }
        }
        throw new ApiException(ApiException.BAD_PARAM, "no such area " + areaId);
    }

    private JsonElement deleteDeliveryArea(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        for (JsonElement id : array(call, "areaIdList")) {
            s.areas.remove(area(s, id.getAsString()));
        }
        return new JsonObject();
    }

    /** A JSON list holding the one fee rule, or empty to drop it. */
    private JsonElement priceRule(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        String value = call.param("priceRule");
        JsonArray rules = value == null || value.isEmpty() ? new JsonArray() : array(call, "priceRule");
        if (rules.size() == 0) {
            s.feeOrderPrice = 0;
            s.feeAdjustPrice = 0;
            return new JsonObject();
        }
        JsonObject rule = rules.get(0).getAsJsonObject();
        s.feeOrderPrice = rule.has("orderPrice") ? rule.get("orderPrice").getAsInt() : 0;
        s.feeAdjustPrice = rule.has("adjustPrice") ? rule.get("adjustPrice").getAsInt() : 0;
        return new JsonObject();
    }

    // ---------------------------------------------------------------------------------------------

    private static JsonElement payModes(Call call, OperationState.ShopSettings s) {
        JsonArray categories = new JsonArray();
        int logo = 0;
        for (String[] row : OperationState.PAY_MODES) {
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", row[0]);
            category.addProperty("categoryName", row[1]);
            List<String> chosen = s.payModes.getOrDefault(row[0], new ArrayList<>());
            JsonArray modes = new JsonArray();
            for (int i = 2; i < row.length; i += 2) {
                JsonObject mode = new JsonObject();
                mode.addProperty("payModeId", Integer.parseInt(row[i]));
                mode.addProperty("payModeName", row[i + 1]);
                mode.addProperty("logoImg", MediaArea.picture(call, "paymode/" + row[i] + ".png", PAY_MODE_COLOURS[logo++]));
                mode.addProperty("isSelected", chosen.contains(row[i]) ? 1 : 0);
                modes.add(mode);
            }
            category.add("payModeList", modes);
            categories.add(category);
        }
        JsonObject json = new JsonObject();
        json.add("categoryList", categories);
        return json;
    }

    /** payModeList: the category's chosen mode ids, as a JSON list. */
    private JsonElement setPayMode(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        String categoryId = call.require("categoryId");
        String[] row = null;
        for (String[] r : OperationState.PAY_MODES) {
            if (r[0].equals(categoryId)) {
                row = r;
            }
        }
        if (row == null) {
            throw new ApiException(ApiException.BAD_PARAM, "no such pay category " + categoryId);
        }
        List<String> known = new ArrayList<>();
        for (int i = 2; i < row.length; i += 2) {
            known.add(row[i]);
        }
        List<String> chosen = new ArrayList<>();
        for (JsonElement id : array(call, "payModeList")) {
            String modeId = id.isJsonObject() ? id.getAsJsonObject().get("payModeId").getAsString() : id.getAsString();
            if (!known.contains(modeId)) {
                throw new ApiException(ApiException.BAD_PARAM, "no such pay mode " + modeId);
            }
            chosen.add(modeId);
        }
        s.payModes.put(categoryId, chosen);
        return new JsonObject();
    }

    // ---------------------------------------------------------------------------------------------

    private static JsonObject category(String id) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", categoryName(id));
        return json;
    }

    private static String categoryName(String id) {
        for (String[] row : OperationState.CATEGORIES) {
            if (row[0].equals(id)) {
                return row[1];
            }
        }
        return "";
    }

    private static JsonElement categories(OperationState.ShopSettings s) {
        JsonObject json = new JsonObject();
        json.add("mainCategory", category(s.mainCategoryId));
        json.add("secondCategory", category(s.secondCategoryId));
        json.add("thirdCategory", category(s.thirdCategoryId));
        return json;
    }

    private static JsonElement categoryList() {
        JsonArray list = new JsonArray();
        for (String[] row : OperationState.CATEGORIES) {
            list.add(category(row[0]));
        }
        JsonObject json = new JsonObject();
        json.add("categories", list);
        return json;
    }

    /** One level a call: mainCategoryId, secondCategoryId or thirdCategoryId. */
    private JsonElement setCategory(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        for (String key : Arrays.asList("mainCategoryId", "secondCategoryId", "thirdCategoryId")) {
            String id = call.param(key);
            if (id == null) {
                continue;
            }
            if (!id.isEmpty() && categoryName(id).isEmpty()) {
                throw new ApiException(ApiException.BAD_PARAM, "no such category " + id);
            }
            if (key.startsWith("main")) {
                s.mainCategoryId = id;
            } else if (key.startsWith("second")) {
                s.secondCategoryId = id;
            } else {
                s.thirdCategoryId = id;
            }
            return new JsonObject();
        }
        throw new ApiException(ApiException.BAD_PARAM, "missing category id");
    }

    // ---------------------------------------------------------------------------------------------

    /** shopPhone: the shop's numbers as a JSON list of {phone, callingCode, type}. */
    private JsonElement shopPhone(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        JsonArray phones = array(call, "shopPhone");
        for (JsonElement phone : phones) {
            if (!phone.isJsonObject() || !phone.getAsJsonObject().has("phone")
                    || phone.getAsJsonObject().get("phone").getAsString().isEmpty()) {
                throw new ApiException(ApiException.BAD_PARAM, "each phone needs a number");
            }
        }
        s.phones = phones;
        return new JsonObject();
    }

    private static JsonElement countries() {
        JsonArray list = new JsonArray();
        for (String[] row : OperationState.COUNTRIES) {
            JsonObject country = new JsonObject();
            country.addProperty("country_id", row[0]);
            country.addProperty("name", row[1]);
            country.addProperty("calling_code", row[2]);
            country.addProperty("area", row[1]);
            country.addProperty("sort_key", row[1].substring(0, 1));
            list.add(country);
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------------

    private static JsonObject image(Call call, OperationState.Image image, int total) {
        JsonObject json = new JsonObject();
        json.addProperty("id", image.id);
        json.addProperty("type", image.type);
        json.addProperty("imageName", image.imageName);
        json.addProperty("downloadUrl", image.downloadUrl != null ? image.downloadUrl
                : MediaArea.picture(call, "shop/" + image.id + "/" + image.imageName, GALLERY_COLOURS[image.type - 1]));
        json.addProperty("status", image.status);
        json.addProperty("total", total);
        return json;
    }

    /** The approved images of a type to pick from (0: every type). */
    private static JsonElement shopImages(Call call, OperationState.ShopSettings s, int type) {
        List<OperationState.Image> found = new ArrayList<>();
        for (OperationState.Image image : s.images) {
            if ((type == 0 || image.type == type) && image.status == 1) {
                found.add(image);
            }
        }
        JsonArray list = new JsonArray();
        for (OperationState.Image image : found) {
            list.add(image(call, image, found.size()));
        }
        JsonObject json = new JsonObject();
        json.add("list", list);
        return json;
    }

    /** How many images the shop has of each type, under the type's number. */
    private static JsonElement imageCounts(OperationState.ShopSettings s) {
        JsonObject json = new JsonObject();
        for (int type = 1; type <= 4; type++) {
            int count = 0;
            for (OperationState.Image image : s.images) {
                if (image.type == type) {
                    count++;
                }
            }
            json.addProperty(String.valueOf(type), count);
        }
        return json;
    }

    private JsonElement imageConfig(Call call) {
        JsonArray list = new JsonArray();
        String[] titles = {"Bright and sharp", "The dish fills the frame", "No text or watermarks"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", titles[i]);
            item.addProperty("url", MediaArea.picture(call, "guide/" + (i + 1) + ".png", GUIDE_COLOUR));
            list.add(item);
        }
        JsonObject json = new JsonObject();
        json.add("list", list);
        json.addProperty("tipsNum", titles.length);
        json.addProperty("url", "");
        return json;
    }

    /** status 99 means any status; page counts from 1. */
    private JsonElement gallery(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        int status = call.intParam("status", ANY_STATUS);
        int type = call.intParam("type", 0);
        int page = Math.max(1, call.intParam("page", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 20));
        List<OperationState.Image> found = new ArrayList<>();
        for (OperationState.Image image : s.images) {
            if ((status == ANY_STATUS || image.status == status) && (type == 0 || image.type == type)) {
                found.add(image);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            list.add(image(call, found.get(i), found.size()));
        }
        JsonObject json = new JsonObject();
        json.add("list", list);
        return json;
    }

    /** imgList: [{imgName, imgUrl}]; new images wait for review. */
    private JsonElement submitImages(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        int type = call.intParam("type", -1);
        if (type < 1 || type > 4) {
            throw new ApiException(ApiException.BAD_PARAM, "type must be 1 to 4");
        }
        for (JsonElement element : array(call, "imgList")) {
            JsonObject item = element.getAsJsonObject();
            OperationState.Image image = s.image(type, item.has("imgName") ? item.get("imgName").getAsString() : "", 0);
            if (item.has("imgUrl")) {
                image.downloadUrl = item.get("imgUrl").getAsString();
            }
        }
        return new JsonObject();
    }

    private JsonElement deleteImages(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        JsonArray ids = array(call, "imgIds");
        for (JsonElement id : ids) {
            boolean found = false;
            for (Iterator<OperationState.Image> it = s.images.iterator(); it.hasNext(); ) {
                if (String.valueOf(it.next().id).equals(id.getAsString())) {
                    it.remove();
                    found = true;
                }
            }
            if (!found) {
                throw new ApiException(ApiException.BAD_PARAM, "no such image " + id.getAsString());
            }
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Before the shop opens: whether now (in the shop's time zone) falls in today's business
     * hours, and the texts of the confirmation the app shows when it does not.
     */
    private JsonElement openConfirm(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        OperationState.ShopSettings s = call.state.operation.settings(shop);
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneId.of(shop.timezone));
        String time = String.format(Locale.US, "%02d:%02d", now.getHour(), now.getMinute());
        int day = now.getDayOfWeek().getValue();
        boolean inBizTime = false;
        for (JsonElement element : s.bizDayTime) {
            JsonObject item = element.getAsJsonObject();
            if (!item.has("bizDay") || !item.getAsJsonArray("bizDay").contains(new com.google.gson.JsonPrimitive(day))) {
                continue;
            }
            for (JsonElement period : item.getAsJsonArray("bizTime")) {
                String begin = period.getAsJsonObject().get("begin").getAsString();
                String end = period.getAsJsonObject().get("end").getAsString();
                if (begin.compareTo(time) <= 0 && time.compareTo(end) < 0) {
                    inBizTime = true;
                }
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("inBizTime", inBizTime ? 1 : OUT_OF_BIZ_TIME);
        json.addProperty("tips", inBizTime ? "" : "It is outside your business hours. Open the shop anyway?");
        json.addProperty("sureText", "Open");
        json.addProperty("cancelText", "Cancel");
        return json;
    }

    /**
     * Whether this device (uniqueIds: its ids as a JSON list) must be signed for the shop first:
     * code 1 asks the merchant to sign it, 0 lets it work.
     */
    private JsonElement needSignPad(Call call) throws ApiException {
        OperationState.ShopSettings s = settings(call);
        List<String> ids = new ArrayList<>();
        for (JsonElement id : array(call, "uniqueIds")) {
            ids.add(id.getAsString());
        }
        boolean signed = !java.util.Collections.disjoint(ids, s.signedDevices);
        s.askedDevices = ids;
        JsonObject json = new JsonObject();
        json.addProperty("code", s.padSignRequired && !signed ? 1 : 0);
        json.addProperty("label", "");
        return json;
    }

    /** The marketing activities the shop signed up to, for home's promotion card, and the page that lists them. */
    private static JsonElement signUps(Call call, OperationState.ShopSettings s) throws ApiException {
        JsonArray items = new JsonArray();
        for (String name : s.signUps) {
            JsonObject info = new JsonObject();
            info.addProperty("actName", name);
            info.addProperty("actTypeName", "Promotion");
            info.addProperty("introText", "");
            JsonObject item = new JsonObject();
            item.add("signUpInfo", info);
            items.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("url", signUpsPage(call));
        json.addProperty("buttonText", "See all");
        json.addProperty("signUpNum", s.signUps.size());
        json.add("list", items);
        return json;
    }

    private static String signUpsPage(Call call) throws ApiException {
        return call.baseUrl + Content.H5 + Content.SIGN_UPS + "?shopId=" + call.shop().id;
    }

    /**
     * The new-store campaign: the checklist of what a new store does first (open days and hours a
     * week, menu pictures, its licence) with its progress from the shop's settings, and a promotion
     * to join. Once every required task is done, the platform promotes the shop (flag 1) for
     * CAMPAIGN_SECONDS from then (flag 2 after).
     */
    private static JsonElement campaign(Call call, OperationState.ShopSettings s) throws ApiException {
        java.util.Set<Integer> days = new java.util.HashSet<>();
        int minutes = 0;
        for (JsonElement element : s.bizDayTime) {
            JsonObject item = element.getAsJsonObject();
            if (!item.has("bizDay") || item.has("restAllDay") && item.get("restAllDay").getAsBoolean()) {
                continue;
            }
            int span = 0;
            for (JsonElement period : item.getAsJsonArray("bizTime")) {
                span += minutes(period.getAsJsonObject().get("end").getAsString())
                        - minutes(period.getAsJsonObject().get("begin").getAsString());
            }
            for (JsonElement day : item.getAsJsonArray("bizDay")) {
                if (span > 0 && days.add(day.getAsInt())) {
                    minutes += span;
                }
            }
        }
        int menuPictures = 0;
        for (OperationState.Image image : s.images) {
            if (image.type == MENU_PICTURE && image.status == 1) {
                menuPictures++;
            }
        }
        long now = System.currentTimeMillis() / 1000;
        if (s.campaignStart == 0 && days.size() >= 6 && minutes >= 60 * 60 && menuPictures >= 5) {
            s.campaignStart = now;
        }
        JsonObject required = new JsonObject();
        required.add("days", task("Open at least 6 days a week", days.size(), 6));
        required.add("hours", task("Open at least 60 hours a week", minutes / 60, 60));
        required.add("items", task("Add at least 5 menu pictures", menuPictures, 5));
        // the licence picture of the shop's documents (settingInfo's shopDoc)
        required.add("images", task("Add your business licence", 1, 1));
        JsonObject actives = new JsonObject();
        actives.addProperty("text1", "Join a promotion");
        actives.addProperty("text2", "Stores in a promotion get more orders");
        actives.addProperty("status", s.signUps.isEmpty() ? 0 : 1);
        actives.addProperty("redirect", signUpsPage(call));
        JsonObject optional = new JsonObject();
        optional.add("actives", actives);
        JsonObject button = new JsonObject();
        button.addProperty("text", "See promotions");
        button.addProperty("redirect", signUpsPage(call));
        JsonObject checklist = new JsonObject();
        checklist.add("content", text("Get your new store ready", "Finish the required tasks and the platform promotes your store for 30 days"));
        checklist.add("requiredTask", required);
        checklist.add("optionalTasks", optional);
        checklist.add("button", button);

        int offset = call.shop().utcOffsetSeconds;
        long end = s.campaignStart == 0 ? 0 : s.campaignStart + CAMPAIGN_SECONDS;
        JsonObject newShop = new JsonObject();
        newShop.addProperty("flag", s.campaignStart == 0 ? 0 : now < end ? 1 : 2);
        newShop.addProperty("startTs", s.campaignStart);
        newShop.add("startTsOffsetInfo", offsetInfo(s.campaignStart, offset));
        newShop.addProperty("endTs", end);
        newShop.add("endTsOffsetInfo", offsetInfo(end, offset));
        newShop.add("content", text("New-store campaign", "The platform shows your store to customers nearby"));
        newShop.add("advice", text("Tips", "Keep your hours and menu up to date to get more orders"));
        newShop.addProperty("redirect", signUpsPage(call));
        newShop.add("newShopCheckList", checklist);
        JsonObject json = new JsonObject();
        json.add("newShop", newShop);
        return json;
    }

    /** Minutes since midnight of "HH:mm" ("24:00" is the day's end). */
    private static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    private static JsonObject task(String text, int current, int required) {
        JsonObject json = new JsonObject();
        json.addProperty("text", text);
        json.addProperty("currentNum", current);
        json.addProperty("requiredNum", required);
        return json;
    }

    private static JsonObject text(String title, String text) {
        JsonObject json = new JsonObject();
        json.addProperty("title", title);
        json.addProperty("text", text);
        return json;
    }

    private static JsonObject offsetInfo(long timestamp, int offset) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", timestamp);
        json.addProperty("offset", offset);
        return json;
    }

    // ---------------------------------------------------------------------------------------------

    static JsonArray array(Call call, String name) throws ApiException {
        String value = call.require(name);
        try {
            return JsonParser.parseString(value).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_PARAM, name + " must be a JSON list");
        }
    }

    private static int oneOf(Call call, String name, int... allowed) throws ApiException {
        int value = call.intParam(name, Integer.MIN_VALUE);
        for (int a : allowed) {
            if (a == value) {
                return value;
            }
        }
        throw new ApiException(ApiException.BAD_PARAM, name + " must be one of " + Arrays.toString(allowed));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
