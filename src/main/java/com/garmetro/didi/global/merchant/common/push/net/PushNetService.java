/*
 * Declares the push RPC endpoints as an RpcService interface. Each method is a form-encoded POST
 * whose path, serializer and reply deserializer come from annotations, and whose callback is
 * marked to run on the main thread. Each call returns an Rpc value. joinPush and pollNotifications
 * send no form parameters, confirmMessage sends actionType, sodaMsgType and payload, and
 * switchPush sends from.
 */
package com.garmetro.didi.global.merchant.common.push.net;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Param;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.garmetro.didi.global.merchant.common.push.model.PushJoinEntity;
import com.garmetro.didi.global.merchant.common.push.model.PushPollingEntity;
import com.garmetro.didi.global.merchant.common.push.model.PushSwitchEntity;

public interface PushNetService extends RpcService {
    /**
     * The reply is deserialized into PushJoinEntity for the callback.
     */
    @Deserialization(ResponseDeserializer.class)
    @Path("/push/joinpush")
    @Post
    @Serialization(FormBodySerializer.class)
    Rpc joinPush(@TargetThread(ThreadType.MAIN) BaseRpcCallback<PushJoinEntity> baseRpcCallback);

    /**
     * Sends actionType and sodaMsgType as integers and payload as a string; the callback is typed
     * Object, so the reply is not mapped to a model.
     */
    @Deserialization(ResponseDeserializer.class)
    @Path("/push/notification/confirm")
    @Post
    @Serialization(FormBodySerializer.class)
    Rpc confirmMessage(@Param("actionType") int actionType, @Param("sodaMsgType") int sodaMsgType, @Param("payload") String payload, @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);

    /**
     * PushSwitchRequester calls this with its from value and only logs or tracks the outcome.
     */
    @Deserialization(ResponseDeserializer.class)
    @Path("/push/switch")
    @Post
    @Serialization(FormBodySerializer.class)
    Rpc switchPush(@Param("from") String from, @TargetThread(ThreadType.MAIN) BaseRpcCallback<PushSwitchEntity> baseRpcCallback);

    /**
     * The reply becomes a PushPollingEntity, whose string timestamp is read through getTimestamp.
     */
    @Deserialization(ResponseDeserializer.class)
    @Path("/push/polling")
    @Post
    @Serialization(FormBodySerializer.class)
    Rpc pollNotifications(@TargetThread(ThreadType.MAIN) BaseRpcCallback<PushPollingEntity> baseRpcCallback);
}
