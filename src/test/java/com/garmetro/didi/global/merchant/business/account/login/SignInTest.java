/*
 * Checks sign-in end to end through the MerchantApp rule. A valid account is stored with its
 * contractors and shops, and its ids reach the request parameters. An empty account field is
 * stopped on the screen before any request. An account with no contractors is let in by the server
 * and then signed out by the app. Effects at the server are read from app.state().
 */
package com.garmetro.didi.global.merchant.business.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.didi.global.merchant.foundation.ability.net.parameters.ParametersService;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.view.LoginActivity;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in through the sign-in screen, /auth/login and what the app keeps of it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void signingInStoresTheMerchantWithItsContractorsAndShops() {
        app.signIn("two.shops@merchant.test");
        // Waiting for the main activity makes sure the sign-in answer has been stored before the
        // repository is read.
        app.waitFor(MainActivity.class);

        Merchant merchant = RepoFactory.getRepo(MerchantRepo.class).getMerchant();
        assertEquals("two.shops@merchant.test", merchant.getEmail());
        assertEquals("Pollos Dos", merchant.getContractors().get(0).getName());
        assertEquals(2, merchant.getContractors().get(0).getShops().size());
        // The server's session table is keyed by the token the app kept, and ties that token to
        // the account's user id.
        assertEquals("100002", app.state().sessions.get(merchant.getToken()).uid);
        // the account's user id and phone as the server answers them, which every request carries
        assertEquals("100002", merchant.getUserId());
        assertEquals("5512340002", merchant.getPhone());
        // Reading ParametersService rather than the stored merchant shows the values were copied
        // into the shared request parameters, not only saved.
        assertEquals("100002", ParametersService.getInstance().getParameters().get("uid"));
        assertEquals("5512340002", ParametersService.getInstance().getParameters().get("phone"));
    }

    @Test
    public void anEmptyAccountIsRefusedOnTheSignInScreen() {
        app.launch();
        LoginActivity login = app.waitFor(LoginActivity.class);
        app.click(R.id.login_unify_sign_in);

        // The same activity still on top shows that no navigation happened.
        assertSame(login, app.top());
        assertNotNull(((EditText) login.findViewById(R.id.login_unify_account)).getError());
        // No session at the server means the empty field never produced a sign-in request.
        assertTrue(app.state().sessions.isEmpty());
    }

    @Test
    public void anAccountWithoutContractorsIsSignedOutAgain() {
        app.signIn("nobody@merchant.test");
        // Both conditions are needed, since the login screen alone is also on top before the
        // sign-in has gone through.
        app.waitUntil("signed out", () -> app.top() instanceof LoginActivity && !MerchantLoginService.getInstance().isLoggedIn());
        assertEquals("This account has no signed contract", ShadowToast.getTextOfLatestToast());
    }
}
