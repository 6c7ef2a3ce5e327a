/*
 * Hosts web pages for the "diRouter#webview" route and adds merchant behaviour to the base
 * WebPage. updateUI receives actions with their parameters. For "param_right_title" it builds the
 * title bar's right side from text, string-resource or drawable items, with optional popup menus.
 * Each tapped item or menu entry is reported to the page's callback as {"iconName": value}. Other
 * actions close the page or go back. The lifecycle overrides handle hardware acceleration, title
 * bar visibility, tracking and blanking the WebView on teardown. Share requests go to the system
 * share sheet, and activity results are forwarded to the image picker.
 */
package com.garmetro.didi.global.merchant.common.hybrid;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.app.nova.skeleton.title.IconAttr;
import com.didi.app.nova.skeleton.title.TextAttr;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.share.ShareHelper;
import com.didi.global.merchant.foundation.ability.share.ShareModel;
import com.didi.global.merchant.foundation.ability.web.WebPageRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.HardwareAccelerator;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.didi.soda.web.model.BridgeResult;
import com.didi.soda.web.model.ShareInfo;
import com.didi.soda.web.page.WebPage;
import com.didi.soda.web.tools.BridgeResultUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelper;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.widget.popup.MenuItem;
import com.garmetro.didi.global.merchant.common.widget.popup.MenuPopupWindow;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RouterInterceptor
public class MerchantWebPage extends WebPage {

    private Logger logger = Logger.getLogger("MerchantWebPage");

    /**
     * Each new instance registers itself with the Router under "diRouter#webview".
     */
    public MerchantWebPage() {
        Router.register("diRouter#webview", this);
    }


    /**
     * Hardware acceleration is applied to the page's WebView after the base class has done its
     * setup.
     */
    @Override
    public void onCreate(@NonNull View root) {
        super.onCreate(root);
        logger.info("MerchantWebPage : onCreate");
        HardwareAccelerator.applyHardwareAcceleration(getWebView());
    }

    /**
     * Takes effect only when AppUtils.isEnabled() is true. The title bar is shown for URLs that
     * WebPageRepo classifies as driver pages and hidden for all others. Otherwise the visibility
     * set by the base class is left as it is.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (AppUtils.isEnabled()) {
            if (RepoFactory.getRepo(WebPageRepo.class).isDriverPage(getUrl())) {
                getTitleBar().setHidden(false);
            } else {
                getTitleBar().setHidden(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page resumes, this route is recorded as the current page for tracking.
        MerchantTrackHelper.currentPage = "diRouter#webview";
    }

    /**
     * Loading about:blank after the base teardown clears the displayed content. The null check
     * covers a WebView that is already gone.
     */
    @Override
    protected void onDestroyWebView() {
        super.onDestroyWebView();
        if (getWebView() != null) {
            getWebView().loadUrl("about:blank");
        }
    }

    /**
     * For "param_right_title", params[0] is the layout type as a string, params[1] is the items
     * and params[2] is the JavaScript callback. Types "1" to "3" expect an ArrayList<String>; type
     * "4" expects a JSONArray. Any cast or index error is caught and logged before setRight is
     * reached.
     */
    @Override
    public void updateUI(String action, Object... params) {
        super.updateUI(action, params);
        if ("param_right_title".equals(action)) {
            try {
                String type = (String) params[0];
                CallbackFunction javascriptCallback = (CallbackFunction) params[2];
                // Type "1" uses each string as a literal label, and tapping it sends {"iconName":
                // label} back.
                if ("1".equals(type)) {
                    ArrayList<String> icons = (ArrayList<String>) params[1];
                    TextAttr[] rightArray = new TextAttr[icons.size()];
                    for (int i = 0; i < rightArray.length; i++) {
                        String icon = icons.get(i);
                        rightArray[i] = new TextAttr.Builder(icon)
                                .click(view -> {
                                    respondWithIcon(javascriptCallback, icon, view);
                                })
                                .build();
                    }

                    getTitleBar().setRight(rightArray);
                } else if ("2".equals(type)) {
                    ArrayList<String> texts = (ArrayList<String>) params[1];
                    MerchantTextAttr[] rightArray = new MerchantTextAttr[texts.size()];
                    for (int i = 0; i < rightArray.length; i++) {
                        String text = texts.get(i);
                        int resId = getResources().getIdentifier(text, "string", getPackageName());
                        rightArray[i] = new MerchantTextAttr.Builder(getString(resId))
                                .color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_333333))
                                .click(view -> {
                                    respondWithIconAlt(javascriptCallback, text, view);
                                })
                                .type(1)
                                .build();
                    }
                    getTitleBar().setRight(rightArray);
                } else if ("3".equals(type)) {
                    ArrayList<String> texts = (ArrayList<String>) params[1];
                    MerchantTextAttr[] rightArray = new MerchantTextAttr[texts.size()];
                    for (int i = 0; i < rightArray.length; i++) {
                        String text = texts.get(i);
                        int resId = getResources().getIdentifier(text, "string", getPackageName());
                        rightArray[i] = new MerchantTextAttr.Builder(getString(resId))
                                .color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_333333))
                                .click(view -> {
                                    respondWithIconDefault(javascriptCallback, text, view);
                                })
                                .type(1)
                                .build();
                    }
                    getTitleBar().setRight(rightArray);
                } else if ("4".equals(type)) {
                    JSONArray jsonArray = (JSONArray) params[1];
                    setRightMenu(jsonArray, javascriptCallback);
                }
            } catch (Exception e) {
                logger.info("updateUI e " + e.getMessage());
                e.printStackTrace();
            }
        } else if ("closePage".equals(action)) {
            finish();
        } else if ("goBackPage".equals(action) && !onHandleBack()) {
            // no page to go back to in the web view: the page closes, as with the device's back
            finish();
        }
    }

    /**
     * Passes the BridgeResult object itself to the callback. The popup paths instead pass it
     * through BridgeResultUtils.convert first.
     */
    private void respondWithIcon(CallbackFunction javascriptCallback, String icon, View view) {
        BridgeResult iconResult = buildIconResult(icon);
        javascriptCallback.onCallBack(iconResult);
    }

    /**
     * Gives the same reply as respondWithIcon; type "2" buttons use it.
     */
    private void respondWithIconAlt(CallbackFunction javascriptCallback, String icon, View view) {
        BridgeResult iconResult = buildIconResult(icon);
        javascriptCallback.onCallBack(iconResult);
    }

    /**
     * Gives the same reply as respondWithIcon; type "3" buttons use it.
     */
    private void respondWithIconDefault(CallbackFunction javascriptCallback, String icon, View view) {
        BridgeResult iconResult = buildIconResult(icon);
        javascriptCallback.onCallBack(iconResult);
    }

    /**
     * When the base class reports that the URL was handled natively, this page finishes. The base
     * result is returned unchanged.
     */
    @Override
    public boolean onInterceptedToNative(String url) {
        boolean isIntercepted = super.onInterceptedToNative(url);
        if (isIntercepted) {
            finish();
        }

        return isIntercepted;
    }

    /**
     * The base handling runs first, even when model is null. The share fields are copied one to
     * one into a ShareModel. The page's base context must be a FragmentActivity, or the cast
     * throws ClassCastException.
     */
    @Override
    public void showSystemEntrance(ShareInfo model, CallbackFunction javascriptCallback) {
        super.showSystemEntrance(model, javascriptCallback);
        if (model == null) {
            logger.info("showSystemEntrance null");
            return;
        }
        logger.info("showSystemEntrance " + model.toString());
        FragmentActivity activity = (FragmentActivity) getBaseContext();
        ShareModel shareModel = new ShareModel();
        shareModel.title = model.title;
        shareModel.content = model.content;
        shareModel.url = model.url;
        shareModel.imageUrl = model.imageUrl;
        shareModel.recipients = model.recipients;
        shareModel.smsMessage = model.smsMessage;
        shareModel.customName = model.customName;
        shareModel.extra = model.extra;
        ShareHelper.shareBySystem(activity, shareModel);
    }

    /**
     * Forwarding the result lets ImagePickerHelper finish a pick started by
     * MerchantLocalJsBridge.addPhotoBridge, whose callback then answers JavaScript.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePickerHelper.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.info("MerchantWebPage : onDestroy");
    }

    /**
     * Returning false tells the base class not to reload the page when it resumes.
     */
    @Override
    protected boolean reloadsOnResume() {
        return false;
    }

    /**
     * Builds {"iconName": icon}. put throws JSONException only for a null name, which the literal
     * key rules out.
     */
    private BridgeResult buildIconResult(String icon) {
        JSONObject paramJson = new JSONObject();

        try {
            paramJson.put("iconName", icon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new BridgeResult(paramJson);
    }


    // set right menu , it could has icon, text , popupmenu
    private void setRightMenu(JSONArray menuArray, CallbackFunction javascriptCallback) {

        // Array slots follow the JSON order. An item whose type is neither "1" nor "2", or whose
        // value matches no string or drawable resource, leaves its slot null. For example,
        // {"type":"2","value":"ic_more","menus":[{"value":"ic_share","text":"Share"}]}, with no
        // string named ic_more but a drawable of that name, gives an icon. Tapping it opens a
        // one-entry popup and sends {"iconName":"ic_more"}; picking the entry sends
        // {"iconName":"ic_share"}.
        try {
            com.didi.app.nova.skeleton.title.TitleItemAttr[] rightArray = new com.didi.app.nova.skeleton.title.TitleItemAttr[menuArray.length()];
            for (int i = 0; i < menuArray.length(); i++) {
                JSONObject jsonItem = menuArray.getJSONObject(i);
                String type = jsonItem.optString("type", "");
                String value = jsonItem.optString("value", "");
                JSONArray menuItemsArray = jsonItem.optJSONArray("menus");
                // The popup is built per item and is null when "menus" is missing or empty. In
                // that case tapping the item only reports its value.
                MenuPopupWindow menuPopup = buildPopupMenu(menuItemsArray, javascriptCallback);

                if ("1".equals(type)) {
                    rightArray[i] = new MerchantTextAttr.Builder(value)
                            .color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_333333))
                            .click(view -> onPopupItemClickC(value, javascriptCallback, menuPopup, view))
                            .type(0)
                            .build();
                } else if ("2".equals(type)) {
                    // For type "2", a string resource is tried first, and only if none exists is a
                    // drawable with the same name used.
                    int resId = getResources().getIdentifier(value, "string", getPackageName());
                    if (resId > 0) {
                        rightArray[i] = new MerchantTextAttr.Builder(getString(resId))
                                .color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_333333))
                                .click(view -> onPopupItemClickB(value, javascriptCallback, menuPopup, view))
                                .type(1)
                                .build();
                    } else {
                        resId = getResources().getIdentifier(value, "drawable", getPackageName());
                        if (resId > 0) { //icon
                            rightArray[i] = new IconAttr.Builder(resId)
                                    .click(view -> onPopupItemClickA(value, javascriptCallback, menuPopup, view))
                                    .build();
                        }
                    }
                }
            }

            getTitleBar().setRight(rightArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * C serves literal text items, B string-resource items and A drawable icons. All three
     * delegate to showPopupAt.
     */
    private void onPopupItemClickC(String value, CallbackFunction javascriptCallback, MenuPopupWindow menuPopup, View view) {
        showPopupAt(view, value, javascriptCallback, menuPopup);
    }

    private void onPopupItemClickB(String value, CallbackFunction javascriptCallback, MenuPopupWindow menuPopup, View view) {
        showPopupAt(view, value, javascriptCallback, menuPopup);
    }

    private void onPopupItemClickA(String value, CallbackFunction javascriptCallback, MenuPopupWindow menuPopup, View view) {
        showPopupAt(view, value, javascriptCallback, menuPopup);
    }

    /**
     * If a popup exists, it drops down from the tapped view, shifted up by the merchant_20px
     * dimension. The value is reported whether or not a popup exists.
     */
    private void showPopupAt(View view, String value, CallbackFunction javascriptCallback, MenuPopupWindow menuPopup) {
        if  (view != null && menuPopup != null) {
            menuPopup.showAsDropDown(view, 0, -(int) ViewUtils.getDimension(view.getContext(), R.dimen.merchant_20px));
        }

        if (javascriptCallback != null) {
            javascriptCallback.onCallBack(BridgeResultUtils.convert(new BridgeResult(buildIconJson(value))));
        }
    }

    /**
     * Returns null for a missing or empty list. Each entry's "value" is looked up as a drawable
     * name, giving a resId of 0 when no drawable matches, and its "text" becomes the title.
     */
    private MenuPopupWindow buildPopupMenu(JSONArray menuItemArray, CallbackFunction javascriptCallback) {
        if (menuItemArray == null || menuItemArray.length() <= 0) {
            return null;
        }

        MenuPopupWindow menuPopupWindow = new MenuPopupWindow(getBaseContext());
        List<MenuItem> menuItems = new ArrayList<>();
        for (int j = 0; j < menuItemArray.length(); j++) {
            JSONObject item = menuItemArray.optJSONObject(j);
            String value = item.optString("value", "");
            String title = item.optString("text", "");
            int resId = getResources().getIdentifier(value, "drawable", getPackageName());

            menuItems.add(new MenuItem(resId, title, view -> {
                dismissPopupAndRespond(menuPopupWindow, javascriptCallback, value, view);
            }));
        }

        menuPopupWindow.setMenuItems(menuItems);

        return menuPopupWindow;
    }

    private void dismissPopupAndRespond(MenuPopupWindow menuPopupWindow, CallbackFunction javascriptCallback, String value, View view) {
        if (menuPopupWindow.isShowing()) {
            menuPopupWindow.dismiss();
        }
        if (javascriptCallback != null) {
            javascriptCallback.onCallBack(BridgeResultUtils.convert(new BridgeResult(buildIconJson(value))));
        }
    }

    /**
     * Produces the same {"iconName": value} shape as buildIconResult, but unwrapped, so the caller
     * can wrap it and pass it through BridgeResultUtils.convert.
     */
    private JSONObject buildIconJson(String value) {
        JSONObject paramJson = new JSONObject();

        try {
            paramJson.put("iconName", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramJson;
    }
}
