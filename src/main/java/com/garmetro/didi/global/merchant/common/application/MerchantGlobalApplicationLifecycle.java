/*
 * Application delegate that wires up the merchant app's process-wide services. attachBaseContext
 * chooses a WebView data directory suffix by probing a lock file. onCreate then initialises
 * foundation, RFusion, storage, Apollo request params, JSON parser logging, push, live connection,
 * router, web, printer, the polling service, keep-alive receivers, diagnostics and the longevity
 * monitor in a fixed order. The remaining lifecycle callbacks only record stability events and
 * service logs. Several features are gated by Apollo toggles that are read at different times:
 * once at startup for the receivers, and on each query for the monitor.
 */
package com.garmetro.didi.global.merchant.common.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.didi.foundation.sdk.application.ApplicationDelegate;
import com.didi.global.merchant.foundation.FoundationInitializer;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.tracker.MerchantLaunchTimeTracker;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.MerchantActivityManager;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.didi.global.merchant.foundation.utility.utils.ServiceLogUtils;
import com.didi.longevity.Longevity;
import com.didi.longevity.monitor.LongevityMonitor;
import com.didi.longevity.monitor.LongevityMonitorConfig;
import com.didi.rfusion.RFusionContext;
import com.didi.rfusion.config.RFusionConfig;
import com.didi.soda.nova.json.parser.NovaJsonParser;
import com.didi.soda.router.OnRouteListener;
import com.didi.soda.router.RouteResponse;
import com.didi.soda.router.Router;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.net.RequestParams;
import com.didichuxing.apollo.sdk.net.RequestParamsHandler;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.doctor.DoctorManager;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebManager;
import com.garmetro.didi.global.merchant.common.keepalive.LongevityManager;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;
import com.garmetro.didi.global.merchant.common.push.MerchantLiveConnection;
import com.garmetro.didi.global.merchant.common.push.MerchantPush;
import com.garmetro.didi.global.merchant.common.receiver.MerchantPhoneKeyReceiver;
import com.garmetro.didi.global.merchant.common.receiver.MerchantScreenReceiver;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Map;

@ServiceProvider
public class MerchantGlobalApplicationLifecycle extends ApplicationDelegate {

    private Logger logger = Logger.getLogger("MerchantGlobalApplicati");

    /**
     * The WebView directory suffix has to be set before any WebView is created in the process,
     * which is why it runs at the earliest hook, right after the base context is attached.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        configureWebViewDataDirectory(base);
        Longevity.Companion.fixException();
    }

    @Override
    public void onCreate(Application application) {
        // Reset tick counter for launch time tracking
        MerchantLaunchTimeTracker.reset();
        // Activity callbacks and FoundationInitializer come before every other module here, and
        // the Apollo handler is installed before push, router and the polling service start, so
        // moving lines changes which modules start after foundation is ready.
        MerchantActivityManager.getInstance().registerActivityCallbacks(application);
        FoundationInitializer.init(application);
        initRFusion(application);
        initStorage(application);
        MerchantTrackHelper.trackPadRestartEnter();
        initApolloParams();
        initReserved();
        registerNovaLogger();
        MerchantPush.getInstance().init(application);
        MerchantLiveConnection.getInstance().init(application);
        Router.init("gsodamerchant://router.example", new RouterCallback());
        MerchantWebManager.init(application);
        MerchantPrinter.init(application);
        MerchantService.start(application, MerchantService.makePollingIntent(application));
        ServiceLogUtils.logServiceMessage("ApplicationTAG", "MerchantService.start");
        startKeepAliveReceivers(application);
        DoctorManager.init(application);
        MerchantTrackHelper.trackStabilityEvent("application_on_create");
        initLongevityMonitor(application);
    }

    @Override
    public void onTerminate(Application application) {
        MerchantTrackHelper.trackStabilityEvent("application_on_terminate");
        ServiceLogUtils.logServiceMessage("ApplicationTAG", "onTerminate");
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        MerchantTrackHelper.trackStabilityEvent("application_on_configuration_chagned");
        ServiceLogUtils.logServiceMessage("ApplicationTAG", "onConfigurationChanged");
    }

    @Override
    public void onLowMemory(Application application) {
        MerchantTrackHelper.trackStabilityEvent("application_on_low_memory");
        ServiceLogUtils.logServiceMessage("ApplicationTAG", "onLowMemory");
    }

    @Override
    public void onTrimMemory(Application application, int level) {
        MerchantTrackHelper.trackStabilityEvent("application_on_trim_memory");
        ServiceLogUtils.logServiceMessage("ApplicationTAG", "onTrimMemory");
    }

    private void initApolloParams() {
        // The country code is read once at startup from the stored shop's description; with no
        // shop it is "", and because the handler captures the final value, a shop saved later is
        // not reflected until the next launch.
        final String finalCountryCode;
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        if (shop != null) {
            finalCountryCode = shop.getDescription();
        } else {
            finalCountryCode = "";
        }
        Apollo.setRequestParamsHandler(new RequestParamsHandler() {
            @Override
            public void handleRequestParams(RequestParams params) {
                // The business id is fixed and sent as the string "393" on every Apollo request,
                // alongside the captured country and the device model read per request.
                params.put("rlab_business_id", String.valueOf(393));
                params.put("rlab_location_country", finalCountryCode);
                params.put("model", DeviceInfoUtils.getModel());
            }
        });
    }

    private void registerNovaLogger() {
        // Every parser message goes both to the debug log under tag "JSONParser" and to the JSON
        // error tracker.
        NovaJsonParser.setLogger(exception -> logJsonParserMessage(exception));
    }

    private static void logJsonParserMessage(String exception) {
        Logger.debug("JSONParser", exception);
        MerchantTrackHelper.trackJsonError(exception);
    }

    private void startKeepAliveReceivers(Context context) {
        // The toggle is checked once at process start; if it is off, neither receiver is
        // registered for the life of this process.
        if (!Apollo.getToggle("B_Android_Keep_Alive_Receiver").allow()) {
            return;
        }
        MerchantScreenReceiver.register(context);
        MerchantPhoneKeyReceiver.register(context);
    }

    @SuppressLint("ReturnCount")
    private void initLongevityMonitor(Application application) {
        // The toggle is passed as a method reference, so the monitor re-reads the Apollo toggle
        // whenever it asks, rather than once here.
        LongevityMonitor.init(new LongevityMonitorConfig.Builder(application)
                .setEventTrack(MerchantTrackHelper::trackStability)
                .setToggle(MerchantGlobalApplicationLifecycle::isLongevityMonitorEnabled)
                .setLogger(MerchantGlobalApplicationLifecycle::logLongevityMessage)
                .build()
        );

        // LongevityManager is initialised only after the monitor has its config.
        LongevityManager.init(application);
    }

    private static boolean isLongevityMonitorEnabled() {
        return Apollo.getToggle("B_Android_Longevity_Monitor").allow();
    }

    private static void logLongevityMessage(String message) {
        Logger.getLogger("Longevity").info(message);
    }

    private void initStorage(Context context) {
        MerchantStorageManager.getInstance().init();
    }

    private void initRFusion(Application application) {
        // Log calls are forwarded to a Logger per tag, and the locale is taken once at init, so a
        // later locale change is not passed to RFusion by this code.
        RFusionContext.init(new RFusionConfig.Builder(application)
                .setLogger(new RFusionConfig.IRFusionLogger() {
                    @Override
                    public void debug(String tag,String msg) {
                        Logger.getLogger(tag).debug(msg);
                    }

                    @Override
                    public void info(String tag,String msg) {
                        Logger.getLogger(tag).info(msg);
                    }
                })
                .setTracker(MerchantGlobalApplicationLifecycle::trackRFusionEvent)
                .setLocale(MerchantLocale.getInstance().getCurrentLocale())
                .build()
        );
    }

    private static void trackRFusionEvent(String eventName, Map eventParams) {
        // Events with an empty name, or with null or empty params, are dropped silently; otherwise
        // a tracker is created for the name and given all params.
        if (!TextUtils.isEmpty(eventName) && eventParams != null && !eventParams.isEmpty()) {
            MerchantTrackHelper.createTracker(eventName).putAll(eventParams);
        }
    }

    /**
     * Picks a separate WebView data directory suffix when the main one is locked by another process.
     */
    private void configureWebViewDataDirectory(Context context) {
        // setDataDirectorySuffix exists only from API 28, so older devices keep the default
        // directory; any error is swallowed so startup continues with the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                if (isWebViewProcessLocked(context)) {
                    logger.debug("try lock fail");
                    // A different suffix keeps this process out of a directory whose lock another
                    // process holds, since two processes cannot share one WebView data directory.
                    WebView.setDataDirectorySuffix("main_process_b");
                } else {
                    logger.debug("try lock success");
                    WebView.setDataDirectorySuffix("main_process");
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns whether the WebView data lock file is held by another process; failures count as locked.
     */
    @SuppressLint({"Log", "ReturnCount"})
    private boolean isWebViewProcessLocked(Context context) {
        try {
            File filesDir = context.getFilesDir();
            File applicationDataDir = filesDir.getParentFile();
            // Path is <app data dir>/app_webview_main_process/webview_data.lock, the directory
            // that the "main_process" suffix produces.
            File webViewDataDir = new File(applicationDataDir, "app_webview_main_process");
            // If the directory does not exist, no WebView has used the main suffix yet, so it
            // counts as unlocked.
            if (webViewDataDir.exists()) {
                File lockFile = new File(webViewDataDir, "webview_data.lock");
                RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
                FileChannel channel = randomAccessFile.getChannel();
                // tryLock returns null when another process holds the lock; when this process gets
                // it, the lock is released at once so WebView can take it later.
                FileLock exclusiveFileLock = channel.tryLock();
                //通过判断能否获取到文件锁来判断是否存在独立进程
                logger.debug("exclusiveFileLock: " + exclusiveFileLock);
                if (exclusiveFileLock != null) {
                    exclusiveFileLock.release();
                    logger.debug("exclusiveFileLock.release()");
                    return false;
                } else {
                    return true;
                }
            } else {
                logger.debug("webViewDir not exist");
                return false;
            }
        } catch (Throwable throwable) {
            logger.debug("tryLockFail", throwable);
            // Any failure, such as an I/O error opening the file, is treated as locked, which
            // leads to the "main_process_b" suffix.
            return true;
        }
    }

    private void initReserved() {
    }

    /**
     * Logs every route result under "DiRouter"; a null response is tracked as
     * router_response_null, a failed one as router_failed with its code and message, and a success
     * is only logged.
     */
    static final class RouterCallback implements OnRouteListener {

        @Override
        public void onRoute(RouteResponse response) {
            if (response == null) {
                Logger.getLogger("DiRouter").info("");
                MerchantTrackHelper.trackBizError("router", "router_response_null", "", "");
            } else {
                Logger.getLogger("DiRouter").info("Route:[" + response.getUrl() + ", " + response.getPath() + "], " + response);
                if (!response.isSuccess()) {
                    MerchantTrackHelper.trackBizError("router", "router_failed", String.valueOf(response.getCode()), response.getMessage());
                }
            }
        }
    }
}
