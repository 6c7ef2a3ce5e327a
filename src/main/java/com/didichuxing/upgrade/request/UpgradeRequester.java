/*
 * Runs one upgrade check per execute call. The URL is built from the environment's API host on the
 * calling thread, and a new thread posts the parameters as a form and reads the JSON envelope. The
 * callback is then posted to the main thread with either the decoded data or REQUEST_FAILED, and
 * every error, from I/O to a malformed reply, ends in requestFailed with that same code.
 */
package com.didichuxing.upgrade.request;

import android.os.Handler;
import android.os.Looper;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didichuxing.upgrade.bean.UpdateResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends an upgrade check with the common parameters. The release server is the maker's and is not
 * rebuilt here: this stand-in posts the parameters to the server replacement at the app's API host
 * (where the environment switch points the app), on its own thread, and answers on the main thread.
 */
public class UpgradeRequester {
    /** The request did not get through, or the server turned it down. */
    static final int REQUEST_FAILED = 1;

    private final Map<String, String> params;
    private final RequestCallback callback;

    public UpgradeRequester(Map<String, String> params, RequestCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public void execute() {
        // The host is read when execute is called, so an environment switch applies to the next
        // check and not to one already running.
        final String url = RepoFactory.getRepo(EnvironmentRepo.class).getApiHost() + "/upgrade/check";
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final UpdateResponse response = post(url);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestSucceed(response);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // RuntimeException is caught as well, so a reply without errno, or an empty
                    // body, still reaches requestFailed instead of ending the thread.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestFailed(REQUEST_FAILED);
                        }
                    });
                }
            }
        }, "upgrade-check").start();
    }

    private UpdateResponse post(String url) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Keys and values are URL-encoded and joined with & from the second pair on: {channel:
            // "a b", uid: "7"} gives channel=a+b&uid=7, in the map's iteration order.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an error status, and that ends in requestFailed.
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = new Gson().fromJson(in, JsonObject.class);
            // The envelope holds errno, errmsg and data. Only data is decoded into UpdateResponse,
            // and only when errno is 0.
            if (reply.get("errno").getAsInt() != 0) {
                throw new IOException(reply.get("errmsg").getAsString());
            }
            return new Gson().fromJson(reply.get("data"), UpdateResponse.class);
        } finally {
            // disconnect runs whether reading the reply succeeded or threw.
            connection.disconnect();
        }
    }

    public interface RequestCallback {
        void requestSucceed(UpdateResponse response);

        void requestFailed(int errorCode);
    }
}
