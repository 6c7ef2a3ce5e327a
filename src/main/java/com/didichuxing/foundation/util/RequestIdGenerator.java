/*
 * Request ids are random UUIDs with their four hyphens removed, so 36 characters become 32.
 */
package com.didichuxing.foundation.util;

import java.util.UUID;

public final class RequestIdGenerator {
    private RequestIdGenerator() {
    }

    /**
     * A new id for each request: 32 hex digits.
     */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
