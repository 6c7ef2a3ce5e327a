package merchant.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's settings: auto-accept notice, IM switch, voice prompt config, legal consent versions
 * the feature guides, and the app's newest release for the upgrade check.
 */
final class SettingArea implements Area {

    /** The voice prompt kinds the shop's TTS config holds, with their starting repeat counts. */
    static final String[] TTS_KEYS = {"newOrder", "bizTime", "urgeOrder", "orderCancel", "deviceError", "other", "deliverETA"};

    /** What this area keeps, hung off ServerState.settings. */
    public static final class State {
        /** Shop id -> whether IM with customers is on (1) or off (0). */
        public final Map<String, Integer> imOpen = new HashMap<>();
        /** Shop id -> its TTS config, key -> repeat count (-1 off). */
        public final Map<String, Map<String, Integer>> tts = new HashMap<>();
        /** The legal terms' current version and where they are read. */
        public int legalVersion = 2;
        public String legalLink = "https://legal.merchant.test/terms";
        /** Merchant uid -> the legal version that merchant acknowledged. */
        public final Map<String, Integer> ackedLegalVersion = new HashMap<>();
        /** Orders a shop must have taken before switching to auto-accept shows a notice. */
        public int autoConfirmNoticeOrders = 1;
        /** Guide module -> its pages (description, picture URL); none until one is published. */
        public final Map<String, Map<String, String>> guides = new LinkedHashMap<>();
        public String faqUrl = "https://help.merchant.test/faq";
        /** The app's newest release (null: none published), its package, and whether it must be installed. */
        public String releaseVersion;
        public byte[] releasePackage = new byte[0];
        public boolean releaseForced;

        Map<String, Integer> tts(String shopId) {
            return tts.computeIfAbsent(shopId, id -> {
                Map<String, Integer> conf = new LinkedHashMap<>();
                for (String key : TTS_KEYS) {
                    conf.put(key, "newOrder".equals(key) ? 3 : 1);
                }
                return conf;
            });
        }
    }

    @Override
    public void register(Routes routes) {
        routes.post("/shop/setting/autoConfirmCheck", this::autoConfirmCheck);
        routes.post("/shop/sys/settinginfo", call -> imSetting(call.state.settings, call.shop()));
        routes.post("/shop/sys/setting", this::updateImSetting);
        routes.post("/shop/query/ttsConf", call -> ttsConf(call.state.settings.tts(call.shop().id)));
        routes.post("/shop/setting/ttsConf", this::updateTtsConf);
        routes.post("/common/legal/checkLegalVersion", this::checkLegalVersion);
        routes.post("/common/legal/ackLegalVersion", this::ackLegalVersion);
        routes.post("/common/conf/get", this::commonConfig);
        routes.post("/upgrade/check", this::upgradeCheck);
    }

    /** checkStatus 0 with a notice when the shop already takes orders; 1 and no notice otherwise. */
    private JsonElement autoConfirmCheck(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        int orders = 0;
        for (ServerState.Order order : call.state.orders.values()) {
            if (order.shopId.equals(shop.id)) {
                orders++;
            }
        }
        boolean notice = orders >= call.state.settings.autoConfirmNoticeOrders;
        JsonObject json = new JsonObject();
        json.addProperty("checkStatus", notice ? 0 : 1);
        json.addProperty("notice", notice ? shop.name + " has taken " + orders
                + " orders. With automatic acceptance every new order is accepted at once." : "");
        return json;
    }

    private static JsonElement imSetting(State state, ServerState.Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("isOpenIm", state.imOpen.getOrDefault(shop.id, 1));
        return json;
    }

    private JsonElement updateImSetting(Call call) throws ApiException {
        ServerState.Shop shop = call.shop();
        int open = call.intParam("isOpenIm", -1);
        if (open != 0 && open != 1) {
            throw new ApiException(ApiException.BAD_PARAM, "isOpenIm must be 0 or 1");
        }
        call.state.settings.imOpen.put(shop.id, open);
        return imSetting(call.state.settings, shop);
    }

    private static JsonElement ttsConf(Map<String, Integer> conf) {
        JsonObject json = new JsonObject();
        conf.forEach(json::addProperty);
        return json;
    }

    /** Takes any of the TTS keys as form fields; other fields (the common ones) are ignored. */
    private JsonElement updateTtsConf(Call call) throws ApiException {
        Map<String, Integer> conf = call.state.settings.tts(call.shop().id);
        Map<String, Integer> changes = new HashMap<>();
        for (String key : TTS_KEYS) {
            if (call.param(key) != null) {
                int count = call.intParam(key, 0);
                if (count < -1) {
                    throw new ApiException(ApiException.BAD_PARAM, key + " must be -1 or more");
                }
                changes.put(key, count);
            }
        }
        if (changes.isEmpty()) {
            throw new ApiException(ApiException.BAD_PARAM, "no voice prompt to change");
        }
        conf.putAll(changes);
        return ttsConf(conf);
    }

    private JsonElement checkLegalVersion(Call call) throws ApiException {
        ServerState.Merchant merchant = call.merchant();
        State state = call.state.settings;
        JsonObject json = new JsonObject();
        json.addProperty("needAck", state.ackedLegalVersion.getOrDefault(merchant.uid, 0) < state.legalVersion);
        json.addProperty("version", state.legalVersion);
        json.addProperty("link", state.legalLink);
        return json;
    }

    private JsonElement ackLegalVersion(Call call) throws ApiException {
        ServerState.Merchant merchant = call.merchant();
        State state = call.state.settings;
        int version = call.intParam("version", -1);
        if (version != state.legalVersion) {
            throw new ApiException(ApiException.BAD_PARAM, "version " + version + " is not the current one");
        }
        state.ackedLegalVersion.put(merchant.uid, version);
        return new JsonObject();
    }

    private JsonElement commonConfig(Call call) throws ApiException {
        call.merchant();
        State state = call.state.settings;
        JsonObject faq = new JsonObject();
        faq.addProperty("history", state.faqUrl);
        JsonArray guides = new JsonArray();
        state.guides.forEach((module, pages) -> {
            JsonObject guide = new JsonObject();
            guide.addProperty("module", module);
            JsonArray images = new JsonArray();
            pages.forEach((desc, url) -> {
                JsonObject image = new JsonObject();
                image.addProperty("desc", desc);
                image.addProperty("url", url);
                images.add(image);
            });
            guide.add("imageList", images);
            guides.add(guide);
        });
        JsonObject json = new JsonObject();
        json.add("faqUrls", faq);
        json.add("guidanceList", guides);
        return json;
    }

    /** A newer release than the app's version (app_version) is offered with its package, hosted with the media. */
    private JsonElement upgradeCheck(Call call) {
        State state = call.state.settings;
        String running = call.param("app_version");
        boolean newer = state.releaseVersion != null && compareVersions(state.releaseVersion, running) > 0;
        JsonObject json = new JsonObject();
        json.addProperty("needUpdate", newer);
        json.addProperty("versionName", newer ? state.releaseVersion : running);
        if (newer) {
            String name = "merchant-" + state.releaseVersion + ".apk";
            call.state.media.put(name, new Multipart.Part(name, "application/vnd.android.package-archive", state.releasePackage));
            json.addProperty("forceUpdate", state.releaseForced);
            json.addProperty("downloadUrl", call.baseUrl + Content.MEDIA + name);
            json.addProperty("fileName", name);
        }
        return json;
    }

    /** Compares dotted version names number by number ("1.10" is newer than "1.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
