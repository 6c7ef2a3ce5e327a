/*
 * Connects a hybrid web container to native app services. The base bridge calls the protected
 * overrides to get parameters, login data, shop id, location, city and app version. The
 * @JsInterface methods handle calls from page script. Sharing, routing and photo picking hand work
 * to native helpers and reply to the page asynchronously through the given CallbackFunction.
 * Navigation-bar, close and back requests become updateUI messages sent to the container's UI
 * handler, which also has to be a Page for photo picking to work.
 */
package com.garmetro.didi.global.merchant.common.hybrid;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.app.nova.skeleton.Page;
import com.didi.foundation.sdk.location.LocationService;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.parameters.ParametersService;
import com.didi.global.merchant.foundation.ability.share.ShareCallback;
import com.didi.global.merchant.foundation.ability.share.ShareHelper;
import com.didi.global.merchant.foundation.ability.share.ShareModel;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.didi.soda.router.Router;
import com.didi.soda.router.RouteCallback;
import com.didi.soda.router.RouteResponse;
import com.didi.soda.web.GlobalJsBridge;
import com.didi.soda.web.model.BridgeResult;
import com.didi.soda.web.model.ShareInfo;
import com.didi.soda.web.tools.BridgeResultUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.upgrade.util.AppUtil;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelper;
import com.garmetro.didi.global.merchant.common.gallery.PickResultListener;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelperConfig;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerResultModel;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantGlobalJsBridge extends GlobalJsBridge {
    private Logger logger;

    public MerchantGlobalJsBridge(HybridableContainer container) {
        super(container);

        logger = Logger.getLogger("MerchantGlobalJsBridge");
    }


    @Override
    protected String getExtraInfo() {
        // No extra info is supplied; the bridge always returns an empty string.
        return "";
    }

    @Override
    protected void shareToPlatform(ShareInfo model, final CallbackFunction callback) {
        if (model == null) {
            logger.info("shareToPlatform null");
            return;
        }
        logger.info("shareToPlatform " + model.toString());
        // The container's activity must be a FragmentActivity, or this cast throws.
        FragmentActivity fragmentActivity = (FragmentActivity) mHybridContainer.getActivity();

        ShareModel shareModel = new ShareModel();
        shareModel.title = model.title;
        shareModel.content = model.content;
        shareModel.url = model.url;
        shareModel.imageUrl = model.imageUrl;
        shareModel.recipients = model.recipients;
        shareModel.smsMessage = model.smsMessage;
        shareModel.customName = model.customName;
        shareModel.extra = model.extra;

        // Each outcome becomes a numeric status for the page: 0 for completion, 1 for error, 2 for
        // cancel. Nothing is sent when the page passed no callback.
        ShareHelper.shareToPlatform(fragmentActivity, shareModel, new ShareCallback() {
            @Override
            public void onError(String info, int type) {
                if (callback != null) {
                    callbackWithStatus(info, callback, 1);
                }
            }

            @Override
            public void onComplete(String info) {
                if (callback != null) {
                    callbackWithStatus(info, callback, 0);
                }
            }

            @Override
            public void onCancel(String info) {
                if (callback != null) {
                    callbackWithStatus(info, callback, 2);
                }
            }

        }, model.platform);
    }

    @Override
    @NonNull
    protected JSONObject getParametersJson() {
        return new JSONObject(ParametersService.getInstance().getParameters());
    }

    @Override
    protected JSONObject getLoginInfo() {
        // Each put can throw. A failure skips the remaining keys, and the partly filled object is
        // still returned.
        JSONObject object = new JSONObject();

        try {
            object.put("phone", MerchantLoginService.getInstance().getPhone());
            object.put("token", MerchantLoginService.getInstance().getToken());
            object.put("uid", MerchantLoginService.getInstance().getUserId());
            object.put("email", MerchantLoginService.getInstance().getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected void openPageByPath(String path, String title) {
        logger.info("openPageByPath url: " + path + ", title: " + title);
        // Opens the native page for the path with the title as an argument. The opened page can
        // ask, through its response bundle, for this web container to be closed.
        Router.getInstance().path(path).putString("title", title).open(new RouteCallback() {
            @Override
            public void onResponse(RouteResponse routerResponse) {
                Bundle bundle = routerResponse.getBundle();
                if (bundle == null) {
                    return;
                }
                boolean needClose = false;
                try {
                    // Boolean.valueOf is true only for "true" in any letter case. A missing key
                    // gives null, which yields false, so the container stays open.
                    needClose = Boolean.valueOf(bundle.getString("closePage"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (needClose) {
                    mHybridContainer.getUpdateUIHandler().updateUI("closePage");
                }
            }
        });
    }

    @Override
    protected int getShopId() {
        // The shop id string is parsed as an int. When no shop is stored, 0 is returned.
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();

        if (shop != null) {
            return Integer.parseInt(shop.getShopId());
        }
        return 0;
    }

    @Override
    protected String getCityName() {
        // the city of the device's last known location
        DIDILocation location = LocationService.getInstance().getLastLocation();
        try {
            // Reverse-geocodes the last known fix and asks for at most one match. With no fix,
            // places stays null.
            List<Address> places = location == null ? null : new Geocoder(mHybridContainer.getActivity())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // No fix, no match or a geocoder IOException all give an empty string; otherwise the
            // first match's locality is returned.
            return places == null || places.isEmpty() ? "" : places.get(0).getLocality();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    protected double getLongitude() {
        return LocationService.getInstance().getLongitude();
    }

    @Override
    protected double getLatitude() {
        return LocationService.getInstance().getLatitude();
    }

    @Override
    protected String getAppVersion() {
        return AppUtil.getVersionName(mHybridContainer.getActivity());
    }

    /**
     * Forwards the page's request for the right navigation-bar item to the UI handler, shaping the
     * value by type. A null argument is ignored and the callback is never invoked.
     */
    @JsInterface(value = "showNavigationBarRightItem")
    public void showNavigationBarRightItem(JSONObject obj, CallbackFunction callback) {
        if (obj == null) {
            return;
        }
        String type = obj.optString("type");
        // optString turns a numeric type into text, so both 4 and "4" select this case. Type 4
        // reads "values" (plural) and passes the raw JSONArray, which may be null.
        if ("4".equals(type)) {
            // 特例，value字段是一个数组
            JSONArray valueArray = obj.optJSONArray("values");
            mHybridContainer.getUpdateUIHandler().updateUI("param_right_title", type, valueArray, callback);
        } else if ("3".equals(type)) {
            // 特例，value字段是一个数组
            List<String> valueList = new ArrayList<>();
            JSONArray valueArray = obj.optJSONArray("value");
            try {
                // Type 3 copies "value" into a string list. A JSONException stops the copy and
                // keeps the items gathered so far. A missing array gives an empty list.
                for (int i=0; valueArray != null && i < valueArray.length(); i++) {
                    valueList.add(valueArray.getString(i));
                }
            } catch (JSONException e) {
            }
            mHybridContainer.getUpdateUIHandler().updateUI("param_right_title", type, valueList, callback);
        } else {
            // Any other type sends a one-item list. A missing "value" becomes "".
            List<String> valueList = new ArrayList<>();
            valueList.add(obj.optString("value"));
            mHybridContainer.getUpdateUIHandler().updateUI("param_right_title", type, valueList, callback);
        }
    }

    @Override
    @JsInterface(value = "goBack")
    public void goBack(JSONObject obj, CallbackFunction callback) {
        // The arguments are ignored, and the callback is never invoked.
        mHybridContainer.getUpdateUIHandler().updateUI("goBackPage");
    }

    /**
     * These three hooks are deliberately empty, so generic actions, requests and events from the
     * page are accepted and dropped.
     */
    @Override
    protected void handleJsAction(JSONObject obj, CallbackFunction callback) {}

    @Override
    protected void handleJsRequest(JSONObject obj, CallbackFunction callback) {}

    @Override
    protected void handleJsEvent(JSONObject obj, CallbackFunction callback) {}


    /**
     * Maps the page's photo request onto an image-picker config. The reply is sent later through
     * buildPhotoResult once the picker finishes.
     */
    @Override
    @JsInterface(value = "getPhoto")
    public void getPhoto(JSONObject obj, final CallbackFunction callback) {
        // Defaults when keys are absent: cut true, quality 1.0 and no resize. Width and height
        // then stay 0 for both cropping and the compression limit.
        final String type = obj.optString("type", "");
        boolean cut = obj.optBoolean("cut", true);
        final String ext = obj.optString("ext", "jpg");
        double quality = obj.optDouble("quality", 1d);

        int width = 0;
        int height = 0;

        JSONObject resize = obj.optJSONObject("resize");
        if (resize != null) {
            width = resize.optInt("width");
            height = resize.optInt("height");
        }

        int pickType;
        // "photograph" selects pick type 2, "album" selects 3, and any other value, including the
        // default "", selects 1.
        if ("photograph".equals(type)) {
            pickType = 2;
        } else if ("album".equals(type)) {
            pickType = 3;
        } else {
            pickType = 1;
        }

        // The resize width and height act both as the crop size and as the largest compressed
        // size, while the output size is fixed at 200x200.
        ImagePickerHelperConfig config = ImagePickerHelperConfig.create(pickType)
                .setCrop(cut, width, height)
                .setCompressQuality((float) quality)
                .setOutputSize(200, 200)
                .setMaxCompressSize(width, height);

        // The container's UI handler must also be a Page, or this cast throws before the picker
        // opens.
        ImagePickerHelper.pickImage((Page) mHybridContainer.getUpdateUIHandler(), config, new PickResultListener() {
            @Override
            public void onPickResult(ImagePickerResultModel resultModel) {
                buildPhotoResult(callback, resultModel);
            }
        });
    }

    /**
     * Builds the JSON reply for a picker result and sends it through the callback. Status and
     * message are always included, and code 1 adds the image fields.
     */
    private static void buildPhotoResult(CallbackFunction callback, ImagePickerResultModel imagePickerResultModel) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", imagePickerResultModel.code);
            result.put("msg", imagePickerResultModel.message);
            if (imagePickerResultModel.code == 1) {
                // Any MIME type containing "png" is reported as "png"; everything else is reported
                // as "jpg".
                result.put("type", imagePickerResultModel.model.getMimeType().contains("png")?"png":"jpg");
                // The compressed file, not the original, is encoded as a data URI. The model's
                // image type chooses PNG or JPEG encoding.
                String convert = ImageUtils2.toDataUri(imagePickerResultModel.model.getCompressPath(), imagePickerResultModel.model.getImageType());
                result.put("image", convert);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ImageLogger LOG = ImageLogger.create("MerchantGlobalJsBridgeTAG");
            LOG.errorWithCode(500, e.getMessage());
        }

        // Without a callback the result is built and then dropped.
        if (callback != null) {
            callback.onCallBack(BridgeResultUtils.convert(new BridgeResult(result)));
        }
    }

}
