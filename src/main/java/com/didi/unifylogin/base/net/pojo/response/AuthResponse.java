/*
 * Public mutable fields filled by whoever answers auth; LoginModel.auth sets only errno, cell and
 * ticket.
 */
package com.didi.unifylogin.base.net.pojo.response;

/**
 * The auth answer: errno 0 is a sign-in (with its ticket), 41011 asks for a phone to bind.
 */
public class AuthResponse {
    public int errno;
    public String email;
    public String credential;
    public String cell;
    public String ticket;
    public String data;
}
