/*
 * Converts any throwable raised by a network call into an SFRpcException that carries a numeric
 * code and a message looked up through ErrorMessages. toRpcException passes an existing
 * SFRpcException through, reads the code and message from the ApiResponse attached to an
 * HttpException, and otherwise sorts JSON parse errors and timeouts apart, with 102020002 as the
 * fallback. Separate helpers detect cancellation from message text and render a stack trace as a
 * string.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.constant.ErrorMessages;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.soda.rpc.HttpException;
import com.google.gson.JsonSyntaxException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeoutException;

public class RpcExceptionHelper {
    public static SFRpcException toRpcException(Throwable th) {
        if (th == null) {
            return new SFRpcException(102020002,
                    ErrorMessages.getErrorMessage(102020002));
        }

        final Throwable cause = th.getCause();
        // Only an HttpException cause replaces th, so a wrapper around an HttpException takes the
        // response path below; other causes stay wrapped for isJsonError and isTimeout, which look
        // one level down themselves.
        final Throwable throwable = (cause instanceof HttpException) ? cause : th;

        if (throwable instanceof SFRpcException) {
            return (SFRpcException) throwable;
        }

        if (throwable instanceof HttpException) {
            final ApiResponse apiResponse = (ApiResponse) ((HttpException) throwable).getResponse();
            if (apiResponse != null) {
                String message = apiResponse.getErrorMessage();
                // An empty server message falls back to the table text for the server's own code,
                // so the code is always kept.
                if (StringUtils.isEmpty(message)) {
                    message = ErrorMessages.getErrorMessage(apiResponse.getErrorCode());
                }
                return new SFRpcException(apiResponse.getErrorCode(), message);
            }
            return new SFRpcException(102020002,
                    ErrorMessages.getErrorMessage(102020002));
        }

        int errorCode;
        String errorMsg;
        // JSON errors are tested before timeouts, so a throwable matching both gets 101020001.
        if (isJsonError(throwable)) {
            errorCode = 101020001;
            errorMsg = ErrorMessages.getErrorMessage(errorCode);
        } else if (isTimeout(throwable)) {
            errorCode = 102020005;
            errorMsg = ErrorMessages.getErrorMessage(errorCode);
        } else {
            errorCode = 102020002;
            errorMsg = ErrorMessages.getErrorMessage(errorCode);
        }

        return new SFRpcException(errorCode, errorMsg);
    }

    private static boolean isJsonError(Throwable t) {
        if (t instanceof JsonSyntaxException) {
            return true;
        }
        // Only the direct cause is inspected; a JsonSyntaxException two levels deep falls through
        // to the next check.
        return t.getCause() != null && t.getCause() instanceof JsonSyntaxException;
    }

    private static boolean isTimeout(Throwable t) {
        if (t instanceof TimeoutException) {
            return true;
        }
        return t.getCause() != null && t.getCause() instanceof TimeoutException;
    }

    public static boolean isCancellation(Throwable t) {
        String exceptionMsg = t.getMessage();
        // A null or empty message gives false; matching is case-sensitive, so "Cancelled" matches
        // through "Cancel" but "cancel" does not.
        return !StringUtils.isEmpty(exceptionMsg) && (
                exceptionMsg.contains("Canceled")
                        || exceptionMsg.contains("Cancel")
                        || exceptionMsg.contains("Socket closed")
                        || exceptionMsg.contains("stream was reset: CANCEL"));
    }

    public static String stackTraceToString(Exception rpcException) {
        StringWriter errors = new StringWriter();
        rpcException.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    static final class MessageRpcException extends SFRpcException {
        final String message;

        MessageRpcException(Throwable th, String str) {
            super(th);
            this.message = str;
        }

        @Override
        public String getMessage() {
            String str = this.message;
            // A null stored message falls back to SFRpcException's own message for the wrapped
            // throwable.
            return str == null ? super.getMessage() : str;
        }
    }
}
