/*
 * A single call built by HttpRpcClient.newRpc. execute runs a Chain that hands the request to each
 * of the client's interceptors in list order. The last link calls send, which turns the request
 * into an OkHttp Request, runs it synchronously and wraps the live reply body as a BodyEntity.
 * execute then either buffers that body into an HttpBody or deserializes it, and closes the live
 * body on every path. enqueue runs execute on the client's executor, and cancel may come from any
 * thread.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.io.Streams;
import com.didichuxing.foundation.net.http.AbstractHttpEntity;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpEntity;
import com.didichuxing.foundation.net.http.HttpHeader;
import com.didichuxing.foundation.reflect.TypeResolver;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcProtocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP call: the request passes the client's interceptors, OkHttp sends it, and the reply body
 * is read by the deserializer into the response's content (without one, kept in memory as its entity).
 */
final class HttpRpc implements Rpc<HttpRpcRequest, HttpRpcResponse> {
    private final HttpRpcClient client;
    private final HttpRpcRequest request;
    private final TypeResolver<?> deserializer;
    /**
     * Both fields are volatile because cancel usually runs on a different thread from send.
     */
    private volatile boolean canceled;
    private volatile Call call;

    HttpRpc(HttpRpcClient client, HttpRpcRequest request, TypeResolver<?> deserializer) {
        this.client = client;
        this.request = request;
        this.deserializer = deserializer;
    }

    @Override
    public HttpRpcRequest getRequest() {
        return request;
    }

    @Override
    public HttpRpcClient getRpcClient() {
        return client;
    }

    @Override
    public HttpRpcResponse execute() throws IOException {
        // Starts at interceptor 0; each interceptor gets the next chain and decides whether to
        // call proceed, and the chain past the last interceptor sends.
        HttpRpcResponse response = new Chain(0, request).proceed(request);
        HttpEntity entity = response.getEntity();
        try {
            if (deserializer == null) {
                // With no deserializer, the body is read into memory whatever the status, so the
                // returned entity stays readable after the OkHttp body is closed below.
                byte[] body = entity == null ? new byte[0] : Streams.readBytes(entity.getContent());
                return response.newBuilder().setEntity(HttpBody.newInstance(entity == null ? null : entity.getContentType(), body)).build();
            }
            // A deserializer is used only on 2xx replies; a 404 returns null content, and its
            // entity remains the OkHttp body, which is closed when execute returns.
            Object content = response.isSuccessful() && entity != null ? deserializer.deserialize(entity.getContent()) : null;
            return response.newBuilder().setContent(content).build();
        } finally {
            // Releases the OkHttp body on every path, including when deserialize or readBytes
            // throws.
            if (entity != null) {
                entity.close();
            }
        }
    }

    @Override
    public void enqueue(final Callback<HttpRpcRequest, HttpRpcResponse> callback) {
        client.executor().execute(new Runnable() {
            @Override
            public void run() {
                HttpRpcResponse response;
                // Checked failures go straight to onFailure, and runtime exceptions from
                // interceptors or the deserializer are wrapped, so the callback sees one failure
                // type; onSuccess sits outside the try, so an exception it throws is not reported
                // as a failure.
                try {
                    response = execute();
                } catch (IOException e) {
                    callback.onFailure(request, e);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(request, new IOException(e));
                    return;
                }
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void cancel() {
        // The flag is set first, so a send that has not yet made its Call either throws at its
        // first check or cancels the new Call at its second check.
        canceled = true;
        // Read once into a local so the null check and the cancel act on the same Call.
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    /**
     * Each link is immutable and proceed makes the next one; with two interceptors, chain 0 calls
     * interceptor 0 with chain 1, chain 1 calls interceptor 1 with chain 2, and chain 2's proceed
     * sends.
     */
    private final class Chain implements RpcInterceptor.RpcChain<HttpRpcRequest, HttpRpcResponse> {
        private final int index;
        private final HttpRpcRequest chainRequest;

        Chain(int index, HttpRpcRequest chainRequest) {
            this.index = index;
            this.chainRequest = chainRequest;
        }

        @Override
        public HttpRpcRequest getRequest() {
            return chainRequest;
        }

        @Override
        public HttpRpcResponse proceed(HttpRpcRequest next) throws IOException {
            List<HttpRpcInterceptor> interceptors = client.interceptors();
            if (index < interceptors.size()) {
                // An interceptor may pass on a changed request; that request is what the later
                // interceptors and send see.
                return (HttpRpcResponse) interceptors.get(index).intercept(new Chain(index + 1, next));
            }
            return send(next);
        }
    }

    private HttpRpcResponse send(HttpRpcRequest httpRequest) throws IOException {
        // A cancel that comes before any Call exists ends the call here.
        if (canceled) {
            throw new IOException("Canceled");
        }
        Request.Builder builder = new Request.Builder().url(httpRequest.getUrl());
        for (HttpHeader header : httpRequest.getHeaders()) {
            // addHeader appends, so repeated names are all sent.
            builder.addHeader(header.getName(), header.getValue());
        }
        HttpEntity entity = httpRequest.getEntity();
        RequestBody body = null;
        if (entity != null) {
            // The entity is written fully into memory, so OkHttp gets a body of known length; a
            // null content type leaves the media type unset.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            entity.writeTo(out);
            MimeType type = entity.getContentType();
            body = RequestBody.create(type == null ? null : MediaType.parse(type.toString()), out.toByteArray());
        }
        // OkHttp rejects a body on GET or HEAD and requires one for POST, throwing
        // IllegalArgumentException, which enqueue reports as a failure.
        builder.method(httpRequest.getMethod().name(), body);
        Call current = client.okHttpClient().newCall(builder.build());
        // The Call is published before the flag is checked again: a cancel that ran between the
        // first check and this line found no Call, so the new Call is cancelled here, and its
        // execute then throws IOException.
        call = current;
        if (canceled) {
            current.cancel();
        }
        Response response = current.execute();
        // Copied in order, repeated names included.
        List<HttpHeader> headers = new ArrayList<>();
        Headers okHeaders = response.headers();
        for (int i = 0; i < okHeaders.size(); i++) {
            headers.add(new HttpHeader(okHeaders.name(i), okHeaders.value(i)));
        }
        return new HttpRpcResponse.Builder()
                .setRequest(httpRequest)
                .setStatus(protocol(response), response.code(), response.message())
                .setHeaders(headers)
                .setEntity(new BodyEntity(response.body()))
                .build();
    }

    private static RpcProtocol protocol(Response response) {
        // HTTP_2 and H2_PRIOR_KNOWLEDGE both become HTTP_2; HTTP/1.1 and any other protocol become
        // HTTP_1_1.
        switch (response.protocol()) {
            case HTTP_1_0:
                return RpcProtocol.HTTP_1_0;
            case HTTP_2:
            case H2_PRIOR_KNOWLEDGE:
                return RpcProtocol.HTTP_2;
            default:
                return RpcProtocol.HTTP_1_1;
        }
    }

    /**
     * Exposes the live OkHttp body, which can be read only once; a length of -1 from OkHttp means
     * unknown, matching HttpEntity's convention.
     */
    private static final class BodyEntity extends AbstractHttpEntity {
        private final ResponseBody body;

        BodyEntity(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MimeType getContentType() {
            MediaType type = body.contentType();
            return type == null ? null : MimeType.parse(type.toString());
        }

        @Override
        public long getContentLength() {
            return body.contentLength();
        }

        @Override
        public InputStream getContent() {
            return body.byteStream();
        }

        @Override
        public void close() {
            body.close();
        }
    }
}
