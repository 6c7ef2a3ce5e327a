/*
 * Builds the hint header value fresh for each request as JSON of HeaderParams, sent under
 * didi-header-hint-content. The value holds the current locale tag, the total client timeout, the
 * time zone offset, and a value from MerchantLoginService in cityId.
 */
package com.didi.global.merchant.foundation.ability.net.header;

import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.net.GsonUtil;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.localization.DateFormats;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;

public class HintHeaderProvider extends HeaderProvider {

    public HintHeaderProvider(HttpRpcRequest request, HttpRpcClient client) {
        super(request, client);
    }

    @Override
    public String getHeaderValue() {
        HeaderParams hintHeader = new HeaderParams();
        hintHeader.setLanguage(MerchantLocale.getInstance().getCurrentLocaleTag());
        // Needs a non-null client from the constructor, because getClient is dereferenced here.
        // Example: a 10000 ms connect timeout plus a 15000 ms read timeout gives 25000.
        hintHeader.setAppTimeoutMs(getClient().getConnectTimeout() + getClient().getReadTimeout());
        hintHeader.setUtcOffset(String.valueOf(DateFormats.getTimezoneOffset()));
        hintHeader.setCityId(MerchantLoginService.getInstance().getLoginTime());
        return GsonUtil.toJson(hintHeader);
    }

    @Override
    public String getHeaderName() {
        return "didi-header-hint-content";
    }
}
