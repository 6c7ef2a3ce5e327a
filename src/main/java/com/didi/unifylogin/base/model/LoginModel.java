/*
 * Lazily built singleton that runs the sign-in requests. auth makes no network call: it posts to
 * the main thread a success answer with the param's phone as cell and a random UUID as ticket.
 * signIn posts the account and token as a form on a new thread. Its store write and its done or
 * failed callback run on the main thread.
 */
package com.didi.unifylogin.base.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.base.net.pojo.request.AuthParam;
import com.didi.unifylogin.base.net.pojo.response.AuthResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The sign-in SDK's requests, a stand-in: sign-in services are not rebuilt, so an account signs in
 * with a generated token through the merchant API's /auth/login at the app's host, which answers
 * the account's user id, phone and e-mail; auth signs the account in with a generated ticket in the
 * same way, and answers on the main thread.
 */
public final class LoginModel {
    /**
     * volatile so that getInstance's double-checked locking publishes a fully built object to
     * other threads.
     */
    private static volatile LoginModel instance;

    /**
     * Bound to the main looper, so answers, store writes and the done or failed runnables all run
     * on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private LoginModel() {
    }

    /**
     * The context is not used; every caller gets the same instance.
     */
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
        // Posted rather than called inline, so the callback runs after auth returns, even when
        // auth is called on the main thread.
        main.post(() -> callback.onSuccess(response));
    }

    /**
     * Signs the typed account (phone or e-mail) in with the token, on its own thread: the store
     * keeps the user id, phone and e-mail that /auth/login answers, or the account typed where the
     * server knows none. Then runs done on the main thread, or failed when the request did not get
     * through.
     */
    public void signIn(final String account, final String token, final Runnable done, final Runnable failed) {
        final String url = RepoFactory.getRepo(EnvironmentRepo.class).getApiHost() + "/auth/login";
        new Thread(() -> {
            try {
                JsonObject data = post(url, "uid=" + URLEncoder.encode(account, "UTF-8") + "&token=" + URLEncoder.encode(token, "UTF-8"));
                main.post(() -> {
                    // A data object without uid, e.g. {}, falls back to the two-argument signIn,
                    // which sorts the typed account into phone or email by '@'.
                    if (data.has("uid")) {
                        LoginFacade.getStore().signIn(data.get("uid").getAsString(), text(data, "phone"), text(data, "email"), token);
                    } else {
                        LoginFacade.getStore().signIn(account, token);
                    }
                    done.run();
                });
            } catch (IOException | RuntimeException e) {
                // Network errors, HTTP error statuses, a non-zero errno and malformed JSON, which
                // Gson reports as runtime exceptions, all end here. Nothing is stored in that
                // case.
                main.post(failed);
            }
        }, "sign-in").start();
    }

    private static String text(JsonObject data, String name) {
        // A missing key and a JSON null both give Java null, so a reply with "email": null leaves
        // the store's email null.
        return data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsString() : null;
    }

    /** Posts the form; the answer's data, or an IOException when the server turned it down. */
    private static JsonObject post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for HTTP error statuses, so a 4xx or 5xx reply
        // fails without a body being parsed.
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            // The reply must carry errno, and errmsg when errno is non-zero. A missing one throws
            // NullPointerException, which signIn catches as a runtime failure.
            if (reply.get("errno").getAsInt() != 0) {
                throw new IOException(reply.get("errmsg").getAsString());
            }
            return reply.getAsJsonObject("data");
        } finally {
            // Runs even when parsing or the errno check throws.
            connection.disconnect();
        }
    }
}
