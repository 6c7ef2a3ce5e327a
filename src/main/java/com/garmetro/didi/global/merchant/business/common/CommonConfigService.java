package com.garmetro.didi.global.merchant.business.common;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garmetro.didi.global.merchant.business.common.entity.GuideData;

/**
 * Posts a form-encoded body to /common/conf/get. The callback runs on the main thread, so it can
 * show and hide the loading UI directly.
 */
public interface CommonConfigService extends RpcService {

    /**
     * 通用配置（Faq 链接与引导列表）
     *
     * @return Rpc事务
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/common/conf/get")
    @Serialization(FormBodySerializer.class)
    Rpc fetchCommonConfig(@TargetThread(ThreadType.MAIN) BaseRpcCallback<GuideData> callback);
}
