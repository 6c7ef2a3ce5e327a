/*
 * Turns an HTTP status and body into an immutable result, and never throws. JSON fields win where
 * present, and the HTTP status stands in for a missing code.
 */
package com.didi.security.uuid;

import org.json.JSONObject;

/**
 * The token service's answer: its result code (100000 is success), the token and when the service
 * made it. A body that is not JSON keeps the HTTP code and no token.
 */
public class TokenResponse {

    public final int code;
    public final String token;
    public final long createTime;

    private TokenResponse(int code, String token, long createTime) {
        this.code = code;
        this.token = token;
        this.createTime = createTime;
    }

    /**
     * Example: create(200, "{\"code\":100000,\"token\":\"t\"}") gives code 100000, token "t" and
     * createTime 0, because optLong defaults to 0; create(500, "oops") gives code 500 and a null
     * token.
     */
    public static TokenResponse create(int httpCode, String body) {
        if (body == null) {
            return new TokenResponse(httpCode, null, 0);
        }
        try {
            JSONObject obj = new JSONObject(body);
            return new TokenResponse(obj.optInt("code", httpCode), obj.optString("token", null),
                    obj.optLong("createTime"));
        } catch (Exception e) {
            return new TokenResponse(httpCode, null, 0);
        }
    }
}
