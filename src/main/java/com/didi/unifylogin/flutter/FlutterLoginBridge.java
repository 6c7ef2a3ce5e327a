/*
 * The messenger and the current LoginState are static, so every bridge instance shares them with
 * all sign-ins in the process; only the context belongs to an instance. changeState just records
 * the step. onLoginSuccess stores the auth answer's cell as the account and its ticket as the
 * token, then replies FlutterResult.ofSuccess() on the method channel.
 */
package com.didi.unifylogin.flutter;

import android.content.Context;

import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.response.AuthResponse;
import com.didi.unifylogin.utils.LoginState;

import io.flutter.plugin.common.MethodChannel;

/**
 * Between the sign-in SDK and its Flutter screens: the messenger of the running sign-in, the step
 * shown next, and the end of a sign-in.
 */
public class FlutterLoginBridge {
    private static final FragmentMessenger MESSENGER = new FragmentMessenger();
    private static volatile LoginState state;

    private final Context context;

    public FlutterLoginBridge(Context context) {
        this.context = context;
    }

    public static FragmentMessenger getMessenger() {
        return MESSENGER;
    }

    public void changeState(LoginState next) {
        state = next;
    }

    /** Keeps the signed-in account and its ticket, then answers Flutter. */
    public void onLoginSuccess(AuthResponse response, MethodChannel.Result result) {
        // cell must not be null, because the store's two-argument signIn calls contains on it. A
        // cell with '@' is stored as an e-mail address.
        LoginFacade.getStore().signIn(response.cell, response.ticket);
        result.success(FlutterResult.ofSuccess());
    }
}
