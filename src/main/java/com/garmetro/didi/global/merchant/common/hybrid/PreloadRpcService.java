/*
 * Declares the POST call to the /common/preload path that asks which web resources to preload. The
 * request body uses form serialization, and ResponseDeserializer parses the reply into a
 * WebPreloadResultEntity. The callback is delivered on the main thread.
 */
package com.garmetro.didi.global.merchant.common.hybrid;

import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadResultEntity;

public interface PreloadRpcService extends RpcService {

    @Post
    @Deserialization(value = ResponseDeserializer.class)
    @Path(value = "/common/preload")
    @Serialization(value = FormBodySerializer.class)
    Rpc preload(@TargetThread(value = ThreadType.MAIN) BaseRpcCallback<WebPreloadResultEntity> callback);
}
