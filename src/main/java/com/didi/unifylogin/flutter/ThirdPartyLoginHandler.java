/*
 * Finishes a third-party sign-in against the login backend and answers Flutter once through the
 * stored MethodChannel.Result. When the third-party SDK supplies an id token, it builds an
 * AuthParam from the phone number, token, current scene and first-install reason and calls
 * LoginModel.auth. errno 0 copies email, credential and cell into the shared FragmentMessenger and
 * hands the reply to FlutterLoginBridge.onLoginSuccess. errno 41011 stores the auth data and token
 * and moves to the bind-phone state. Any other errno, or a failure to get the token or reach the
 * server, replies with an error message.
 */
package com.didi.unifylogin.flutter;

import android.content.Context;
import android.text.TextUtils;

import com.didi.one.unifylogin.login.R;
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;
import com.didi.unifylogin.api.LoginApiConstants;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.AuthParam;
import com.didi.unifylogin.base.net.pojo.response.AuthResponse;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcService;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;

public class ThirdPartyLoginHandler implements ThirdPartyLoginListener {

    private Context context;
    /**
     * Not set in the constructor; it is fetched from FlutterLoginBridge each time a token arrives.
     */
    private FragmentMessenger messenger;
    private String phoneNumber;
    private MethodChannel.Result result;

    public ThirdPartyLoginHandler(Context context, String phoneNumber, MethodChannel.Result result) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.result = result;
    }

    @Override
    public void onSucess(final String idToken, String bindPage) {
        // The reason is null when no first-install listener is registered, which the fallback
        // below covers.
        String reason = LoginListeners.getFirstInstallListener() != null ? LoginListeners.getFirstInstallListener().reasonOfFirstInstall() : null;
        // Fetched before the AuthParam is built because the request takes its scene from the
        // messenger.
        messenger = FlutterLoginBridge.getMessenger();
        // Fall back to the default reason when none was reported
        AuthParam param = new AuthParam(context, messenger.getScene()).setPhone(phoneNumber).setIdToken(idToken).setFirstInstallReason(TextUtils.isEmpty(reason) ? LoginApiConstants.DEFAULT_INSTALL_REASON : reason);
        com.didi.unifylogin.base.model.LoginModel.getInstance(context).auth(param, new RpcService.Callback<AuthResponse>() {
            @Override
            public void onSuccess(AuthResponse response) {
                // Done before checking errno, so every server reply leaves the messenger in the
                // third-party scene with the auth phone recorded.
                ThirdPartyLoginHandler.this.messenger.setAuthPhone(ThirdPartyLoginHandler.this.phoneNumber);
                ThirdPartyLoginHandler.this.messenger.setScene(LoginScene.SCENE_THIRD_LOGIN);
                switch (response.errno) {
                    case 0 :
                        ThirdPartyLoginHandler.this.messenger.setPreScene(LoginScene.SCENE_THIRD_LOGIN);
                        new EventTracker("tone_p_x_login_user_enter").send();
                        if (!TextUtils.isEmpty(response.email)) {
                            ThirdPartyLoginHandler.this.messenger.setEmail(response.email);
                        }
                        if (!TextUtils.isEmpty(response.credential)) {
                            ThirdPartyLoginHandler.this.messenger.setCredential(response.credential);
                        }
                        ThirdPartyLoginHandler.this.messenger.setCell(response.cell);
                        // onLoginSuccess receives result and answers Flutter itself. The return
                        // keeps the switch from sending a second reply.
                        new FlutterLoginBridge(ThirdPartyLoginHandler.this.context).onLoginSuccess(response, ThirdPartyLoginHandler.this.result);
                        return;
                    // The third-party account still needs a phone number bound
                    case 41011 :
                        ThirdPartyLoginHandler.this.messenger.setAuthData(response.data);
                        ThirdPartyLoginHandler.this.messenger.setIdToken(idToken);
                        ThirdPartyLoginHandler.this.messenger.setPreScene(LoginScene.SCENE_THIRD_LOGIN);
                        new FlutterLoginBridge(ThirdPartyLoginHandler.this.context).changeState(LoginState.STATE_BIND_THIRD_PHONE);
                        // Flutter gets a plain success, and the bind flow continues from the new
                        // state.
                        ThirdPartyLoginHandler.this.result.success(FlutterResult.ofSuccess());
                        return;
                    default:
                        // Any other errno is reported with the generic network-error text, not the
                        // server's own message.
                        ThirdPartyLoginHandler.this.result.success(FlutterResult.ofMessage(ThirdPartyLoginHandler.this.context.getString(R.string.login_unify_net_error)));
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A transport failure reuses the token-error text, so Flutter cannot tell it apart
                // from a failure to obtain the token.
                ThirdPartyLoginHandler.this.result.success(FlutterResult.ofMessage(ThirdPartyLoginHandler.this.context.getString(R.string.login_unify_third_party_get_token_error)));
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        // Called when the third-party SDK itself fails, before any backend request is made.
        this.result.success(FlutterResult.ofMessage(this.context.getString(R.string.login_unify_third_party_get_token_error)));
    }
}
