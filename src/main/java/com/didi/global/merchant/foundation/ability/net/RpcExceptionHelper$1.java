/*
 * SFRpcException whose message is set apart from its cause: getMessage returns the given text, or
 * the inherited message when that text is null.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.foundation.sdk.net.SFRpcException;

final class RpcExceptionHelper$1 extends SFRpcException {
    final String message;

    RpcExceptionHelper$1(Throwable th, String str) {
        super(th);
        this.message = str;
    }

    @Override
    public String getMessage() {
        String str = this.message;
        return str == null ? super.getMessage() : str;
    }
}
