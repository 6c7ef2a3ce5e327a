/*
 * Wraps a media-type string unchanged; FORM and OCTET_STREAM are shared constants, and parse wraps
 * any other text without checking its syntax.
 */
package com.didichuxing.foundation.net;

/**
 * A media type as sent in Content-Type, e.g. "application/x-www-form-urlencoded".
 */
public final class MimeType {
    public static final MimeType FORM = new MimeType("application/x-www-form-urlencoded");
    public static final MimeType OCTET_STREAM = new MimeType("application/octet-stream");

    private final String value;

    private MimeType(String value) {
        this.value = value;
    }

    public static MimeType parse(String value) {
        // A null input gives null rather than a wrapper holding null.
        return value == null ? null : new MimeType(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
