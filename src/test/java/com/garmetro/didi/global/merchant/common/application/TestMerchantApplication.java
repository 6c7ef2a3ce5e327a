package com.garmetro.didi.global.merchant.common.application;

import com.didi.foundation.sdk.service.LocaleService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

/**
 * The app's Application under Robolectric, which takes it in place of the manifest's by its name:
 * Robolectric makes a new Application for each test while the process's memory lives on. Each start
 * here begins with the app's repositories fresh and its locale service reading this start's storage,
 * as in a new process, on a device whose environment switch points the app at the server
 * replacement (MerchantApp).
 */
public class TestMerchantApplication extends MerchantApplication {

    @Override
    public void onCreate() {
        RepoFactory.reset();
        LocaleService.getInstance().init(this);
        MerchantApp.pointAt(this);
        super.onCreate();
    }
}
