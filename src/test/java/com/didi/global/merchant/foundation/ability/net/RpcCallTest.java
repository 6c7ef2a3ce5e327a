/*
 * Runs real calls through RpcServiceManager against the test app's server at its base URL. The
 * blocking test sets the app state's polling seconds and reads them back as the config's polling
 * interval. The callback test logs in without a session and waits until both the callback and an
 * RPC handler on ErrorRepo have seen the refusal.
 */
package com.didi.global.merchant.foundation.ability.net;

import static org.junit.Assert.assertEquals;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.model.ErrorInfo;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.AccountService;
import com.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity;
import com.garmetro.didi.global.merchant.business.config.AppConfig;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Calls through the app's RPC services reach the server replacement and come back parsed. */
@RunWith(RobolectricTestRunner.class)
public class RpcCallTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    private static AccountService accountService() {
        // A service proxy is fetched for each call, always bound to the base URL of the server the
        // rule started.
        return RpcServiceManager.getService(AccountService.class, MerchantApp.server().baseUrl());
    }

    @Test
    public void blockingCallReturnsTheParsedEntity() {
        // The served config takes its polling interval from this state, so 45 set here gives 45
        // back.
        app.state().pollingSeconds = 45;
        AppConfig config = accountService().getAppConfig();
        assertEquals(45, config.pollingInterval);
    }

    @Test
    public void nonZeroErrnoReachesTheCallbackAndErrorRepo() {
        List<ErrorInfo> seen = new ArrayList<>();
        // The first argument is passed as null, and the handler only collects each ErrorInfo it is
        // given.
        RepoFactory.getRepo(ErrorRepo.class).addRpcHandler(null, info -> seen.add(info));
        List<Object> results = new ArrayList<>();

        // no session token: the server refuses with errno 990003
        accountService().login(new BaseRpcCallback<ShopListEntity>() {
            @Override
            public void onRpcSuccess(ShopListEntity entity) {
                results.add(entity);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                results.add(e);
            }
        });

        // Both lists are waited on because the test does not assume whether the callback or the
        // error repo is told first.
        app.waitUntil("the refusal", () -> !results.isEmpty() && !seen.isEmpty());
        SFRpcException failure = (SFRpcException) results.get(0);
        assertEquals(990003, failure.getCode());
        assertEquals("please sign in again", failure.getMessage());
        assertEquals(990003, seen.get(0).getCode());
    }
}
