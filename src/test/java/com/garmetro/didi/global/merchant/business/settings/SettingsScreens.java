/*
 * Base for the settings tests. It gives each test a fresh MerchantApp rule and a sign-in path that
 * goes through the login screen. It also has helpers that find views in the top window by id name,
 * by exact text or by predicate. Every lookup waits through app.waitUntil, so a test can ask for a
 * view before it appears instead of sleeping. openSettings ties these together: permissions,
 * sign-in, the settings route, then one row.
 */
package com.garmetro.didi.global.merchant.business.settings;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.view.LoginActivity;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The signed-in app on the settings page (pad), and ways to find and tap what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
abstract class SettingsScreens {

    @Rule
    public final MerchantApp app = new MerchantApp();

    protected void openSettings(String item) {
        // Granted before anything starts, so no permission prompt covers the settings page.
        shadowOf(app.application()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        signIn();
        app.open("/systemSetting");
        click(text(item));
    }

    /**
     * Signs in as the merchant with one shop, and takes that shop as home's guard does. The merchant
     * has accepted the current terms, so home's terms dialog does not come up over the settings.
     */
    protected void signIn() {
        app.termsAgreed();
        MerchantLoginService.getInstance().openLogin(MainActivity.class);
        LoginActivity login = app.waitFor(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_unify_account)).setText("5512340001");
        app.tap(login.findViewById(R.id.login_unify_sign_in));
        app.waitFor(MainActivity.class);
        // The shop a merchant with one shop gets on the way home (HomeInterceptor).
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        // Picks the first contractor's first shop; for a merchant with one shop, this is the only
        // choice.
        Contractor contractor = repo.getMerchant().getContractors().get(0);
        repo.switchShop(contractor, contractor.getShops().get(0));
    }

    protected View view(String idName) {
        View root = app.top().getWindow().getDecorView();
        // getIdentifier resolves the id name in the app's package at run time, which lets tests
        // name views by string.
        int id = root.getResources().getIdentifier(idName, "id", app.application().getPackageName());
        // Waits until the view is present, then looks it up once more to return it.
        app.waitUntil(idName + " shown", () -> root.findViewById(id) != null);
        return root.findViewById(id);
    }

    protected View text(String text) {
        // contentEquals compares the whole text, so "Check" does not match a longer label, and
        // styled text is compared by its characters.
        return shown("'" + text + "'", v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    protected View shown(String what, Predicate<View> match) {
        // A one-slot array carries the match out of the lambda, because locals captured by a
        // lambda must be effectively final.
        View[] found = new View[1];
        // The top window is read anew on each poll, so the search follows a page that changes
        // during the wait.
        app.waitUntil(what + " shown", () -> (found[0] = find(app.top().getWindow().getDecorView(), match)) != null);
        return found[0];
    }

    static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static View find(View view, Predicate<View> match) {
        // A view that is GONE or INVISIBLE is skipped together with all of its children, even
        // visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search is depth-first with parents before children, and the first match wins; a view
        // that is not a ViewGroup loops zero times.
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view, or the row holding it when it takes no taps itself. */
    protected void click(View view) {
        // Climbs to the nearest clickable ancestor; if none is clickable, the climb runs past the
        // views and throws instead of tapping.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        app.tap(view);
    }

    protected void tap(View view, int times) {
        // The taps go in one after another with no wait between them.
        for (int i = 0; i < times; i++) {
            app.tap(view);
        }
    }
}
