/*
 * Stand-in for the sign-in SDK's screens (see LoginFacade): one plain screen with an account
 * field (sign in) or a new-password field (change password), or a confirmation (delete account).
 */
package com.didi.unifylogin.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.listener.LoginListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

public class LoginActivity extends FragmentActivity {

    public static final String EXTRA_MODE = "login_mode";
    public static final int MODE_LOGIN = 0;
    public static final int MODE_PASSWORD = 1;
    public static final int MODE_CANCEL_ACCOUNT = 2;

    private int mode;
    private Object listener;
    private EditText input;
    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_LOGIN);
        if (mode == MODE_LOGIN && LoginFacade.getTheme() != 0) {
            setTheme(LoginFacade.getTheme());
        }
        super.onCreate(savedInstanceState);
        listener = mode == MODE_LOGIN ? null : LoginFacade.takePendingListener();
        if (mode == MODE_LOGIN && LoginFacade.getActivityDelegate() != null) {
            LoginFacade.getActivityDelegate().onCreate(savedInstanceState, this);
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        input = new EditText(this);
        input.setSingleLine(true);
        if (mode == MODE_LOGIN) {
            input.setHint("Phone number or e-mail");
        } else if (mode == MODE_PASSWORD) {
            input.setHint("New password");
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        error = new TextView(this);
        Button button = new Button(this);
        button.setText(mode == MODE_LOGIN ? "Sign in" : mode == MODE_PASSWORD ? "Change password" : "Delete account");
        button.setOnClickListener(v -> submit());
        if (mode != MODE_CANCEL_ACCOUNT) {
            layout.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(error);
        layout.addView(button);
        setContentView(layout);
    }

    private void submit() {
        String text = input.getText().toString().trim();
        if (mode != MODE_CANCEL_ACCOUNT && text.isEmpty()) {
            error.setText(mode == MODE_LOGIN ? "Enter your account." : "Enter a password.");
            return;
        }
        if (mode == MODE_LOGIN) {
            LoginFacade.signIn(text);
            if (LoginListenerManager.getLoginListeners().isEmpty()) {
                finish();
                return;
            }
            for (LoginListeners.LoginInterceptor interceptor : LoginListenerManager.getLoginListeners()) {
                interceptor.onInterceptor("login", this, this::finish);
            }
        } else if (listener instanceof LoginListeners.ModifyPasswordListener) {
            ((LoginListeners.ModifyPasswordListener) listener).onSuccess(this);
            finish();
        } else {
            LoginFacade.logout();
            if (listener instanceof LoginListeners.CancelAccFinishListener) {
                ((LoginListeners.CancelAccFinishListener) listener).onSuccess(this);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (listener instanceof LoginListeners.ModifyPasswordListener) {
            ((LoginListeners.ModifyPasswordListener) listener).onCancel();
        } else if (listener instanceof LoginListeners.CancelAccFinishListener) {
            ((LoginListeners.CancelAccFinishListener) listener).onCancel();
        }
        super.onBackPressed();
    }
}
