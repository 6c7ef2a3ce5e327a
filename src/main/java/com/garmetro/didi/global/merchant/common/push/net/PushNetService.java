package com.garmetro.didi.global.merchant.common.push.net;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.a.e;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.a;
import com.didichuxing.foundation.rpc.annotation.b;
import com.didichuxing.foundation.rpc.annotation.f;
import com.didichuxing.foundation.rpc.annotation.j;
import com.didichuxing.foundation.rpc.annotation.k;
import com.garmetro.didi.global.merchant.common.push.model.PushJoinEntity;
import com.garmetro.didi.global.merchant.common.push.model.PushPollingEntity;
import com.garmetro.didi.global.merchant.common.push.model.PushSwitchEntity;

public interface PushNetService extends RpcService {
    /**
     * joinPush sends no arguments besides the callback. Its reply is typed as PushJoinEntity.
     */
    @b(a = ResponseDeserializer.class)
    @f(a = "/push/joinpush")
    @e
    @j(a = FormBodySerializer.class)
    Rpc joinPush(@k(a = ThreadType.MAIN) BaseRpcCallback<PushJoinEntity> baseRpcCallback);

    /**
     * The reply is typed as Object, so callers get no typed fields back. actionType and
     * sodaMsgType are sent as plain ints.
     */
    @b(a = ResponseDeserializer.class)
    @f(a = "/push/notification/confirm")
    @e
    @j(a = FormBodySerializer.class)
    Rpc confirmMessage(@a(a = "actionType") int actionType, @a(a = "sodaMsgType") int sodaMsgType, @a(a = "payload") String payload, @k(a = ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);

    /**
     * from is the string PushSwitchRequester was built with, passed on unchanged.
     */
    @b(a = ResponseDeserializer.class)
    @f(a = "/push/switch")
    @e
    @j(a = FormBodySerializer.class)
    Rpc switchPush(@a(a = "from") String from, @k(a = ThreadType.MAIN) BaseRpcCallback<PushSwitchEntity> baseRpcCallback);

    /**
     * timestamp arrives as a string. Read it through PushPollingEntity.getTimestamp, which gives 0
     * when it is empty or unparsable.
     */
    @b(a = ResponseDeserializer.class)
    @f(a = "/push/polling")
    @e
    @j(a = FormBodySerializer.class)
    Rpc pollNotifications(@k(a = ThreadType.MAIN) BaseRpcCallback<PushPollingEntity> baseRpcCallback);
}
