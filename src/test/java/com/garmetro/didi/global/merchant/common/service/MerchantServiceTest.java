/*
 * Runs the foreground service that sign-in starts, and checks how it reacts to losing the network.
 * Robolectric only records started services, so the test builds MerchantService from the recorded
 * intent and takes it through create and a start command. It first waits on the error repo, then
 * clears the active network and waits for the network-error clip.
 */
package com.garmetro.didi.global.merchant.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * The foreground service as the app starts it: it shows its notification, and its timer records
 * the network state, speaking when the network is lost.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantServiceTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void lostNetworkIsSpoken() {
        // Taken before sign-in and read only at the end, where it must hold the clip of the
        // network-error sound.
        List<DataSource> clips = Signed.clips();
        Signed.in(app, "5512340001");
        // The first service start that sign-in recorded; the assertion below fails if any other
        // service was started before it.
        Intent started = shadowOf(app.application()).getNextStartedService();
        assertEquals(MerchantService.class.getName(), started.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and start id 1, the values a first start receives.
        ServiceController<MerchantService> service = Robolectric.buildService(MerchantService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // The lost-network step waits for this first, so the timer has recorded a working network
        // before it is taken away.
        app.waitUntil("the network recorded", () -> RepoFactory.getRepo(ErrorRepo.class).isWifiOn());
        ConnectivityManager manager = (ConnectivityManager) app.application().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity service report no connection on the app's
        // next check.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.waitUntil("the network-loss prompt", () -> clips.contains(Signed.clip(R.raw.merchant_audio_network_error)));
        // Destroyed here, as the rule's teardown closes only activities.
        service.destroy();
    }
}
