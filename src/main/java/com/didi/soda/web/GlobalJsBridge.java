/*
 * Exposes fixed JavaScript entry points on a hybrid container. Each query method gets its data
 * from an abstract hook the app implements and sends it back through answer(), which wraps the
 * data in a BridgeResult. The generic jsAction, jsRequest and jsEvent calls pass the raw JSON and
 * the callback straight to the subclass, which answers on its own. Methods that only act, such as
 * openPageByPath and goBack, never invoke the callback, and page-level actions go to the
 * container's UpdateUIHandler.
 */
package com.didi.soda.web;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.didi.soda.web.model.BridgeResult;
import com.didi.soda.web.model.ShareInfo;
import com.didi.soda.web.page.WebPage;
import com.didi.soda.web.tools.BridgeResultUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge every page gets: the signed-in user, the request parameters, location and app facts,
 * opening an app page by path, sharing, going back and taking a photo; the app fills each in.
 */
public abstract class GlobalJsBridge extends BaseHybridModule {

    public GlobalJsBridge(HybridableContainer container) {
        super(container);
    }

    protected abstract String getExtraInfo();

    protected abstract void shareToPlatform(ShareInfo model, CallbackFunction callback);

    protected abstract JSONObject getParametersJson();

    protected abstract JSONObject getLoginInfo();

    protected abstract void openPageByPath(String path, String title);

    protected abstract int getShopId();

    protected abstract String getCityName();

    protected abstract double getLongitude();

    protected abstract double getLatitude();

    protected abstract String getAppVersion();

    protected abstract void handleJsAction(JSONObject obj, CallbackFunction callback);

    protected abstract void handleJsRequest(JSONObject obj, CallbackFunction callback);

    protected abstract void handleJsEvent(JSONObject obj, CallbackFunction callback);

    @JsInterface("getLoginInfo")
    public void loginInfo(JSONObject obj, CallbackFunction callback) {
        answer(callback, getLoginInfo());
    }

    @JsInterface("getParameters")
    public void parameters(JSONObject obj, CallbackFunction callback) {
        answer(callback, getParametersJson());
    }

    @JsInterface("getLocation")
    public void location(JSONObject obj, CallbackFunction callback) throws JSONException {
        // Answers {"lat":…,"lng":…,"cityName":…,"shopId":…}; org.json rejects a NaN or infinite
        // double with JSONException, so a non-finite coordinate fails the call rather than
        // answering.
        answer(callback, new JSONObject().put("lat", getLatitude()).put("lng", getLongitude())
                .put("cityName", getCityName()).put("shopId", getShopId()));
    }

    @JsInterface("getAppInfo")
    public void appInfo(JSONObject obj, CallbackFunction callback) throws JSONException {
        // With org.json, putting a null value removes the key, so a null getExtraInfo leaves
        // "extra" out of the answer.
        answer(callback, new JSONObject().put("version", getAppVersion()).put("extra", getExtraInfo()));
    }

    @JsInterface("openPageByPath")
    public void openPage(JSONObject obj, CallbackFunction callback) {
        // optString gives "" for a missing path or title; the callback is never answered here.
        openPageByPath(obj.optString("path"), obj.optString("title"));
    }

    @JsInterface("share")
    public void share(JSONObject obj, CallbackFunction callback) {
        // The callback is handed on so the subclass can answer once sharing finishes.
        shareToPlatform(ShareInfo.from(obj), callback);
    }

    /** The system's own share sheet, shown by the page. */
    @JsInterface("showEntrance")
    public void showEntrance(JSONObject obj, CallbackFunction callback) {
        // When the container's UI handler is not a WebPage, the request is dropped and the
        // callback is never called.
        if (mHybridContainer.getUpdateUIHandler() instanceof WebPage) {
            ((WebPage) mHybridContainer.getUpdateUIHandler()).showSystemEntrance(ShareInfo.from(obj), callback);
        }
    }

    @JsInterface("goBack")
    public void goBack(JSONObject obj, CallbackFunction callback) {
        // The page receives the action name "goBackPage"; the callback is not answered.
        mHybridContainer.getUpdateUIHandler().updateUI("goBackPage");
    }

    @JsInterface("getPhoto")
    public void getPhoto(JSONObject obj, CallbackFunction callback) {
        // Always answers status 1 with the info text "not supported".
        callbackWithStatus("not supported", callback, 1);
    }

    @JsInterface("jsAction")
    public void jsAction(JSONObject obj, CallbackFunction callback) {
        handleJsAction(obj, callback);
    }

    @JsInterface("jsRequest")
    public void jsRequest(JSONObject obj, CallbackFunction callback) {
        handleJsRequest(obj, callback);
    }

    @JsInterface("jsEvent")
    public void jsEvent(JSONObject obj, CallbackFunction callback) {
        handleJsEvent(obj, callback);
    }

    /** Answers {status, info}: 0 done, 1 failed, 2 cancelled. */
    protected void callbackWithStatus(String info, CallbackFunction callback, int status) {
        try {
            // For example, status 1 and info "not supported" give {"status":1,"info":"not
            // supported"}.
            answer(callback, new JSONObject().put("status", status).put("info", info));
        } catch (JSONException e) {
            // The keys are fixed and non-null, so put cannot fail here; the checked exception is
            // rethrown unchecked only to satisfy the compiler.
            throw new IllegalStateException(e);
        }
    }

    private static void answer(CallbackFunction callback, JSONObject data) {
        // A null callback is skipped without error.
        if (callback != null) {
            callback.onCallBack(BridgeResultUtils.convert(new BridgeResult(data)));
        }
    }
}
