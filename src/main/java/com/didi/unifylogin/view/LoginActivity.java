/*
 * Builds the sign-in screen in code and runs sign-in from its button. onCreate fetches the
 * LoginProvider through ServiceLoader and takes the theme, the activity delegate and the login
 * params from it. The button trims the account and asks LoginModel to sign in with a random UUID
 * token. On success the account is logged, the registered interceptor (if any) runs, and then
 * every login listener gets the token before the screen finishes. A failed sign-in shows a network
 * error on the account field and keeps the screen open.
 */
package com.didi.unifylogin.view;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.didi.foundation.sdk.login.LoginConfig;
import com.didi.foundation.sdk.login.LoginParams;
import com.didi.foundation.sdk.login.LoginProvider;
import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.model.LoginModel;
import com.didi.unifylogin.listener.LoginListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.UUID;

/**
 * The sign-in SDK's screen, a stand-in: an account field (phone or e-mail) and a sign-in button. A
 * non-empty account signs in with a generated token (LoginModel) and goes to the app's login
 * interceptor; the screen closes when the app is done with it. An empty account is refused here.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Taken from the provider; it is null when no provider is found, and then nothing is logged.
     */
    private LoginParams params;
    private EditText accountView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The provider may be absent, so config and params both fall back to null and every later
        // use checks for that.
        LoginProvider provider = ServiceLoader.load(LoginProvider.class).get();
        LoginConfig config = provider == null ? null : provider.getLoginConfig();
        params = provider == null ? null : provider.getLoginParams();
        // The theme is set before super.onCreate because the window is styled during that call; a
        // theme of 0 means none is configured.
        if (config != null && config.getTheme() != 0) {
            setTheme(config.getTheme());
        }
        super.onCreate(savedInstanceState);
        // The delegate runs after the activity's own onCreate, so it sees a created activity that
        // has no content view yet.
        if (config != null && config.getLoginBaseActivityDelegate() != null) {
            config.getLoginBaseActivityDelegate().onCreate(savedInstanceState, this);
        }

        // Converts 24 dp to pixels; on a density of 2.0 this gives 48 px, and on 1.5 it gives 36
        // px.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.login_unify_sign_in);
        title.setTextSize(24);
        layout.addView(title);

        accountView = new EditText(this);
        // The fixed id lets the platform save and restore the typed text when the activity is
        // recreated.
        accountView.setId(R.id.login_unify_account);
        accountView.setHint(R.string.login_unify_account_hint);
        accountView.setSingleLine(true);
        accountView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(accountView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button signIn = new Button(this);
        signIn.setId(R.id.login_unify_sign_in);
        signIn.setText(R.string.login_unify_sign_in);
        signIn.setOnClickListener(v -> signIn());
        layout.addView(signIn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void signIn() {
        // Trimming makes an account made only of spaces count as empty.
        String account = accountView.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            accountView.setError(getString(R.string.login_unify_account_empty));
            return;
        }
        // A fresh random token is made for each attempt, and the same token reaches LoginModel
        // and, later, the listeners.
        String token = UUID.randomUUID().toString();
        // On success the flow continues in onAccount; on failure the field shows the network error
        // and the screen stays open.
        LoginModel.getInstance(this).signIn(account, token, () -> onAccount(account, token),
                () -> accountView.setError(getString(R.string.login_unify_net_error)));
    }

    private void onAccount(String account, String token) {
        if (params != null && params.getLogListener() != null) {
            params.getLogListener().addLogWithTab("sign-in: " + account);
        }
        LoginListeners.LoginInterceptor interceptor = LoginListenerManager.getLoginInterceptor();
        // With no interceptor, sign-in completes at once; otherwise the screen stays open until
        // the interceptor runs the callback it is given.
        if (interceptor == null) {
            onSignedIn(token);
        } else {
            interceptor.onInterceptor("login", this, () -> onSignedIn(token));
        }
    }

    /**
     * Every registered listener gets the token while the activity is still alive; finish comes
     * last.
     */
    private void onSignedIn(String token) {
        for (LoginListeners.LoginListener listener : LoginListenerManager.getLoginListeners()) {
            listener.onSuccess(this, token);
        }
        finish();
    }
}
