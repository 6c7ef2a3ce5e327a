/*
 * Keeps the app's active environment config, persisted under the cache.environment storage key,
 * and serves its hosts and flags to callers. With no stored config, or one whose online flag is
 * true, the app is online and uses a config built by createEnvironment; otherwise each read goes
 * to storage. applyEnvironment stores a new config, logs out and restarts the app. Every getter
 * goes through getEnvironment, which falls back to the online config whenever the stored one is
 * missing or lacks webPreloadHost.
 */
package com.didi.global.merchant.foundation.ability.env;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.interconfig.BaseConfigService;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didichuxing.swarm.launcher.util.ServiceLocator;

/**
 * 支持线上环境配置和'Debug模式调试环境配置'
 * 本地缓存配置文件：cache.environment
 */
public class EnvironmentRepo extends Repo<Environment> {

    /**
     * Created by init or lazily by getStorage, so callers need not call init first.
     */
    private EnvironmentStorage storage;
    /**
     * In-memory copy; in online mode it is built once and reused, in debug mode it is overwritten
     * from storage on every getEnvironment call.
     */
    private Environment environment;

    /**
     * 初始化
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        storage = new EnvironmentStorage();
    }

    /**
     * 提交新的环境配置，退出登陆并在 2s 后重启 app。
     */
    public void applyEnvironment(Environment env) {
        // Stored first so the config is in storage before the delayed restart runs.
        getStorage().setData(env);
        Context context = ServiceLocator.getService(Application.class);
        ToastUtils.showWithContext(context, "设置成功，2s 后自动重启");
        MerchantLoginService.getInstance().logout();
        // The no-argument Handler posts to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            restartApp(context);
        }, 2000L);
    }

    private static void restartApp(Context context) {
        AppUtils.restartApp(context);
    }

    public String getType() {
        return getEnvironment().type;
    }

    /**
     * Returns the region from BaseConfigService, not a value from the stored environment.
     */
    public String getBaseHost() {
        return BaseConfigService.getInstance().getRegion();
    }

    public String getBaseH5Host() {
        return BaseConfigService.getInstance().getCountryCode();
    }

    public @NonNull
    String getApiHost() {
        return getEnvironment().apiHost;
    }

    public @NonNull
    String getH5Host() {
        return getEnvironment().h5Host;
    }

    /**
     * 多线上的域名处理
     */
    public String replaceStoreHost(String fullUrl) {
        // A null or empty URL, or an empty h5Host, leaves the URL unchanged.
        if (TextUtils.isEmpty(fullUrl)) {
            return fullUrl;
        }

        String host = getH5Host();
        if(TextUtils.isEmpty(host)) {
            return fullUrl;
        }

        String newUrl;
        String onlineOldUrl = "https://shop.example/${locale}/store/pad/";
        String preOldUrl = "https://pre.shop.example/${locale}/store/pad/";
        if(fullUrl.contains(onlineOldUrl)) {
            newUrl = fullUrl.replace(onlineOldUrl, host);
        } else if(fullUrl.contains(preOldUrl)){
            newUrl = fullUrl.replace(preOldUrl, host);
        } else {
            newUrl = fullUrl;
        }
        return newUrl;
    }

    public @NonNull
    String getLiveConnectionIp() {
        return getEnvironment().liveConnectionIp;
    }

    public @NonNull
    String getLiveConnectionPort() {
        return getEnvironment().liveConnectionPort;
    }

    public @NonNull
    String getPushUrl() {
        return getEnvironment().pushUrl;
    }

    public boolean isPassportDebug() {
        return getEnvironment().passportDebug;
    }

    public String getHelpHost() {
        return getEnvironment().helpHost;
    }

    public String getWebPreloadHost() {
        return getEnvironment().webPreloadHost;
    }

    /**
     * A missing stored config counts as online, so this is false until a non-online config is
     * applied.
     */
    public boolean isDebugMode() {
        return !isOnlineMode();
    }

    class EnvironmentStorage extends BaseStorage<Environment> {
        private static final String TAG = "EnvironmentStorage";
        EnvironmentStorage() {
            super("cache.environment", Environment.class, false);
        }
    }

    /**
     * Lazily creates the storage when init was skipped or got a null context.
     */
    private @NonNull EnvironmentStorage getStorage() {
        if (storage == null) {
            storage = new EnvironmentStorage();
        }
        return storage;
    }

    /**
     * In online mode the first call builds the online config, persists it and caches it in
     * memory, and later calls reuse it. Otherwise the environment applied through the switch is
     * read from storage. Missing data or an empty webPreloadHost is replaced by the online config
     * and written back, so the result is never null.
     */
    public @NonNull Environment getEnvironment() {
        if (isOnlineMode()) {
            // 底包预置的环境信息不会改变，就缓存到内存中
            if (environment == null) {
                environment = createEnvironment("online");
                getStorage().setData(environment);
            }
        } else {
            // 调试包环境信息来自于本地缓存
            environment = getStorage().getData();
        }

        // 本地没有缓存或缓存缺少 webPreloadHost 时，回退到线上配置
        if(environment == null || StringUtils.isEmpty(environment.webPreloadHost) ) {
            environment = createEnvironment("online");
            getStorage().setData(environment);
        }

        return environment;
    }

    public Environment createEnvironment(String envType) {
        Environment env = new Environment();
        env.type = envType;
        env.apiHost = "https://b.shop.example";
        env.h5Host = "https://shop.example/${locale}/store/pad/";
        env.liveConnectionIp = "push.platform.example";
        env.liveConnectionPort = "25269";
        env.pushUrl = "https://msggate.platform.example/server/idcollector/p_cidcollector";
        env.helpHost = "https://help.platform.example";
        env.webPreloadHost = "https://c.shop.example"; //用于 预加载h5资源 的host

        env.passportDebug = false;
        // Only the type and online flag depend on envType; every host, the port and passportDebug
        // are the same for any type, and online is true only for exactly "online".
        env.online = "online".equals(envType);
        return env;
    }

    /**
     * 当前是否是线上环境模式，还是测试环境模式：the environment applied through the switch decides;
     * with none applied the app is online.
     */
    public boolean isOnlineMode() {
        Environment applied = getStorage().getData();
        return applied == null || applied.online;
    }
}
