package com.garmetro.didi.global.merchant.business.account;

import com.didi.global.merchant.foundation.ability.net.h;
import com.didichuxing.foundation.net.rpc.http.a.e;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.b;
import com.didichuxing.foundation.rpc.annotation.f;
import com.didichuxing.foundation.rpc.annotation.i;
import com.didichuxing.foundation.rpc.annotation.j;
import com.didichuxing.foundation.rpc.annotation.k;
import com.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity;
import com.garmetro.didi.global.merchant.business.config.AppConfig;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity;

/**
 * Each call targets the path in its annotation. login delivers its result through the callback on
 * the main thread. getAppConfig and getSidebarFunctions return their result directly.
 */
public interface AccountService extends RpcService {
    /**
     * 登录
     */
    @e
    @j(a = h.class)
    @b(a = com.didi.global.merchant.foundation.ability.net.e.class)
    @f(a = "/auth/login")
    @i(a = 3)
    public Rpc login(@k(a = ThreadType.MAIN) com.didi.global.merchant.foundation.ability.net.a<ShopListEntity> callback);


    /**
     * 获取APP相关配置
     */
    @e
    @j(a = h.class)
    @b(a = com.didi.global.merchant.foundation.ability.net.e.class)
    @f(a = "/auth/appConfig")
    @i(a = 2)
    AppConfig getAppConfig();

    /**
     * 侧边栏菜单
     */
    @e
    @j(a = h.class)
    @b(a = com.didi.global.merchant.foundation.ability.net.e.class)
    @f(a = "/common/sidebar/get")
    @i(a = 5)
    NavigationFunctionsEntity getSidebarFunctions();
}
