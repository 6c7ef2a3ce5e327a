/*
 * Hands out RPC service proxies from RpcServiceManager, each bound to a base host. Two hosts are
 * read from EnvironmentRepo once, when the class is initialized, and most factory methods reuse
 * them. passportPushService instead reads the environment on each call and picks either the API
 * host or a fixed auth host. Every method goes through createService, so changing how proxies are
 * obtained takes one edit.
 */
package com.garmetro.didi.global.merchant.common.net;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.net.RpcServiceManager;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didichuxing.foundation.rpc.RpcService;
import com.garmetro.didi.global.merchant.business.account.AccountService;
import com.garmetro.didi.global.merchant.business.account.shop.ShopRpcService;
import com.garmetro.didi.global.merchant.business.common.CommonConfigService;
import com.garmetro.didi.global.merchant.business.dishes.DishesSoldOutApi;
import com.garmetro.didi.global.merchant.business.order.OrderService;
import com.garmetro.didi.global.merchant.business.statistics.StatisticsRpcService;
import com.garmetro.didi.global.merchant.common.hybrid.PreloadRpcService;
import com.garmetro.didi.global.merchant.common.push.net.PushNetService;
import com.garmetro.didi.global.merchant.common.push.net.PushTicketApi;

public class MerchantRpcServices {

    /**
     * These hosts are read once at class load, so a later change in EnvironmentRepo does not reach
     * them, unlike the debug check in passportPushService.
     */
    private static String apiHost = RepoFactory.getRepo(EnvironmentRepo.class).getApiHost();
    /**
     * This value comes from getWebPreloadHost, and only hybridService uses it.
     */
    private static String passportHost = RepoFactory.getRepo(EnvironmentRepo.class).getWebPreloadHost();

    public static OrderService orderService() {
        return createService(OrderService.class, apiHost);
    }

    public static DishesSoldOutApi dishesService() {
        return createService(DishesSoldOutApi.class, apiHost);
    }

    public static ShopRpcService shopAccountService() {
        return createService(ShopRpcService.class, apiHost);
    }

    public static AccountService accountService() {
        return createService(AccountService.class, apiHost);
    }

    public static StatisticsRpcService statisticsService() {
        return createService(StatisticsRpcService.class, apiHost);
    }

    public static CommonConfigService commonService() {
        return createService(CommonConfigService.class, apiHost);
    }

    public static PushNetService pushService() {
        return createService(PushNetService.class, apiHost);
    }

    public static PreloadRpcService hybridService() {
        return createService(PreloadRpcService.class, passportHost);
    }

    /**
     * This returns the same interface on the same host as shopAccountService.
     */
    public static ShopRpcService shopService() {
        return createService(ShopRpcService.class, apiHost);
    }

    /** In a test environment (the environment switch), the passport's host is the API host. */
    public static PushTicketApi passportPushService() {
        // isDebugMode is checked on every call, so the chosen host follows the current mode rather
        // than the one at class load.
        return createService(PushTicketApi.class, RepoFactory.getRepo(EnvironmentRepo.class).isDebugMode()
                ? apiHost : "https://auth-service.example");
    }

    /**
     * The generic bound limits callers to RpcService interfaces; whether a proxy is built new or
     * reused for a host is left to RpcServiceManager.
     */
    private static <T extends RpcService> T createService(Class<T> clazz, String host) {
        return RpcServiceManager.getService(clazz, host);
    }
}
