/*
 * Declares one form-encoded POST to the passport push-ticket path, sending the caller's query
 * string as parameter q. Unlike the push service methods, it returns void, its callback carries no
 * TargetThread annotation, and the reply reaches the callback as a plain Object.
 */
package com.garmetro.didi.global.merchant.common.push.net;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Param;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;

public interface PushTicketApi extends RpcService {
    @Deserialization(ResponseDeserializer.class)
    @Path("/passport/login/v5/pushTicket")
    @Post
    @Serialization(FormBodySerializer.class)
    void requestPushTicket(@Param("q") String query, BaseRpcCallback<Object> baseRpcCallback);
}
