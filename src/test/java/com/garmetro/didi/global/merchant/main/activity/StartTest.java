/*
 * Covers the app's start, from the Application's registered providers and listeners to what the
 * splash leads to. The splash is run with permissions granted, denied and held, relaunched while
 * signed in, and used to switch environment. Each test starts through MerchantApp.launch, which
 * opens the manifest's launcher activity and lets settle bring up whatever it starts. That lets
 * waitFor follow the splash onward to sign-in, main or a restarted splash. Permission answers are
 * set on the rule before launch, because settle answers requests as they are queued.
 */
package com.garmetro.didi.global.merchant.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.didi.foundation.sdk.application.ApplicationListener;
import com.didi.foundation.sdk.liveconnection.LiveConnectionManager;
import com.didi.foundation.sdk.log.LogService;
import com.didi.foundation.sdk.login.LoginProvider;
import com.didi.foundation.sdk.push.PushServiceProvider;
import com.didi.foundation.sdk.service.LanguageListProvider;
import com.didi.foundation.sdk.service.LocaleServiceProvider;
import com.didi.foundation.sdk.tts.AudioPlayer;
import com.didi.foundation.sdk.upgrade.Upgrader;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.net.parameters.ParameterSource;
import com.didi.global.merchant.foundation.interconfig.BaseConfigApi;
import com.didi.global.merchant.foundation.interconfig.LoginApi;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.onekeyshare.wrapper.PlatformShareHandler;
import com.didi.sdk.common.SdkInitializer;
import com.didi.sdk.push.PushConnectionListener;
import com.didi.soda.web.scheme.SchemeHandler;
import com.didi.unifylogin.view.LoginActivity;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.setting.env.EnvironmentActivity;
import com.garmetro.didi.global.merchant.common.application.MerchantApplication;
import com.garmetro.didi.global.merchant.common.application.MerchantGlobalApplicationLifecycle;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From process start through the splash: the Application, permissions, routing on, the environment switch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void theApplicationHandsItsStartToTheRegisteredListenersAndEveryLoadedServiceResolves() {
        // The running Application must be of the app's MerchantApplication type.
        assertTrue(app.application() instanceof MerchantApplication);
        // Every interface here must have a provider registered for the service loader; an
        // unresolved one fails with the interface's name as the message.
        Class<?>[] loaded = {LiveConnectionManager.class, LogService.class, LoginProvider.class,
            PushServiceProvider.class, LanguageListProvider.class, LocaleServiceProvider.class, AudioPlayer.class,
            Upgrader.class, ParameterSource.class, BaseConfigApi.class, LoginApi.class, PlatformShareHandler.class,
            SdkInitializer.class, PushConnectionListener.class, SchemeHandler.class, RpcInterceptor.class};
        for (Class<?> service : loaded) {
            assertNotNull(service.getName(), ServiceLoader.load(service).get());
        }
        // Set with |= so that any one registered listener of the lifecycle type passes, whatever
        // the listeners' order.
        boolean lifecycle = false;
        for (ApplicationListener listener : ServiceLoader.load(ApplicationListener.class)) {
            lifecycle |= listener instanceof MerchantGlobalApplicationLifecycle;
        }
        assertTrue(lifecycle);
        // the end of MerchantGlobalApplicationLifecycle.onCreate was reached: the service runs
        assertEquals(MerchantService.class.getName(),
                shadowOf(app.application()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withEveryPermissionGrantedTheSplashOpensSignIn() {
        // By default answerPermissions grants what the splash asks for, and the splash then moves
        // on to sign-in.
        app.launch();
        app.waitFor(LoginActivity.class);
        // Granted in Robolectric's shadow as the merchant answered, not only reported back to the
        // activity.
        assertEquals(PackageManager.PERMISSION_GRANTED,
                app.application().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void withPermissionsDeniedTheSplashStillOpensSignIn() {
        // Requests are still answered, but every result is denied and nothing is granted, so the
        // check below reads denied.
        app.denyPermissions();
        app.launch();
        app.waitFor(LoginActivity.class);
        assertEquals(PackageManager.PERMISSION_DENIED,
                app.application().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void signedInTheSplashRefreshesTheMerchantAndOpensMain() {
        // The first sign-in stores the merchant; the rename below then happens on the server only.
        app.signIn("5512340001");
        app.waitFor(MainActivity.class);
        app.state().shops.get("300001").name = "Tacos Uno Renamed";

        // A second launch of the splash, now signed in, must fetch the merchant from the server
        // again for the new name to appear.
        app.launch();
        app.waitFor(MainActivity.class);
        // Read from the repo rather than the screen, so it shows the stored merchant was replaced.
        assertEquals("Tacos Uno Renamed", RepoFactory.getRepo(MerchantRepo.class).getMerchant()
                .getContractors().get(0).getShops().get(0).getShopName());
    }

    @Test
    public void theEnvironmentSwitchAppliesTheHostsThenSignsOutAndRestartsOnThem() {
        // Permission requests stay unanswered, and the test expects the splash to still be in
        // front when its environment row is clicked.
        app.holdPermissions();
        Activity splash = app.launch();
        // MerchantApp.pointAt stored type "test", which the splash's environment label shows.
        assertTrue(environmentShown(splash).startsWith("test"));
        app.click(R.id.merchant_rl_environment);
        app.waitFor(EnvironmentActivity.class);
        app.click(R.id.merchant_rb_dev);
        // The trailing slash is kept on purpose, and the stored API host must match it exactly.
        String api = MerchantApp.server().baseUrl() + "/";
        app.type(R.id.merchant_et_api, api);
        View submit = app.top().findViewById(R.id.merchant_btn_submit);
        // the merchant scrolls the form down to its Submit button
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
        // click asserts that the button lies inside the window, which holds only after the scroll
        // above.
        app.click(R.id.merchant_btn_submit);

        // The restart brings up a new splash; its label starting with dev shows it read the
        // applied environment.
        app.waitUntil("restarted in dev", () -> app.top() instanceof SplashActivity && environmentShown(app.top()).startsWith("dev"));
        assertEquals(api, RepoFactory.getRepo(EnvironmentRepo.class).getApiHost());
    }

    /**
     * Reads the environment label that the splash shows.
     */
    private static String environmentShown(Activity splash) {
        return ((TextView) splash.findViewById(R.id.merchant_tv_environment)).getText().toString();
    }
}
