/*
 * Stand-in for the Star printer SDK (StarIO), which no registry serves: a failure of a port call,
 * with the SDK's error code.
 */
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
    private final int errorCode;

    public StarIOPortException(String message) {
        this(message, -1);
    }

    public StarIOPortException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
