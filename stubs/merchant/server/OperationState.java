package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store-management part of the server's state: each shop's settings (hours, delivery, pay
 * modes, photos, category, phones) and each contractor's staff. Made on first use from the shop.
 */
public final class OperationState {
    public static final int DELIVERY_PLATFORM = 1;
    public static final int DELIVERY_SELF = 2;
    public static final int REMARK_ON = 1;

    /** Dish categories a shop may take: id, name. */
    static final String[][] CATEGORIES = {
            {"11", "Mexican"}, {"12", "Tacos"}, {"13", "Burgers"}, {"14", "Pizza"},
            {"15", "Chicken"}, {"16", "Desserts"}, {"17", "Coffee"}, {"18", "Healthy"}};

    /** Pay categories and their modes: category id, category name, then mode id and name pairs. */
    static final String[][] PAY_MODES = {
            {"1", "Cash", "101", "Cash"},
            {"2", "Card on delivery", "201", "Visa", "202", "Mastercard", "203", "American Express"},
            {"3", "Vouchers", "301", "Meal voucher"}};

    /** Countries whose phone numbers the shop and its staff may use: id, name, calling code. */
    static final String[][] COUNTRIES = {
            {"52", "Mexico", "+52"}, {"55", "Brazil", "+55"}, {"57", "Colombia", "+57"},
            {"56", "Chile", "+56"}, {"51", "Peru", "+51"}, {"81", "Japan", "+81"}};

    private final Map<String, ShopSettings> settings = new LinkedHashMap<>();
    private final Map<String, List<StaffUser>> staff = new LinkedHashMap<>();
    private int nextId = 1;

    public ShopSettings settings(ServerState.Shop shop) {
        ShopSettings s = settings.get(shop.id);
        if (s == null) {
            s = new ShopSettings(shop);
            settings.put(shop.id, s);
        }
        return s;
    }

    /** The contractor's staff, seeded with its manager. */
    public List<StaffUser> staff(ServerState.Shop shop) {
        List<StaffUser> users = staff.get(shop.contractorId);
        if (users == null) {
            users = new ArrayList<>();
            StaffUser manager = new StaffUser();
            manager.userId = newId("u");
            manager.name = shop.managerName;
            manager.phone = shop.managerPhone;
            manager.callingCode = "+52";
            manager.email = "";
            manager.role = 1;
            manager.shopIds.add(shop.id);
            users.add(manager);
            staff.put(shop.contractorId, users);
        }
        return users;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** One shop's store settings, as /shop/query/settingInfo answers them. */
    public final class ShopSettings {
        public int autoSwitch = 1;
        public String notice = "";
        /** BizDayItem lists as the app sends them: [{bizTime:[{begin,end}], bizDay:[1..7], ...}]. */
        public JsonArray bizDayTime = JsonParser.parseString(
                "[{\"bizTime\":[{\"begin\":\"09:00\",\"end\":\"22:00\"}],\"bizDay\":[1,2,3,4,5,6,7],\"restAllDay\":false}]")
                .getAsJsonArray();
        public JsonArray bizHolidayTime = new JsonArray();
        public int deliverType = DELIVERY_PLATFORM;
        public int orderRemarkSwitch = REMARK_ON;
        /** Seconds. */
        public int avgProduceTime = 15 * 60;
        public String logoImg = "";
        public String headImg = "";
        public String frontPhoto = "";
        public String shopSurroundings = "";
        public String shopEntrance = "";
        public String addrDesc = "";
        public String mainCategoryId = "11";
        public String secondCategoryId = "";
        public String thirdCategoryId = "";
        public final List<DeliveryArea> areas = new ArrayList<>();
        /** Delivery windows: [{start, end}]; empty means all day. */
        public JsonArray enableTime = new JsonArray();
        /** The extra fee (orderPrice) and what the customer pays (adjustPrice), in cents; 0 = none. */
        public int feeOrderPrice;
        public int feeAdjustPrice;
        public int mixedDeliveryAvailable = 1;
        public int enableMixedDelivery;
        /** [{phone, callingCode, type}] */
        public JsonArray phones = new JsonArray();
        /** Pay category id -> the chosen mode ids. */
        public final Map<String, List<String>> payModes = new LinkedHashMap<>();
        public final List<Image> images = new ArrayList<>();
        /** Names of the shop's documents (settingInfo's shopDoc), each with the licence picture. */
        public final List<String> docs = new ArrayList<>(List.of("Business licence"));
        /** Whether a device must be signed for the shop before it works (/shop/isneedsignpad). */
        public boolean padSignRequired;
        public final java.util.Set<String> signedDevices = new java.util.HashSet<>();
        /** The ids of the device that last asked; /shop/signpad signs them. */
        List<String> askedDevices = new ArrayList<>();
        /** Names of the marketing activities the shop signed up to. */
        public final List<String> signUps = new ArrayList<>();
        /** When the shop finished the new-store checklist, in epoch seconds (0: not yet). */
        public long campaignStart;

        ShopSettings(ServerState.Shop shop) {
            JsonObject phone = new JsonObject();
            phone.addProperty("phone", shop.managerPhone);
            phone.addProperty("callingCode", "+52");
            phone.addProperty("type", 1);
            phones.add(phone);
            payModes.put("1", new ArrayList<>(java.util.Arrays.asList("101")));
            for (int type = 1; type <= 4; type++) {
                image(type, "gallery_" + type + ".png", 1);
            }
        }

        Image image(int type, String name, int status) {
            Image image = new Image();
            image.id = nextId++;
            image.type = type;
            image.imageName = name;
            image.status = status;
            images.add(image);
            return image;
        }
    }

    public static final class DeliveryArea {
        public String areaId;
        /** Kilometres from the shop. */
        public int minRadius;
        public int radius;
        /** Cents. */
        public int price;
        /** Minutes. */
        public int avgDeliveryEta;
    }

    public static final class Image {
        public int id;
        public int type;
        public String imageName;
        /** Where an uploaded image is served; null for a seeded one (a placeholder, OperationArea.image). */
        public String downloadUrl;
        /** 0 under review, 1 approved, 2 refused. */
        public int status;
    }

    public static final class StaffUser {
        public String userId;
        public String name;
        public String phone;
        public String callingCode;
        public String email;
        public int role;
        public final List<String> shopIds = new ArrayList<>();
    }
}
