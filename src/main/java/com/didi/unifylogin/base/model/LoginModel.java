package com.didi.unifylogin.base.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.unifylogin.base.net.pojo.request.AuthParam;
import com.didi.unifylogin.base.net.pojo.response.AuthResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.UUID;

/**
 * The sign-in SDK's requests, a stand-in: sign-in services are not rebuilt, so auth signs the
 * account in with a generated ticket, as the stand-in sign-in screen does, and answers on the main
 * thread.
 */
public final class LoginModel {
    private static volatile LoginModel instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private LoginModel() {
    }

    public static LoginModel getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginModel.class) {
                if (instance == null) {
                    instance = new LoginModel();
                }
            }
        }
        return instance;
    }

    public void auth(AuthParam param, RpcService.Callback<AuthResponse> callback) {
        AuthResponse response = new AuthResponse();
        response.errno = 0;
        response.cell = param.getPhone();
        response.ticket = UUID.randomUUID().toString();
        main.post(() -> callback.onSuccess(response));
    }
}
