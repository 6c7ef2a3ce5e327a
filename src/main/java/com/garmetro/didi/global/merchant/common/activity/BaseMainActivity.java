/*
 * Hosts the main screen's page stack and registers itself with Router as the handler for one
 * router URL, so routed requests become pages on its PageInstrument or started activities.
 * initPage installs the instrument into the MVP view's container and attaches the web manager.
 * onAfterCreate and onNewIntent feed push payloads back into the router, and onNewIntent also
 * feeds IM actions; both end up in onRouteRequest. Page requests go through openPage, which
 * honours a clear_top launcher mode and a resetRoot flag; the presenter's /main request sets
 * resetRoot, so the main page becomes the root. The instrument field is only created in initPage,
 * so routing and isRootPage need initPage to have run first.
 */
package com.garmetro.didi.global.merchant.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageFactory;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.PageInstrumentFactory;
import com.didi.global.merchant.foundation.ability.sdk.SdkStarter;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.skeleton.activity.BaseMvpActivity;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.longevity.monitor.LongevityMonitor;
import com.didi.rfusion.RFusionContext;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didi.soda.nova.util.json.JsonUtils;
import com.didi.soda.router.Request;
import com.didi.soda.router.RouteCallback;
import com.didi.soda.router.RouteHandler;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebManager;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationPagePad;
import com.garmetro.didi.global.merchant.common.permission.MerchantPermission;
import com.garmetro.didi.global.merchant.common.push.model.OutPushEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.Set;

/**
 * V must be a BaseOrderPage because initPage casts the MVP view to BaseOrderPage to get the
 * container that holds the page stack.
 */
public abstract class BaseMainActivity<V extends BaseOrderPage, P extends BaseMainPresenter> extends BaseMvpActivity<V, P>
        implements RouteHandler {

    private Logger log = Logger.getLogger("BaseMainActivity");
    /**
     * Page stack owned by this activity; it is null until initPage and is handed to the skeleton
     * through getPageInstrument.
     */
    protected PageInstrument instrument;
    /**
     * Kept in a field so onDestroy removes the same listener instance that initPage added.
     */
    protected PageTrackLifecycle pageListener;

    public BaseMainActivity() {
        // Registration happens in the constructor, so this instance is bound as the route handler
        // before any lifecycle callback runs.
        Router.register("gsodamerchant://router.example", this);
    }

    @Nullable
    @Override
    public PageInstrument getPageInstrument() {
        return instrument;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes resources use the merchant locale; RFusion is given the
        // same locale so its views match the rest of the screen.
        super.attachBaseContext(MerchantLocale.getInstance().wrapContext(newBase));
        RFusionContext.setLocale(MerchantLocale.getInstance().getCurrentLocale());
    }

    @Override
    @CallSuper
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);

        LongevityMonitor.onCreate(savedInstanceState);

        pageListener = new PageTrackLifecycle();
        // The container comes from the MVP view, so super.initPage must have created that view
        // first; savedInstanceState lets the instrument restore its back stack.
        instrument = PageInstrumentFactory.install(this, ((BaseOrderPage) getMvpView()).getContainer(), savedInstanceState);
        instrument.addLifecycleListener(pageListener);
        // The missing permission is only tracked; nothing is requested here.
        if (!AppUtils.hasStoragePermissions(getApplicationContext())) {
            MerchantTrackHelper.trackNoStoragePermissions();
        }
        // The web manager gets this activity as its context; onResume then preloads web resources
        // each time the screen comes back.
        MerchantWebManager.getInstance().attachContext(this);
    }

    /** A tapped push's payload routes once the presenter has opened the home page. */
    @Override
    @CallSuper
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        handlePushPayload(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MerchantWebManager.getInstance().preloadResource();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //处理IM的要导的页面
        handleImAction(intent);
        // IM actions are handled before the push payload, so an intent that carries both opens
        // both routes in that order.
        handlePushPayload(intent);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        MerchantTrackHelper.trackStabilityEvent("keep_alive_main_close");
        MerchantLoading.reset();
        // Detaches the listener that initPage added, before the base class tears the activity
        // down.
        instrument.removeLifecycleListener(pageListener);
        try {
            log.info("onDestroy ");
            // The patch check runs as the activity closes; any exception is tracked with its
            // message and swallowed, so super.onDestroy still runs.
            SdkStarter.checkNewPatch(this);
        } catch (Exception e) {
            MerchantTrackHelper.trackBizError("hotpatch", "check_new_patch_kill_fail", "", e.getMessage());
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to MerchantPermission after the base class has handled it.
        MerchantPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRouteRequest(Request request, RouteCallback callback) {
        // Requests that arrive while the activity is finishing are tracked and dropped, so nothing
        // is added to a stack that is about to be destroyed.
        if (isFinishing()) {
            MerchantTrackHelper.trackStabilityEvent("router_is_finishing");
            return;
        }
        if (null == request.getTarget()) {
            MerchantTrackHelper.trackStabilityEvent("router_target_is_empty");
            return;
        }

        // A target class that is neither a Page nor an Activity matches neither branch and opens
        // nothing, though the finishMain check below still applies.
        if (Page.class.isAssignableFrom(request.getTarget())) {
            Bundle extras = request.getExtras();
            // For web pages the bundle is rebuilt from the request URL and the title extra; a
            // missing bundle is replaced by an empty one so the title lookup has something to
            // read.
            if (null != request.getTarget() && MerchantWebPage.class.isAssignableFrom(request.getTarget())) {
                if (extras == null) {
                    extras = new Bundle();
                }
                String url = request.getUrl();
                String title = extras.getString("title");
                extras = MerchantWebManager.getInstance().buildWebBundle(extras, url, title);
            }
            openPage(request, extras);
        } else if (Activity.class.isAssignableFrom(request.getTarget())) {
            startTargetActivity(request.getTarget(), request.getExtras());
        }

        // This reads the request's own extras, not the rebuilt web bundle; finishMain set to true
        // closes this activity after the target has been opened.
        if (request.getExtras() != null && request.getExtras().getBoolean("finishMain")) {
            finish();
        }
    }


    /**
     * Decides where a routed page goes. With clear_top it returns to an existing page of the
     * target class, or else pops to the root and continues. The new page becomes the root when
     * resetRoot is set or no root exists; otherwise the requesting page's navigator pushes it, or
     * the instrument does when there is no requesting page.
     */
    @SuppressLint("NestedIfDepth")
    private void openPage(Request request, Bundle extras) {
        if (extras != null) {
            // Any other mode, including the empty default, matches no case and leaves the stack
            // unchanged.
            String mode = extras.getString("page_launcher_mode", "");
            switch (mode) {
                case "clear_top":
                    if (instrument.containsPage(request.getTarget())) {
                        // Returns without creating a page, so the existing instance keeps its
                        // state and this request's extras are not passed to it.
                        instrument.popToPage(request.getTarget());
                        return;
                    } else {
                        instrument.popToRootPage();
                    }
            }
        }
        Page page = PageFactory.create(request.getTarget(), extras);
        boolean resetRoot = false;
        if (extras != null) {
            resetRoot = extras.getBoolean("resetRoot");
        }
        // resetRoot can arrive as a boolean or, from URL query parameters, as a string; the string
        // is checked only when the boolean read gave false. Boolean.valueOf returns true only for
        // "true" in any letter case and returns false for null.
        if (!resetRoot && extras != null) {
            try {
                resetRoot = Boolean.valueOf(extras.getString("resetRoot"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If PageFactory returns null, nothing is opened and nothing is logged.
        if (page != null) {
            if (resetRoot || !instrument.hasRootPage()) {
                instrument.setRootPage(page);
            } else {
                // A requesting page that is neither a NovaPage nor a BaseNavigationPagePad pushes
                // nothing; only a null requesting page falls back to the instrument.
                if (request.getFromPage() != null) {
                    if (request.getFromPage() instanceof NovaPage) {
                        ((NovaPage) request.getFromPage()).getNavigator().pushForResult(page);
                    } else if (request.getFromPage() instanceof BaseNavigationPagePad){
                        ((BaseNavigationPagePad) request.getFromPage()).pushForResult(page);
                    }
                } else {
                    instrument.pushPage(page);
                }
            }

        }
    }


    /**
     * Opens Activity targets as ordinary activities, copying the request extras into the intent
     * when they exist.
     */
    private void startTargetActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (null != extras) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public boolean isRootPage() {
        // True when exactly one page is on the stack; the presenter passes this to the new-order
        // notification.
        return this.instrument.getBackstackSize() == 1;
    }

    private void handleImAction(Intent intent) {
        // The im_action extra is itself a route path; an empty value is ignored.
        if (intent.hasExtra("im_action")) {
            String imAction = intent.getStringExtra("im_action");
            if (!TextUtils.isEmpty(imAction)) {
                Router.getInstance().path(imAction).open();
            }
        }
    }

    /**
     * Turns the payload extra from JSON into an OutPushEntity and opens its link URL. A link
     * outside the registered router URL is opened as a path directly. A link under it is split
     * into a path and query parameters, and each parameter is copied as a string extra. The /main
     * path also gets clear_top, so an existing main page is reused instead of a second one being
     * stacked.
     */
    private void handlePushPayload(Intent intent) {
        if (intent.hasExtra("payload")) {
            String payload = intent.getStringExtra("payload");
            // An empty payload and a payload that yields no entity or no linkContent are tracked
            // with different detail strings, json and entity, so the two cases can be told apart.
            if (TextUtils.isEmpty(payload)) {
                MerchantTrackHelper.trackBizError("router",
                        "out_push_empty", "", "json");
                return;
            }

            OutPushEntity entity = JsonUtils.fromJson(payload, OutPushEntity.class);
            if (entity == null || entity.linkContent == null) {
                MerchantTrackHelper.trackBizError("router",
                        "out_push_empty", "", "entity");
                return;
            }

            String url = entity.linkContent.url;
            // An entity whose URL is empty is dropped without tracking.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            MerchantTrackHelper.trackOuterPush(2, entity);
            log.info("Out-Push, url = " + url);
            if (!url.startsWith("gsodamerchant://router.example")) {
                Router.getInstance().path(url).open();
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    String path = uri.getPath();
                    Bundle params = null;

                    // Example: a link whose path is /main with query a=1 opens path /main with the
                    // string extra a = "1" plus page_launcher_mode = clear_top.
                    Set<String> keys = uri.getQueryParameterNames();
                    if (!CollectionUtil.isEmpty(keys)) {
                        params = new Bundle();
                        for (String key : keys) {
                            params.putString(key, uri.getQueryParameter(key));
                        }
                    }

                    Request.Builder builder = Router.getInstance().path(path);
                    if (params != null) {
                        builder.params(params);
                    }
                    if ("/main".equals(path)) {
                        builder.putString("page_launcher_mode", "clear_top");
                    }
                    builder.open();
                } catch (Exception e) {
                    MerchantTrackHelper.trackBizError("router",
                            "out_push_open_fail", "", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
