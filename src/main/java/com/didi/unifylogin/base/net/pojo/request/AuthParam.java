/*
 * A fluent builder: context and scene are fixed at construction, and each setter returns the same
 * object so calls can chain. Only phone has a public getter, and LoginModel.auth copies it into
 * the answer's cell.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import com.didi.unifylogin.base.net.LoginScene;

/**
 * The auth request: a third party's id token for a sign-in.
 */
public class AuthParam {
    final Context context;
    final LoginScene scene;
    String phone;
    String idToken;
    String firstInstallReason;

    public AuthParam(Context context, LoginScene scene) {
        this.context = context;
        this.scene = scene;
    }

    public AuthParam setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public AuthParam setIdToken(String idToken) {
        this.idToken = idToken;
        return this;
    }

    public AuthParam setFirstInstallReason(String firstInstallReason) {
        this.firstInstallReason = firstInstallReason;
        return this;
    }
}
