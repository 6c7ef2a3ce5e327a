package com.garmetro.didi.global.merchant.common.application;

import com.didi.foundation.sdk.service.LocaleService;
import com.didi.foundation.sdk.service.LocaleServiceImpl;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.testing.MerchantApp;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import java.lang.reflect.Field;

/**
 * The app's Application under Robolectric, which takes it in place of the manifest's by its name:
 * Robolectric makes a new Application for each test while the process's memory lives on. Each start
 * here begins with the app's repositories fresh and its locale service reading this start's storage
 * and device language (the test's qualifiers), as in a new process, on a device whose environment
 * switch points the app at the server replacement (MerchantApp). Its leak watcher is its own too: the
 * first test's watcher holds that test's context, and its heap-dump thread died when it ran after
 * that test had ended, failing the next test that watched a page.
 */
public class TestMerchantApplication extends MerchantApplication {

    @Override
    public void onCreate() {
        RepoFactory.reset();
        LeakCanaryInternals.installedRefWatcher = null;
        forgetResolvedLanguage();
        LocaleService.getInstance().init(this);
        MerchantApp.pointAt(this);
        super.onCreate();
    }

    /** The locale service of a new process has resolved no language yet; the first test's stayed for all later ones. */
    private static void forgetResolvedLanguage() {
        try {
            Field delegate = LocaleService.class.getDeclaredField("delegate");
            delegate.setAccessible(true);
            Field resolved = LocaleServiceImpl.class.getDeclaredField("defaultLocale");
            resolved.setAccessible(true);
            resolved.set(delegate.get(LocaleService.getInstance()), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
