/*
 * Makes one blocking POST with an empty body to the host from SecurityLib plus the given path, and
 * returns the reply text. It sends the device token header when one is set. Every failure
 * collapses into null, so callers cannot tell a missing host from a network error or a non-200
 * status. As nativeGetHost here always returns null, post returns at the first check without
 * opening a connection.
 */
package com.didi.security.wireless;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts to the security service at the host SecurityLib gives, with the current device token.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /**
     * @return the answer's body, or null when there is no host, the call fails or the answer is
     * not 200
     */
    public static String post(String path) {
        String host = SecurityLib.nativeGetHost();
        if (host == null || host.isEmpty()) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            // Host and path are joined as plain strings, so any separator between them must
            // already be in one of the two.
            conn = (HttpURLConnection) new URL(host + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(60000);
            String token = SecurityLib.getDeviceToken();
            if (token != null) {
                conn.setRequestProperty("devicetoken", token);
            }
            conn.setDoOutput(true);
            // Opening and closing the output stream sends the request with a zero-length body
            // before the status is read.
            conn.getOutputStream().close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including early returns and exceptions, so the connection is
            // always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
