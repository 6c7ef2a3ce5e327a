package com.garmetro.didi.global.merchant.common.push.net;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.a.e;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.a;
import com.didichuxing.foundation.rpc.annotation.b;
import com.didichuxing.foundation.rpc.annotation.f;
import com.didichuxing.foundation.rpc.annotation.j;

/**
 * requestPushTicket returns void, unlike the PushNetService calls, which return an Rpc.
 */
public interface PushTicketApi extends RpcService {
    @b(a = ResponseDeserializer.class)
    @f(a = "/passport/login/v5/pushTicket")
    @e
    @j(a = FormBodySerializer.class)
    void requestPushTicket(@a(a = "q") String query, BaseRpcCallback<Object> baseRpcCallback);
}
