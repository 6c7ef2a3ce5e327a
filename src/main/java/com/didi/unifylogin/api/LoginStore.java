package com.didi.unifylogin.api;

import android.text.TextUtils;

/**
 * The signed-in account, as the sign-in stand-in knows it: the user id, phone and e-mail address the
 * server answers for the account typed (or the account typed, where the server knows none) and the
 * token generated for it. It lives as long as the process; the app keeps what it needs in its own
 * storage.
 */
public final class LoginStore {

    private String uid;
    private String phone;
    private String email;
    private String token;
    private int role;

    LoginStore() {
    }

    /** Takes the account that signed in (a phone number or an e-mail address, which also stands for the user id) and its token. */
    public synchronized void signIn(String account, String token) {
        // account must not be null, since contains is called on it. Any '@', even a misplaced one,
        // makes it count as an e-mail address.
        boolean isEmail = account.contains("@");
        signIn(account, isEmail ? null : account, isEmail ? account : null, token);
    }

    /** Takes the signed-in account's user id, phone and e-mail address, and its token. */
    public synchronized void signIn(String uid, String phone, String email, String token) {
        this.uid = uid;
        this.phone = phone;
        this.email = email;
        this.token = token;
    }

    public synchronized void clear() {
        uid = null;
        phone = null;
        email = null;
        token = null;
    }

    public synchronized String getUid() {
        return uid;
    }

    public synchronized String getPhone() {
        return phone;
    }

    public synchronized String getEmail() {
        return email;
    }

    /** The e-mail address with its name hidden but for the first letter, e.g. "a***@shop.example". */
    public synchronized String getHideEmail() {
        // Null, empty, "@x" and addresses with no '@' come back unchanged.
        if (TextUtils.isEmpty(email) || email.indexOf('@') < 1) {
            return email;
        }
        return email.charAt(0) + "***" + email.substring(email.indexOf('@'));
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized int getRole() {
        return role;
    }
}
