/*
 * Starts the keep-alive SDK again on this test's Application and signs in, which starts keep-alive
 * from home. It then finds the one-pixel service among the started services, creates it and
 * registers its binder, so that binding to it reaches this instance. Screen-off and screen-on
 * broadcasts then bring the one-pixel activity to the front and then the main activity back. The
 * service is destroyed at the end.
 */
package com.garmetro.didi.global.merchant.common.keepalive;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.didi.longevity.ability.px.LongevityOnePxActivity;
import com.didi.longevity.ability.px.LongevityOnePxService;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

/**
 * Keep-alive as home starts it (the onePx experiment on): while the screen is off the one-pixel
 * activity is in front, and it goes when the screen comes on.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void onePixelActivityWhileTheScreenIsOff() throws Exception {
        // The SDK starts once per process, and Robolectric makes each test's Application in one
        // process: start it again on this test's Application, as the app's start does.
        Field initialized = com.didi.longevity.ability.LongevityManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // The field is static, so setBoolean takes null as the instance; false lets the next init
        // run again.
        initialized.setBoolean(null, false);
        LongevityManager.init(app.application());
        Signed.in(app, "5512340001");
        Intent started;
        // Takes started services oldest first until the one-pixel service, skipping the others
        // that sign-in started.
        do {
            started = shadowOf(app.application()).getNextStartedService();
        } while (started != null && !LongevityOnePxService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run started services by itself, so the service is built and created
        // here from the intent that started it.
        ServiceController<LongevityOnePxService> service = Robolectric.buildService(LongevityOnePxService.class, started).create();
        // Registers the service's binder for its component, so the app's bindService connects to
        // this created instance.
        shadowOf(app.application()).setComponentNameAndServiceForBindService(
                new ComponentName(app.application(), LongevityOnePxService.class), service.get().onBind(started));

        app.application().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Screen off puts the one-pixel activity in front.
        app.waitFor(LongevityOnePxActivity.class);
        app.application().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Screen on removes it and brings the main activity back in front.
        app.waitFor(MainActivity.class);
        service.destroy();
    }
}
