/*
 * Runs the merchant login session on top of the unified login SDK: it builds the SDK's params and
 * config, shows the login screen, and tears the session down on logout. login() clears leftover
 * caches, registers an interceptor and then shows the login UI. When the SDK calls the
 * interceptor, the uid is stored, a Merchant is filled from the login store, and MerchantRepo
 * performs a server login. On success the target activity is opened and the interceptor is
 * released; on failure the error is toasted and logout() clears every session resource and
 * relaunches the app. loginStartTime is shared between login() and the success callback to measure
 * login duration.
 */
package com.garmetro.didi.global.merchant.business.account.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.app.nova.support.util.BundleBuilder;
import com.didi.foundation.sdk.login.LoginCallbacks;
import com.didi.foundation.sdk.login.LoginConfig;
import com.didi.foundation.sdk.login.LoginParams;
import com.didi.foundation.sdk.login.LoginService;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.tracker.MerchantLaunchTimeTracker;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.CacheUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.api.LoginStore;
import com.didi.unifylogin.listener.LoginListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.listener.holder.ListenerState;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.activity.WrapperActivity;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;
import com.garmetro.didi.global.merchant.common.push.MerchantLiveConnection;
import com.garmetro.didi.global.merchant.common.push.MerchantPush;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

final class LoginManager {

    /**
     * Read once when the singleton is built; the same flag picks both the login theme and the
     * screen orientation.
     */
    private boolean isPadLayout = AppUtils.isEnabled();
    /**
     * Set on each login() call and read by the server-login success callback, so the recorded
     * duration always runs from the most recent login() call.
     */
    private long loginStartTime;

    /**
     * Opens SDK-requested web pages in a WrapperActivity hosting MerchantWebPage, taking the URL
     * from the state's secondary value and the title from its primary value; it starts from the
     * application context.
     */
    private static class WebListenerImp implements LoginCallbacks.WebViewListener {
        @Override
        public void callWebView(ListenerState state) {
            Bundle bundle = new Bundle();

            Bundle result = new BundleBuilder(bundle).put("url", state.getSecondary()).put("title", state.getPrimary()).build();
            WrapperActivity.start(AppContextHolder.getAppContext(), MerchantWebPage.class, result);
        }
    }

    /**
     * Forwards every log tag the login SDK emits to the "Login" logger at info level.
     */
    private static class LogListenerImp implements LoginCallbacks.LogListener {
        private Logger mLogger;

        LogListenerImp() {
            mLogger = Logger.getLogger("Login");
        }

        @Override
        public void addLogWithTab(String tag) {
            mLogger.info(tag);
        }
    }

    private LoginManager() {
    }

    /**
     * Holder idiom: INSTANCE is created only when getInstance() first touches this class, and JVM
     * class initialisation runs that exactly once.
     */
    private static class SingletonHolder {
        @SuppressLint("StaticVariableName")
        private static LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A new log listener and web listener are made on each call; the passport debug flag from
     * EnvironmentRepo decides whether the SDK uses its debug custom base URL.
     */
    public LoginParams buildLoginParams(Context context) {
        return new LoginParams.Builder(50024)
                .setLogListener(new LogListenerImp())
                .setWebViewListener(new WebListenerImp())
                .setUseDebugCustomBaseUrl(RepoFactory.getRepo(EnvironmentRepo.class).isPassportDebug())
                .build();
    }

    /**
     * The law URL is built with a null country, so it carries no location_country parameter; the
     * agreement is preselected, and the country switch and email login entrance are shown.
     */
    public LoginConfig buildLoginConfig(Context context) {
        LoginConfig loginConfig = new LoginConfig.Builder()
                .setLawHintResId(R.string.merchant_common_login_register)
                .setLawUrl(LoginUrls.buildLawUrl(null))
                .setDefLawSelected(true)// 是否同意协议，默认同意
                .setCanSwitchCountry(true)// 是否展示切换国家
                .setShowEmailLoginEntrance(true)
                .setTheme(isPadLayout ? R.style.MerchantLoginPad : R.style.MerchantLogin)
                .setLoginBaseActivityDelegate(new LoginListeners.LoginBaseActivityDelegate() {
                    @Override
                    public void onCreate(@Nullable Bundle savedInstanceState, FragmentActivity activity) {
                        super.onCreate(savedInstanceState, activity);
                        // Runs for every SDK login activity as it is created, locking it to sensor
                        // landscape on pad layouts and to sensor portrait otherwise.
                        activity.setRequestedOrientation(isPadLayout ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }
                })
                .build();
        return loginConfig;
    }

    /**
     * Caches are cleared before the interceptor is set and before the login UI is shown, so no
     * data from an earlier session can reach the new one.
     */
    public void login(final Class<? extends Activity> target) {
        loginStartTime = System.currentTimeMillis();
        // 清除登录态遗留数据
        clearLocalCaches();

        LoginFacade.getListenerApi().setLoginInterceptor(new LoginListeners.LoginInterceptor() {
            private static final long serialVersionUID = 349688672053843495L;

            @Override
            public void onInterceptor(String tag, final FragmentActivity activity,
                    final LoginListeners.InterceptorCallback interceptorCallback) {
                // on login success: store the uid, sync the merchant, then load it from the server
                MerchantStorageManager.getInstance().updateUid(LoginFacade.getStore().getUid());
                // The repo is filled from the login store before the server call, so the merchant
                // already holds the phone, token, uid, role and email when MerchantRepo.login
                // runs.
                syncMerchantFromLogin();
                fetchMerchantThenStart(activity, target, interceptorCallback);
            }
        });
        // The login UI is started with the Application found through the ServiceLocator, not with
        // an activity.
        LoginService.getInstance().showLogin(com.didichuxing.swarm.launcher.util.ServiceLocator.getService(Application.class));
    }

    /**
     * Finishes the login after the SDK reports success: the interceptor callback is released only
     * when the server login succeeds, and a failure ends in a full logout instead.
     */
    private void fetchMerchantThenStart(final Activity activity, final Class<? extends Activity> target, final LoginListeners.InterceptorCallback interceptorCallback) {
        RepoFactory.getRepo(MerchantRepo.class).login(null, new BaseRpcCallback<Merchant>() {
            @Override
            public void onRpcSuccess(Merchant response) {
                Intent intent = new Intent(activity, target);
                activity.startActivity(intent);
                // The target activity is started before the SDK is told the interception
                // succeeded.
                interceptorCallback.onSuccess();
                // Duration is now minus the login() timestamp; for example, login() at 1000 ms and
                // success at 4500 ms records 3500 ms.
                MerchantLaunchTimeTracker.recordMainEvent("Login", System.currentTimeMillis() - loginStartTime);
            }

            @Override
            public void onRpcFailure(SFRpcException error) {
                super.onRpcFailure(error);
                ToastUtils.showWithContextError(com.didichuxing.swarm.launcher.util.ServiceLocator.getService(Application.class), error.getMessage());
                // The interceptor callback is never completed on this path; logout() ends the SDK
                // session and relaunches the app.
                logout();
            }
        });
    }

    private void syncMerchantFromLogin() {
        Merchant merchant = new Merchant();
        merchant.setPhone(LoginFacade.getStore().getPhone());
        merchant.setToken(LoginFacade.getStore().getToken());
        merchant.setUserId(LoginFacade.getStore().getUid());
        merchant.setRole(LoginFacade.getStore().getRole());
        merchant.setEmail(LoginFacade.getStore().getEmail());
        merchant.setHideEmail(LoginFacade.getStore().getHideEmail());
        RepoFactory.getRepo(MerchantRepo.class).setValue(merchant);
    }

    /**
     * Stops every session-bound resource in turn: the background service, BLE, printer tasks, push
     * and the live connection, local caches, SDK login listeners and TTS.
     */
    private static void clearSessionData() {
        // service
        MerchantService.stop(AppContextHolder.getAppContext());

        // ble
        BleManager.getInstance().release();

        // printer
        MerchantPrinter.clearTasks();

        // push
        MerchantPush.getInstance().stop();
        MerchantLiveConnection.getInstance().disconnect();

        // storage
        clearLocalCaches();
        // login listeners
        LoginListenerManager.getLoginListeners().clear();

        // tts
        MerchantTtsPlayer.release();
    }

    /**
     * clearSession runs on the current MerchantRepo before RepoFactory.reset, so it reaches the
     * repo that holds the session. login() also calls this method, not just logout.
     */
    private static void clearLocalCaches() {
        RepoFactory.getRepo(MerchantRepo.class).clearSession();
        CacheUtils.clear();
        RepoFactory.reset();
    }

    public LoginStore getLoginInfo() {
        return LoginFacade.getStore();
    }

    /**
     * The SDK logout and the uid wipe run before the local teardown, and the app relaunch comes
     * last, after every resource is released.
     */
    public void logout() {
        LoginService.getInstance().logout(com.didichuxing.swarm.launcher.util.ServiceLocator.getService(Application.class));
        MerchantStorageManager.getInstance().clearUidStorage();
        clearSessionData();
        restartApp();
    }

    /**
     * Readiness is judged only by MerchantRepo having an active merchant, not by the SDK's own
     * login state.
     */
    public boolean isMerchantReady() {
        return RepoFactory.getRepo(MerchantRepo.class).hasActiveMerchant();
    }

    /**
     * With no launch intent the method returns and the app is not relaunched; otherwise NEW_TASK
     * together with CLEAR_TASK starts the launcher in a fresh task with no old activities left on
     * top.
     */
    private static void restartApp() {
        Intent intent = AppUtils.getLaunchIntent(AppContextHolder.getAppContext());
        if (intent == null) {
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppContextHolder.getAppContext().startActivity(intent);
    }

    /**
     * Hands the context and listener straight to the login SDK's password-change flow.
     */
    public void modifyPassword(Context context, final LoginCallbacks.ModifyPasswordListener listener) {
        LoginService.getInstance().modifyPassword(context, listener);
    }

}
