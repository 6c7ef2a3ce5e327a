/*
 * A body held in memory: getContent returns a fresh ByteArrayInputStream on every call, so the
 * body can be read or written any number of times, and its length is always known.
 */
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.net.MimeType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A body held in memory: its bytes and their media type.
 */
public final class HttpBody extends AbstractHttpEntity {
    private final MimeType contentType;
    /**
     * Held as given, without a copy, so later changes to the caller's array show up in the body.
     */
    private final byte[] bytes;

    private HttpBody(MimeType contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static HttpBody newInstance(MimeType contentType, byte[] bytes) {
        return new HttpBody(contentType, bytes);
    }

    @Override
    public MimeType getContentType() {
        return contentType;
    }

    @Override
    public long getContentLength() {
        // Overrides the -1 default so that HttpMessage.getHeader can report Content-Length; 12
        // bytes yields "12".
        return bytes.length;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(bytes);
    }
}
