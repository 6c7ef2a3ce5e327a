package com.didi.foundation.sdk.net;

import java.io.IOException;

/**
 * An RPC failure with the server's (or the client's) error code and message.
 */
public class SFRpcException extends IOException {
    private final int code;

    public SFRpcException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * A failure that only has a cause; its code is -1, the code of a failure the server did not
     * report.
     */
    public SFRpcException(Throwable cause) {
        super(cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
