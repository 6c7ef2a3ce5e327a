/*
 * Declares an RPC endpoint that POSTs a form-encoded body to the sold-out item list path and
 * deserializes the response into DishesBatchOutEntity.
 */
package com.garmetro.didi.global.merchant.business.dishes;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Param;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity;

public interface DishesSoldOutApi extends RpcService {

    @Post
    @Deserialization(value = ResponseDeserializer.class)
    @Path(value = "/item/item/getSoldOutItemList")
    @Serialization(value = FormBodySerializer.class)
    Rpc querySoldOutItems(@Param("itemName") String name, @Param("soldOutType") int type, @TargetThread(value = ThreadType.MAIN) BaseRpcCallback<DishesBatchOutEntity> callback);
}
