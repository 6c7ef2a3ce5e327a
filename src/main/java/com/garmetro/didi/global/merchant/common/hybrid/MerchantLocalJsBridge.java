/*
 * Gives web pages in the hybrid container access to native merchant data and actions; JavaScript
 * calls each method marked JsInterface by the name given. The three info calls read the current
 * merchant, shop or contractor from MerchantRepo and copy its fields into a JSONObject. That
 * object is wrapped in a BridgeResult, passed through BridgeResultUtils.convert and handed to the
 * JavaScript callback. Other calls open the home route, open the navigation, show guide pages, or
 * start the image picker, whose result comes back later through sendPhotoResult. The photo call
 * needs the inherited container to find the Page that hosts the picker.
 */
package com.garmetro.didi.global.merchant.common.hybrid;

import android.text.TextUtils;

import com.didi.app.nova.skeleton.Page;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.MerchantNavigationController;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.didi.soda.web.model.BridgeResult;
import com.didi.soda.web.tools.BridgeResultUtils;
import com.google.gson.reflect.TypeToken;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.common.entity.GuideItemEntity;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelper;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelperConfig;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerResultModel;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageUtils2;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MerchantWebManager.init registers this module under the name "Merchant", and JavaScript reaches
 * these methods through that name.
 */
public class MerchantLocalJsBridge extends BaseHybridModule {

    private Logger logger = Logger.getLogger("MerchantLocalJsBridge");

    /**
     * BaseHybridModule keeps the container, and addPhotoBridge reads it back as mHybridContainer.
     */
    public MerchantLocalJsBridge(HybridableContainer container) {
        super(container);
    }

    /**
     * Replies with userId, phone and email. The result is built only inside the null check, so a
     * missing callback skips the repo lookup entirely.
     */
    @JsInterface("getUserInfo")
    public void getUserInfoJs(CallbackFunction javascriptCallback) {
        if (javascriptCallback != null) {
            JSONObject jsonObject = BridgeResultUtils.convert(new BridgeResult(buildUserInfo()));

            logger.info("getUserInfo: " + jsonObject.toString());
            javascriptCallback.onCallBack(jsonObject);
        }
    }

    /**
     * Returns an empty object when no merchant is loaded. For a loaded merchant, empty or null
     * strings become "", so all three keys are present. If a JSONException occurs, the keys
     * already put are kept.
     */
    private JSONObject buildUserInfo() {
        Merchant merchant = RepoFactory.getRepo(MerchantRepo.class).getMerchant();
        JSONObject jsonObject = new JSONObject();

        if (merchant != null) {
            try {
                jsonObject.put("userId", TextUtils.isEmpty(merchant.getUserId()) ? "" : merchant.getUserId());
                jsonObject.put("phone", TextUtils.isEmpty(merchant.getPhone()) ? "" : merchant.getPhone());
                jsonObject.put("email", TextUtils.isEmpty(merchant.getEmail()) ? "" : merchant.getEmail());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Follows the same pattern as getUserInfo, but for the current shop.
     */
    @JsInterface("getShopInfo")
    public void getShopInfoJs(CallbackFunction javascriptCallback) {
        if (javascriptCallback != null) {
            JSONObject jsonObject = BridgeResultUtils.convert(new BridgeResult(buildShopInfo()));

            logger.info("getShopInfo: " + jsonObject.toString());
            javascriptCallback.onCallBack(jsonObject);
        }
    }

    /**
     * Values are put exactly as the getters and fields return them, with no empty-string fallback.
     * With org.json, a null object value removes its key instead of writing "". JavaScript reads
     * these fields by the key names given here. Without a loaded shop the object stays empty.
     */
    private JSONObject buildShopInfo() {
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        JSONObject jsonObject = new JSONObject();

        if (shop != null) {
            try {
                jsonObject.put("shopId", shop.getShopId());
                jsonObject.put("shopName", shop.getShopName());
                jsonObject.put("logo", shop.getLogoUrl());
                jsonObject.put("status", shop.openState);
                jsonObject.put("url", shop.getAddress());
                jsonObject.put("role", shop.category);
                jsonObject.put("cityId", shop.getCityId());
                jsonObject.put("timezone", shop.remark);
                jsonObject.put("currency", shop.region);
                jsonObject.put("countryCode", shop.getCountryCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }


    /**
     * The result is built before the callback check, so the repo is read even when there is no
     * callback to receive it.
     */
    @JsInterface("getContractorInfo")
    public void getContractorInfoJs(CallbackFunction javascriptCallback) {
        JSONObject jsonObject = BridgeResultUtils.convert(new BridgeResult(buildContractorInfo()));

        if (javascriptCallback != null) {
            logger.info("getContractorInfo: " + jsonObject.toString());
            javascriptCallback.onCallBack(jsonObject);
        }
    }

    /**
     * Returns an empty object when no contractor is loaded. Otherwise each value is put as
     * returned, with the same null handling as buildShopInfo.
     */
    private JSONObject buildContractorInfo() {
        Contractor contractor = RepoFactory.getRepo(MerchantRepo.class).getContractor();
        JSONObject jsonObject = new JSONObject();

        if (contractor != null) {
            try {
                jsonObject.put("contractorId", contractor.getId());
                jsonObject.put("contractorName", contractor.getName());
                jsonObject.put("status", contractor.getAbnormal());
                jsonObject.put("url", contractor.getUrl());
                jsonObject.put("isAdmin", contractor.getAdmin());
                jsonObject.put("logo", contractor.getLogo());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Opens the "/main" route with page_launcher_mode set to "clear_top". The method takes no
     * callback, so JavaScript gets no reply.
     */
    @JsInterface("backToHomePage")
    public void backToHome() {
        logger.info("backToHomePage");
        com.didi.soda.router.Router.getInstance().path("/main")
                .putString("page_launcher_mode", "clear_top").open();
    }

    /**
     * Sets canTakePhone to true only when DeviceInfoUtils returns a non-empty device UUID. params
     * are not read.
     */
    @JsInterface("canTakePhone")
    public void canTakePhone(JSONObject params, CallbackFunction javascriptCallback) {
        try {
            Logger.error("js", "canTakePhone");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("canTakePhone", !TextUtils.isEmpty(DeviceInfoUtils.getDeviceUuid()));
            javascriptCallback.onCallBack(BridgeResultUtils.convert(new BridgeResult(jsonObject)));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Emits the open event only when navigation is not already active, so repeated calls do not
     * open it twice. params and the callback are unused.
     */
    @JsInterface("showSidebar")
    public void showSidebar(JSONObject params, CallbackFunction javascriptCallback) {
        Logger.error("js", "done");
        if (!MerchantNavigationController.getInstance().isNavigationActive()) {
            Logger.error("js", "show");
            MerchantNavigationController.getInstance().emitNavigationOpen();
        }
    }

    /**
     * Expects params like {"imageList": [...]}, where each element is parsed into a
     * GuideItemEntity. If the list is missing or parses to null, the method returns without
     * showing anything, and in no case does it call back.
     */
    @JsInterface("showGuide")
    public void showGuide(JSONObject params, CallbackFunction javascriptCallback) {
        logger.debug("showGuide " + params);
        // Any exception from parsing or showing the pages is caught and printed, so a malformed
        // payload does not escape the bridge.
        try {
            JSONArray guidePagesArray = params.optJSONArray("imageList");
            if (guidePagesArray == null) {
                return;
            }

            // An anonymous TypeToken subclass keeps the generic List<GuideItemEntity> type at
            // runtime, so the parser can build list elements of the right class.
            Type type = new TypeToken<List<GuideItemEntity>>() {
            }.getType();
            List<GuideItemEntity> guideSteps = (List<GuideItemEntity>) com.didi.soda.nova.util.json.JsonUtils.fromJson(guidePagesArray.toString(), type);
            if (guideSteps == null) {
                return;
            }

            GuideHelper.INSTANCE.showPages(guideSteps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the picker options with defaults. An empty params object gives type 1, quality 0.8, no
     * crop, and 200 for every size bound. maxWidth and maxHeight serve as both the crop size and
     * the compression limit; minWidth and minHeight set the output size.
     */
    @JsInterface("addPhotoBridge")
    public void addPhotoBridge(JSONObject params, CallbackFunction javascriptCallback) {
        logger.debug("addPhotoBridge " + params);
        int type = params.optInt("type", 1);
        // optDouble returns a double; it is narrowed to the float the config expects.
        float quality = (float) params.optDouble("quality", 0.80);
        boolean needCrop = params.optBoolean("needCrop", false);
        int maxWidth = params.optInt("maxWidth", 200);
        int maxHeight = params.optInt("maxHeight", 200);
        int minWidth = params.optInt("minWidth", 200);
        int minHeight = params.optInt("minHeight", 200);

        ImagePickerHelperConfig config = ImagePickerHelperConfig.create(type)
                .setCrop(needCrop, maxWidth, maxHeight)
                .setCompressQuality(quality)
                .setOutputSize(minWidth, minHeight)
                .setMaxCompressSize(maxWidth, maxHeight);

        // The container's update-UI handler must be a Page, otherwise this cast throws
        // ClassCastException before the picker starts.
        ImagePickerHelper.pickImage((Page) mHybridContainer.getUpdateUIHandler(), config, (model) -> {
            // This lambda runs later, once MerchantWebPage.onActivityResult forwards the picker's
            // activity result to ImagePickerHelper.
            sendPhotoResult(javascriptCallback, model);
        });
    }

    /**
     * Always sends status and msg from the picker model. Only when code is 1 are type and image
     * added. If building the reply throws, the error is logged with code 500, and the object is
     * still sent with whatever keys were put before the failure.
     */
    private static void sendPhotoResult(CallbackFunction javascriptCallback, ImagePickerResultModel imagePickerResponse) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", imagePickerResponse.code);
            jsonObject.put("msg", imagePickerResponse.message);
            if (imagePickerResponse.code == 1) {
                jsonObject.put("type", imagePickerResponse.model.getMimeType());
                // The picked file, cropped and compressed, is returned inline as a data URI built
                // from its path and MIME type.
                jsonObject.put("image", ImageUtils2.toDataUri(imagePickerResponse.model.getCompressPath(), imagePickerResponse.model.getImageType()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ImageLogger.create("MerchantLocalJsBridge").errorWithCode(500, e.getMessage());
        }
        if (javascriptCallback != null) {
            javascriptCallback.onCallBack(jsonObject);
        }
    }
}
