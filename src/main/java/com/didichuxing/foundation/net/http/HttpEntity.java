/*
 * Every entity supplies a media type, a length, a content stream and a way to write itself; close
 * releases whatever the entity holds.
 */
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.net.MimeType;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The body of a request or a reply.
 */
public interface HttpEntity extends Closeable {
    MimeType getContentType();

    /**
     * The length in bytes, or -1 when it is not known.
     */
    long getContentLength();

    InputStream getContent() throws IOException;

    void writeTo(OutputStream out) throws IOException;
}
