/*
 * Gives each request a new id from RequestIdGenerator under the header name didi-header-rid,
 * without using any client.
 */
package com.didi.global.merchant.foundation.ability.net.header;

import com.didichuxing.foundation.util.RequestIdGenerator;

public class RidHeaderProvider extends HeaderProvider {

    @Override
    public String getHeaderValue() {
        return RequestIdGenerator.generate();
    }

    @Override
    public String getHeaderName() {
        return "didi-header-rid";
    }
}
