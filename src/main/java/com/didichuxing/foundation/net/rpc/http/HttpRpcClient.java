/*
 * Owns one OkHttpClient with 15-second connect and read timeouts, a cached thread pool for queued
 * calls, and a private copy of the interceptor list. newRpc stamps the request with this client
 * and pairs it with an optional deserializer. HttpRpc later reaches the OkHttp client, the
 * executor and the interceptors through the package-private accessors.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.reflect.TypeResolver;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sends requests over OkHttp through its interceptors; queued calls run on its own threads.
 */
public class HttpRpcClient implements RpcClient<HttpRpcRequest, HttpRpcResponse> {
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 15000;

    /**
     * Built per instance, so every client, including those made through Builder, has its own
     * connection pool and dispatcher.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build();
    /**
     * Starts a thread when none is idle and reuses idle ones; only enqueue uses it.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<HttpRpcInterceptor> interceptors;

    public HttpRpcClient(List<HttpRpcInterceptor> interceptors) {
        // Copied so that later changes to the caller's list do not alter this client's chain.
        this.interceptors = new ArrayList<>(interceptors);
    }

    public int getConnectTimeout() {
        // Read back from OkHttp, so both timeouts report 15000.
        return okHttpClient.connectTimeoutMillis();
    }

    public int getReadTimeout() {
        return okHttpClient.readTimeoutMillis();
    }

    public Builder newBuilder() {
        // The builder copies the list again, so the new client keeps the same interceptors in the
        // same order but shares no OkHttpClient or executor.
        return new Builder(interceptors);
    }

    /**
     * An Rpc whose reply keeps its body, read into memory, as the response's entity.
     */
    public Rpc<HttpRpcRequest, HttpRpcResponse> newRpc(HttpRpcRequest request) {
        // With a null deserializer, HttpRpc.execute buffers the body instead of deserializing it.
        return newRpc(request, null);
    }

    @Override
    public Rpc<HttpRpcRequest, HttpRpcResponse> newRpc(HttpRpcRequest request, TypeResolver<?> deserializer) {
        // Rebuilt so that getClient on the sent request returns this client; the caller's request
        // object is left unchanged.
        return new HttpRpc(this, request.newBuilder().setClient(this).build(), deserializer);
    }

    OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    ExecutorService executor() {
        return executor;
    }

    List<HttpRpcInterceptor> interceptors() {
        return interceptors;
    }

    public static final class Builder {
        private final List<HttpRpcInterceptor> interceptors;

        Builder(List<HttpRpcInterceptor> interceptors) {
            this.interceptors = new ArrayList<>(interceptors);
        }

        public HttpRpcClient build() {
            return new HttpRpcClient(interceptors);
        }
    }
}
