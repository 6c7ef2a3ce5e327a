package com.didi.unifylogin.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account (stand-in, see LoginFacade), kept in preferences so that it outlives the
 * process.
 */
public class LoginStore {

    private final SharedPreferences prefs;

    LoginStore(Context context) {
        prefs = context.getSharedPreferences("unifylogin_store", Context.MODE_PRIVATE);
    }

    /** Signs the account in: a phone number (digits, optional +) or an e-mail, and its token. */
    void signIn(String account, String token) {
        boolean phone = account.matches("\\+?[0-9]+");
        prefs.edit()
                .putString("uid", account)
                .putString("phone", phone ? account : "")
                .putString("email", account.contains("@") ? account : "")
                .putString("token", token)
                .apply();
    }

    void clear() {
        prefs.edit().clear().apply();
    }

    public String getUid() {
        return prefs.getString("uid", "");
    }

    public String getPhone() {
        return prefs.getString("phone", "");
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    /** The e-mail with all but its first letter before the @ masked. */
    public String getHideEmail() {
        String email = getEmail();
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public int getRole() {
        return 0;
    }
}
