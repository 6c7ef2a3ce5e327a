/*
 * Static helpers shared by the services' tests. in takes a merchant from launch, or from signing
 * out the previous test's merchant, through the real sign-in screen to MainActivity with a shop
 * chosen. The other helpers build inputs and read outputs around that: a photo file, a record of
 * played sounds, a resource's sound source to compare against that record, and a form POST
 * straight to the test server. clips replaces ShadowMediaPlayer's media-info provider for players
 * created after the call.
 */
package com.garmetro.didi.global.merchant.common;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.view.LoginActivity;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app signed in through its own start (splash, sign-in screen) with its first shop chosen, for the services' tests. */
public final class Signed {

    /**
     * Holds only static helpers, so it has no instances.
     */
    private Signed() {
    }

    /** Launches the app (signing out first where an earlier test left a merchant in), signs in with the account and waits for the main screen and its shop. */
    public static MainActivity in(MerchantApp app, String account) {
        shadowOf(app.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Login state outlives a single test within the process, so it is checked before
        // launching.
        if (MerchantLoginService.getInstance().isLoggedIn()) {
            // an earlier test of this process left its merchant signed in: sign out as the app does
            MerchantLoginService.getInstance().logout();
            // There is no launch on this path: the wait below expects the sign-out itself to end
            // on the sign-in screen.
            app.settle();
        } else {
            app.launch();
        }
        LoginActivity login = app.waitFor(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_unify_account)).setText(account);
        app.tap(login.findViewById(R.id.login_unify_sign_in));
        MainActivity main = app.waitFor(MainActivity.class);
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        // Runs only when sign-in left no shop chosen; a shop that is already set is kept.
        if (repo.getShop() == null) {
            // what HomeInterceptor does for a merchant with one shop
            Contractor contractor = repo.getMerchant().getContractors().get(0);
            repo.switchShop(contractor, contractor.getShops().get(0));
        }
        return main;
    }

    /** A red 1200x900 photo in the app's cache, as the album hands one out. */
    public static File photo(MerchantApp app) throws IOException {
        File photo = new File(app.application().getCacheDir(), "dish.png");
        // An ARGB_8888 bitmap of 1200 by 900, filled red, so every pixel is the same.
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Records the sounds the app plays from now on, in order. */
    public static List<DataSource> clips() {
        // Synchronized, so the provider's adds and the test's reads can happen on different
        // threads.
        List<DataSource> clips = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            clips.add(source);
            // Each clip is reported as 10 ms long with no preparation delay, so its playback ends
            // almost at once.
            return new ShadowMediaPlayer.MediaInfo(10, 0);
        });
        return clips;
    }

    /** The sound of a raw resource, as the app's player opens it. */
    public static DataSource clip(int rawId) {
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
    }

    /** Form POST to the server replacement, as the customer's side or the platform would; the answer's body. */
    public static String post(String path, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            // params alternate name and value, and an odd count fails on the last value. Only
            // values are URL-encoded: post(p, "a", "1 2", "b", "&") sends a=1+2&b=%26.
            for (int i = 0; i < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(MerchantApp.server().baseUrl() + path).openConnection();
            // Enabling output makes HttpURLConnection send the body as a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status makes getInputStream throw, so the caller gets an
            // UncheckedIOException rather than the error body.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapped unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
