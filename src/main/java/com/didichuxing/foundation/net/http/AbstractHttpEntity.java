/*
 * Gives entities a default length of -1, a copy-out writeTo built on getContent, and a close that
 * does nothing.
 */
package com.didichuxing.foundation.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An entity of unknown length whose bytes come from getContent().
 */
public abstract class AbstractHttpEntity implements HttpEntity {

    @Override
    public long getContentLength() {
        return -1;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        InputStream in = getContent();
        byte[] buffer = new byte[8192];
        int n;
        // Copies 8192 bytes at a time until read returns -1; neither stream is closed here.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Does nothing by default; subclasses that hold a live resource override it.
     */
    @Override
    public void close() throws IOException {
    }
}
