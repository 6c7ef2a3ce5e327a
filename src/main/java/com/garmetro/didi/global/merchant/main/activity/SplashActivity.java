/*
 * Launch screen that stays visible for at least two seconds, requests permissions, refreshes the
 * merchant's login and then routes to the main or login screen. onAfterCreate records the start
 * time, builds the layout and asks for all permissions at once. Whether they are all granted or
 * some are denied, refreshShopThenNavigate runs next. A logged-in user goes to main whether the
 * login RPC succeeds or fails, and a logged-out user goes to login. navigateAfterDelay waits out
 * the rest of the two seconds on handler, and onDestroy clears that handler's pending work.
 */
package com.garmetro.didi.global.merchant.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.SkeletonActivity;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.sdk.SdkStarter;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.tracker.MerchantLaunchTimeTracker;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.HardwareAccelerator;
import com.didi.global.merchant.foundation.utility.utils.ServiceLogUtils;
import com.didi.nova.assembly.serial.Dispatcher;
import com.didichuxing.sofa.permission.PermissionCallback;
import com.didichuxing.sofa.permission.PermissionExplanation;
import com.didichuxing.sofa.permission.PermissionRequester;
import com.didichuxing.sofa.permission.PermissionUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.setting.env.EnvironmentActivity;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import rui.brand.BrandImageReplacer;

public class SplashActivity extends SkeletonActivity implements PermissionCallback {

    /**
     * Minimum time the splash stays on screen: two seconds, which is 2000 ms.
     */
    private static final long splashDurationMillis = TimeUnit.SECONDS.toMillis(2);

    @JumpType
    private static final int JUMP_TO_LOGIN = 1002;
    @JumpType
    private static final int JUMP_TO_MAIN = 1001;

    /**
     * Source-only annotation that lets lint check the int route codes passed to navigateAfterDelay
     * and routeByResult.
     */
    @IntDef({JUMP_TO_LOGIN, JUMP_TO_MAIN})
    @Retention(RetentionPolicy.SOURCE)
    private @interface JumpType {}

    /**
     * Requested together at start; launch continues through onPermissionGranted, or through
     * onPermissionDenied when some are denied.
     */
    private final String[] permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Set in onAfterCreate. It is the base for both launch-time records and for the two-second
     * minimum.
     */
    private long startTimeMillis;
    private Logger logger = Logger.getLogger("SplashActivity");

    /**
     * Posts the delayed route. onDestroy removes its queued callbacks and then sets it to null.
     */
    private Handler handler = new Handler();

    /**
     * Used both for the main-screen intent and as the target handed to openLogin. It is public, so
     * a subclass can return another activity.
     */
    public Class<? extends Activity> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the merchant locale, so resources load in that locale.
        super.attachBaseContext(MerchantLocale.getInstance().wrapContext(base));
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        startTimeMillis = System.currentTimeMillis();


        HardwareAccelerator.applyHardwareAcceleration(this);
        setContentView(R.layout.merchant_activity_splash);

        updateSplashImages();

        setupEnvironmentSwitch();
        // Launch stalls here until the permission result arrives, because navigation only starts
        // from the granted or denied callback.
        PermissionRequester.request(this, permissions);

        logger.info("targetSdkVersion : " + getApplicationInfo().targetSdkVersion);

        ServiceLogUtils.logServiceMessage("SplashActivityTAG","onAfterCreate");
    }

    private void updateSplashImages() {
        // 品牌为99 ，更换启动页上下图片
        if (AppUtils.getBrand().equals("99")) {
            BrandImageReplacer.replace(findViewById(R.id.merchant_iv_splash_up));
            BrandImageReplacer.replace(findViewById(R.id.merchant_iv_splash_down));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the time from onAfterCreate to this resume. It runs on every resume, not only
        // the first.
        MerchantLaunchTimeTracker.recordMainEvent("SplashActivity", System.currentTimeMillis() - startTimeMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a delayed route that is still waiting, so a destroyed splash does not open
            // another screen.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        ServiceLogUtils.logServiceMessage("SplashActivityTAG","onDestroy");
    }

    /**
     * 刷新商店信息
     */
    public void refreshShopThenNavigate() {

        // SDK setup runs before the login check, on both the logged-in and logged-out paths.
        SdkStarter.initSdk(getApplication());

        if (MerchantLoginService.getInstance().isLoggedIn()) {
            final long splashRequestStartTime = System.currentTimeMillis();
            // Refreshes the merchant through MerchantRepo.login. The time from here to either
            // callback is recorded as SplashActivityAsync.
            RepoFactory.getRepo(MerchantRepo.class).login(getScopeContext(), new BaseRpcCallback<Merchant>() {
                @Override
                public void onRpcSuccess(Merchant merchant) {
                    MerchantLaunchTimeTracker.recordSubEvent("SplashActivityAsync", System.currentTimeMillis() - splashRequestStartTime);
                    logger.info("refreshShopSuccess");
                    navigateAfterDelay(JUMP_TO_MAIN);
                }

                @Override
                public void onRpcFailure(SFRpcException sfRpcException) {
                    // After the base failure handling the user still goes to main, so a failed
                    // refresh never blocks entry.
                    super.onRpcFailure(sfRpcException);
                    MerchantLaunchTimeTracker.recordSubEvent("SplashActivityAsync", System.currentTimeMillis() - splashRequestStartTime);
                    logger.info("refreshShopFailed");
                    navigateAfterDelay(JUMP_TO_MAIN);
                }
            });
        } else {
            // With no login there is no RPC, so the route goes straight to login, still subject to
            // the two-second minimum.
            navigateAfterDelay(JUMP_TO_LOGIN);
        }
    }


    /**
     * 权限全部通过回调
     */
    @Override
    public void onPermissionGranted() {
        refreshShopThenNavigate();
    }

    /**
     * 权限拒绝回调
     */
    @Override
    public void onPermissionDenied(String[] deniedPermissions) {
        logger.info("requestPermissionsFailed deniedPermissions: "
                + PermissionUtils.arrayToString(deniedPermissions));

        //用户拒绝了部分权限,继续拉起请求商店信息
        refreshShopThenNavigate();
    }

    /**
     * The request goes on without an explanation first.
     */
    @Override
    public boolean onShowPermissionExplanation(PermissionExplanation explanation) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results to PermissionRequester is what leads to onPermissionGranted or
        // onPermissionDenied being called on this activity.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    @Nullable
    public PageInstrument getPageInstrument() {
        return null;
    }

    private void setupEnvironmentSwitch() {
        EnvironmentRepo environmentRepo = RepoFactory.getRepo(EnvironmentRepo.class);
        // Only in debug mode is the ViewStub inflated. It shows the environment type, base host
        // and H5 host, and a tap on it opens EnvironmentActivity.
        if (environmentRepo.isDebugMode()) {
            ViewStub vsEnvironment = findViewById(R.id.merchant_vs_environment);
            View environmentView = vsEnvironment.inflate();
            environmentView.findViewById(R.id.merchant_rl_environment).setOnClickListener(v -> onEnvironmentClick(v));
            ((TextView) environmentView.findViewById(R.id.merchant_tv_environment)).setText(
                getString(R.string.merchant_setting_env_switch_format, environmentRepo.getType(),
                environmentRepo.getBaseHost(), environmentRepo.getBaseH5Host()));
        }
    }

    private void onEnvironmentClick(View view) {
        EnvironmentActivity.start(this);
    }

    private void navigateAfterDelay(@JumpType int type) {
        try {
            // Elapsed time since onAfterCreate decides the wait. At 700 ms elapsed, the route is
            // posted for 2000 - 700 = 1300 ms later. At 2000 ms or more it runs at once.
            long currentDurationTime = System.currentTimeMillis() - startTimeMillis;
            logger.info("currentDurationTime : " + currentDurationTime);
            if (currentDurationTime < splashDurationMillis) {
                handler.postDelayed(() -> delayedRoute(type), splashDurationMillis - currentDurationTime);
            } else {
                routeByResult(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            routeByResult(type);
        }
    }

    private void delayedRoute(@JumpType int type) {
        routeByResult(type);
    }

    /**
     * Values other than the two JumpType codes do nothing.
     */
    private void routeByResult(@JumpType int type) {
        if (type == JUMP_TO_MAIN) {
            enterMain();
        } else if (type == JUMP_TO_LOGIN) {
            jumpToLogin();
        }
    }

    private void enterMain() {
        startActivity(new Intent(this, getMainActivityClass()));
        // The main screen is started first. The service check is handed to Dispatcher.post instead
        // of running inline, and finish() removes the splash from the back stack.
        Dispatcher.post(() -> ensureMerchantService());
        finish();
    }

    private void ensureMerchantService() {
        // Checks by class name whether MerchantService is running. If it is not, the code reports
        // error code 2 and starts the service with a polling intent on the application context,
        // because this activity is already finishing.
        boolean serviceExisted = AppUtils.isServiceRunningInAppContext(MerchantService.class.getName());

        ServiceLogUtils.logServiceMessage("SplashActivityTAG","serviceExisted " + serviceExisted);
        logger.info("serviceExisted " + serviceExisted);
        if (!serviceExisted){
            MerchantTrackHelper.trackServiceError(2, "!serviceExisted");
            MerchantService.start(AppContextHolder.getAppContext(),MerchantService.makePollingIntent(AppContextHolder.getAppContext()));
        }

    }

    private void jumpToLogin() {
        ServiceLogUtils.logServiceMessage("SplashActivityTAG","jumpLogin");

        // The login flow is given the main activity class as its target, and finish() keeps the
        // splash off the back stack.
        MerchantLoginService.getInstance().openLogin(getMainActivityClass());
        finish();
    }
}
