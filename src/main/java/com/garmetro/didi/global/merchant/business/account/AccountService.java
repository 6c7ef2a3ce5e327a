/*
 * Declares the merchant account RPC endpoints as an RpcService: login, app configuration and the
 * sidebar menu. All three are sent as form-encoded POST requests, and their responses go through
 * the shared ResponseDeserializer before reaching the declared type.
 */
package com.garmetro.didi.global.merchant.business.account;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.i;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity;
import com.garmetro.didi.global.merchant.business.config.AppConfig;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity;

public interface AccountService extends RpcService {
    /**
     * 登录
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    @Path("/auth/login")
    @i(a = 3)
    public Rpc login(@TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopListEntity> callback);


    /**
     * 获取APP相关配置
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    @Path("/auth/appConfig")
    @i(a = 2)
    AppConfig getAppConfig();

    /**
     * 侧边栏菜单
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    @Path("/common/sidebar/get")
    @i(a = 5)
    NavigationFunctionsEntity getSidebarFunctions();
}
