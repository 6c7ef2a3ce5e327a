/*
 * Maps numeric error codes to localized message strings. It takes the Application context from
 * ServiceLocator and reads string resources from it.
 */
package com.didi.global.merchant.foundation.constant;

import android.app.Application;
import android.content.Context;

import com.didi.global.merchant.R;
import com.didichuxing.swarm.launcher.util.ServiceLocator;

public class ErrorMessages {
    /**
     * The Application is looked up through ServiceLocator on every call, so this method needs no
     * Context argument. It must not run before that service is registered.
     */
    public static String getErrorMessage(int errorCode) {
        Context context = ServiceLocator.getService(Application.class);
        // Apart from 0 (success) and 1 (failure), the codes are nine-digit values whose leading
        // digits group them: data, network, reflection, file and memory. For example, 102020005
        // returns the network-timeout string.
        switch (errorCode) {
            case 0:
                return context.getString(R.string.MERCHANT_ERROR_CODE_SUCCESS);
            case 1:
                return context.getString(R.string.MERCHANT_ERROR_CODE_FAIL);
            case 102020001:
                return context.getString(R.string.MERCHANT_ERROR_CODE_SERVICE_DATA_EMPTY);
            case 101020001:
                return context.getString(R.string.MERCHANT_ERROR_CODE_JSON_PARSE);
            case 102020002:
                return context.getString(R.string.MERCHANT_ERROR_CODE_NETWORK_FAIL);
            case 102020003:
                return context.getString(R.string.MERCHANT_ERROR_CODE_NETWORK_CANCEL);
            case 102020004:
                return context.getString(R.string.MERCHANT_ERROR_CODE_NETWORK_DISCONNECTION);
            case 102020005:
                return context.getString(R.string.MERCHANT_ERROR_CODE_NETWORK_TIMEOUT);
            case 103020001:
                return context.getString(R.string.MERCHANT_ERROR_CODE_NO_SUCH_METHOD_EXCEPTION);
            case 103020002:
                return context.getString(R.string.MERCHANT_ERROR_CODE_INVOCATION_TARGET_EXCEPTION);
            case 103020003:
                return context.getString(R.string.MERCHANT_ERROR_CODE_ILLEGAL_ACCESS_EXCEPTION);
            case 104020001:
                return context.getString(R.string.MERCHANT_ERROR_CODE_FILE_NOT_EXISTS);
            case 104020002:
                return context.getString(R.string.MERCHANT_ERROR_CODE_IO_EXCEPTION);
            case 105020001:
                return context.getString(R.string.MERCHANT_ERROR_CODE_NO_MEMORY_SPACE);
            // Any code not listed, such as 2 or a negative value, leaves the switch and returns
            // the generic unknown-error string rather than null.
            default:
                break;
        }
        return context.getString(R.string.MERCHANT_ERROR_UNKNOWN);
    }
}
