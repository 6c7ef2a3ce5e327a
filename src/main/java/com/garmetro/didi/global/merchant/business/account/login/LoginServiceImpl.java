/*
 * Exposes login state to the rest of the app as the LoginApi @Service, delegating to the
 * LoginManager singleton and MerchantRepo. Identity getters read the SDK login store and fall back
 * to an empty string when the store is null. The access key and the password flag are derived from
 * the phone and email values.
 */
package com.garmetro.didi.global.merchant.business.account.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.foundation.sdk.login.LoginCallbacks;
import com.didi.global.merchant.foundation.interconfig.LoginApi;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didichuxing.foundation.spi.annotation.Service;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;

@Service
public class LoginServiceImpl implements LoginApi {
    @Override
    public String getUserId() {
        // getLoginInfo() is called twice, once for the null check and once for the read; the
        // getToken, getPhone and getEmail methods below follow the same pattern.
        return LoginManager.getInstance().getLoginInfo() != null ? LoginManager.getInstance().getLoginInfo().getUid() : "";
    }

    @Override
    public void openLogin(Class<? extends Activity> activity) {
        LoginManager.getInstance().login(activity);
    }

    @Override
    public void logout() {
        LoginManager.getInstance().logout();
    }

    @Override
    public String getToken() {
        return LoginManager.getInstance().getLoginInfo() != null ? LoginManager.getInstance().getLoginInfo().getToken() : "";
    }

    @Override
    public String getPhone() {
        return LoginManager.getInstance().getLoginInfo() != null ? LoginManager.getInstance().getLoginInfo().getPhone() : "";
    }

    @Override
    public String getEmail() {
        return LoginManager.getInstance().getLoginInfo() != null ? LoginManager.getInstance().getLoginInfo().getEmail() : "";
    }

    /**
     * Returns 0 when MerchantRepo has no shop; otherwise it returns the shop's timestamp.
     */
    @Override
    public long getLoginTime() {
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        if (shop == null) {
            return 0L;
        }
        return shop.getTimestamp();
    }

    @Override
    public void showModifyPassword(Context context, LoginCallbacks.ModifyPasswordListener listener) {
        LoginManager.getInstance().modifyPassword(context, listener);
    }

    /**
     * Logged in means MerchantRepo has an active merchant, so a valid SDK session whose server
     * login failed still counts as logged out.
     */
    @Override
    public boolean isLoggedIn() {
        return LoginManager.getInstance().isMerchantReady();
    }

    @Override
    public String getAccessKey() {
        String phone = getPhone();
        String email = getEmail();
        if (TextUtils.isEmpty(phone)) {
            return email;
        } else {
            return phone;
        }
    }

    /**
     * Inferred only from a non-empty phone, so an account with just an email reports false.
     */
    @Override
    public boolean isPasswordSet() {
        String phone = getPhone();
        return !TextUtils.isEmpty(phone);
    }
}
