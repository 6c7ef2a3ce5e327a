/*
 * Logs each HTTP exchange as one message. It builds the request line, headers and, if allowed, the
 * body; proceeds down the chain while timing it; records the latency in ServerClock; then appends
 * the status, headers and response body before one logger call. The level string is read once per
 * call: "none" skips everything, including the latency sample; "headers" adds headers; "body" also
 * adds bodies. When a response body is printed, it is read into memory and the response is rebuilt
 * so later readers still get its bytes.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didichuxing.foundation.net.http.AbstractHttpEntity;
import com.didichuxing.foundation.net.http.HttpEntity;
import com.didichuxing.foundation.net.http.HttpHeader;
import com.didichuxing.foundation.net.http.HttpMessage;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcProtocol;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

public final class MHttpLoggingRpcInterceptor implements HttpRpcInterceptor {
    @Override
    public RpcResponse intercept(RpcInterceptor.RpcChain rpcChain) throws IOException {
        return logAndProceed(rpcChain);
    }


    /**
     * Receives the finished text of one exchange; each non-"none" call produces one log call.
     */
    public interface Logger {

        /** Default logger; writes to the debug log. */
        Logger DEFAULT = new Logger() {

            @Override
            public void log(String message) {
                com.didi.global.merchant.foundation.ability.log.Logger.debug("SofaHttpLogging", message);
            }
        };

        void log(String message);
    }


    /** No logs. */
    public static final String NONE = "none";
    /**
     * Logs request and response lines and their respective headers.
     */
    public static final String HEADERS = "headers";
    /**
     * Logs request and response lines and their respective headers and bodies (if present).
     */
    public static final String BODY = "body";

    /** Request bodies larger than this are not printed, even if bodies are enabled. */
    private static final long MAX_BODY_PRINT_SIZE = 3096;
    /** Response bodies larger than this are not printed, even if bodies are enabled. */
    private static final long MAX_RESP_BODY_PRINT_SIZE = 1024 * 10;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * This is volatile so a setLevel from another thread applies to the next call. A value other
     * than the three constants is neither "none" nor a header level. For example, "BODY" in upper
     * case logs only the request and status summary lines.
     */
    private volatile String level = NONE;
    private final Logger logger;
    /**
     * Separates the entries inside one message; the fixed banners in the start message and the
     * trailing newlines still use "\n".
     */
    private String lineBreak = "\n";

    /**
     * Change the level at which this interceptor logs.
     */
    public MHttpLoggingRpcInterceptor setLevel(String level) {
        // A null level is rejected here. Any other string is accepted and behaves as described on
        // the level field.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public MHttpLoggingRpcInterceptor(Logger logger) {
        this.logger = logger;
    }

    public MHttpLoggingRpcInterceptor() {
        this(Logger.DEFAULT);
    }


    /**
     * If log html, use br as line break
     */
    public MHttpLoggingRpcInterceptor useHtmlLineBreaks() {
        // Returns this for chaining; it changes only the separators appended through lineBreak.
        this.lineBreak = "<br>";
        return this;
    }


    public HttpRpcResponse logAndProceed(RpcInterceptor.RpcChain<HttpRpcRequest, HttpRpcResponse> chain) throws IOException {
        // A local copy ensures the whole call uses one level, even if setLevel runs at the same
        // time.
        String logLevel = this.level;

        HttpRpcRequest original = chain.getRequest();

        if (NONE.equals(logLevel)) {
            return chain.proceed(original);
        }

        boolean logBody = BODY.equals(logLevel);
        // The body level includes headers, so both flags are true for "body".
        boolean logHeaders = BODY.equals(logLevel) || HEADERS.equals(logLevel);

        HttpEntity requestBody = original.getEntity();
        boolean hasRequestBody = requestBody != null;

        RpcProtocol rpcInfo = original.getProtocol();
        String requestStartMessage =
                "|\n**************************HTTP_START*******************************\n"
                        + "--> " + original.getMethod() + ' ' + original.getUrl() + ' ' + rpcToString(rpcInfo);
        // Without headers, the request body size goes on the start line instead, such as "
        // (120-byte body)"; an unknown length shows as -1.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.getContentLength() + "-byte body)";
        }

        StringBuilder sb = new StringBuilder(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.getContentType() != null) {
                    sb.append(lineBreak).append("Content-Type: ").append(requestBody.getContentType());
                }
                // A length of -1 means unknown, so no Content-Length line is written for it.
                if (requestBody.getContentLength() != -1) {
                    sb.append(lineBreak).append("Content-Length: ").append(requestBody.getContentLength());
                }
            }

            List<HttpHeader> headers = original.getHeaders();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.get(i).getName();
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    sb.append(lineBreak).append(name).append(": ").append(headers.get(i).getValue());
                }
            }

            // The checks run in order. With no body to show, only END is written. A
            // Content-Encoding other than identity omits the body. A Content-Length header above
            // 3096 logs only the size, so a header of 5000 prints no body. A multipart form gets
            // an upload marker. Anything else is printed in full.
            if (!logBody || !hasRequestBody) {
                sb.append(lineBreak).append("--> END ").append(original.getMethod());
            } else if (isEncoded(original)) {
                sb.append(lineBreak).append("--> END ").append(original.getMethod()).append(" (encoded body omitted)");
            } else if(contentLength(original) > MAX_BODY_PRINT_SIZE){
                sb.append(lineBreak).append("<-- END (body size ").append(contentLength(original)).append("bytes)");
            } else if (requestBody.getContentType() != null && requestBody.getContentType().toString().startsWith("multipart/form-data;")){
                sb.append(lineBreak).append("--> END ").append(" (file upload.)");
            } else {
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The entity is written into memory and decoded as UTF-8 whatever its declared
                    // charset. Any failure is wrapped in IOException and aborts the call before
                    // the request is sent.
                    requestBody.writeTo(baos);
                    sb.append(lineBreak).append(new String(baos.toByteArray(), "UTF-8"));
                    sb.append(lineBreak)
                            .append("--> END ").append(original.getMethod())
                            .append(" (").append(requestBody.getContentLength()).append("-byte body)");

                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        }


        // The timing covers only chain.proceed, meaning later interceptors and the network, not
        // the logging work.
        long startNs = System.nanoTime();
        HttpRpcResponse response;
        try {
            // Any exception from the chain, including a runtime one, comes back out wrapped in
            // IOException.
            response = chain.proceed(original);
        } catch (Exception e) {
            throw new IOException(e);
        }
        // The round-trip time in milliseconds becomes a ServerClock sample; ServerClock halves the
        // average to estimate one-way delay.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        //记录http时延
        ServerClock.recordSample(tookMs);

        HttpEntity responseBody = response.getEntity();


        // The response status line; below the header level it also carries the response body
        // length.
        sb.append(lineBreak).append("<-- ").append(rpcToString(response.getProtocol())).append(' ').append(response.getStatus()).append(' ').append(response.getReason()).append(" (").append(tookMs).append("ms").append(!logHeaders ? ", " + responseBody.getContentLength() + "-byte body" : "").append(')');


        if (logHeaders) {
            List<HttpHeader> headers = response.getHeaders();
            for (int i = 0, count = headers.size(); i < count; i++) {
                HttpHeader header = headers.get(i);
                sb.append(lineBreak).append(header.getName()).append(": ").append(header.getValue());
            }

            // The same order as for the request: no body, then encoded, then a Content-Length
            // header above 10240 (size only), and otherwise the body is buffered and printed.
            if (!logBody || !hasBody(response)) {
                sb.append(lineBreak).append("<-- END HTTP");
                sb.append("\n");
            } else if (isEncoded(response)) {
                sb.append(lineBreak).append("<-- END HTTP (encoded body omitted)").append("\n");
            } else if (contentLength(response) > MAX_RESP_BODY_PRINT_SIZE) {
                sb.append(lineBreak).append("<-- END HTTP (").append(contentLength(response)).append("-byte body)").append("\n");
            }else {
                final HttpEntity entity = response.getEntity();
                // This drains the original content stream fully, so the response must be rebuilt
                // around the buffer or the caller would find it empty.
                final Buffer buffer = new Buffer().readFrom(entity.getContent());
                // buffer the body so the caller can still read it
                response = response.newBuilder().setEntity(new AbstractHttpEntity() {
                    @Override
                    public com.didichuxing.foundation.net.MimeType getContentType() {
                        return entity.getContentType();
                    }

                    @Override
                    public InputStream getContent() throws IOException {
                        // Every call returns a stream over the same okio Buffer, and reading that
                        // stream consumes the buffer, so only the first reader gets the full body.
                        return buffer.inputStream();
                    }

                    @Override
                    public void close() throws IOException {
                        // Close is still passed to the original entity.
                        entity.close();
                    }
                }).build();

                // Cloning the buffer lets the log read the text without consuming the bytes kept
                // for the caller. The size shown is the count actually buffered, not the header
                // value.
                sb.append(lineBreak).append(buffer.clone().readString(Charset.forName("UTF-8"))).append(lineBreak).append("<-- END HTTP (").append(buffer.size()).append("-byte body)").append("\n").append("============================HTTP_END================================").append("\n");
            }
        }
        // A single log call carries the whole exchange, whatever level allowed into it.
        logger.log(sb.toString());
        return response;
    }


    /**
     * Reads the header, not the entity. A missing or non-numeric value makes parseLong throw,
     * which gives 0, so the size checks then let the body through.
     */
    private long contentLength(HttpMessage message) {
        try{
            return Long.parseLong(message.getHeader("Content-Length"));
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean isEncoded(HttpMessage message) {
        String contentEncoding = message.getHeader("Content-Encoding");
        // An absent header or "identity" in any case counts as plain; "gzip" counts as encoded.
        return contentEncoding != null && !"identity".equalsIgnoreCase(contentEncoding);
    }

    private static String rpcToString(RpcProtocol rpcInfo) {
        return rpcInfo.toString();
    }

    private static boolean hasBody(HttpRpcResponse response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.getRequest().getMethod() == HttpMethod.HEAD) {
            return false;
        }

        // Any status outside 1xx other than 204 or 304 has a body, so 200 gives true. A 1xx, 204
        // or 304 falls through to the header check below.
        int responseCode = response.getStatus();
        if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
            return true;
        }

        // If the Content-Length or Transfer-Encoding headers disagree with the response code, the
        // response is malformed. For best compatibility, we honor the headers.
        try{
            // A known entity length or chunked transfer means a body. Any exception, for example
            // from a missing entity, counts as no body.
            return response.getEntity().getContentLength() != -1 || "chunked".equalsIgnoreCase(response.getHeader("Transfer-Encoding"));
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Level {
    }
}
