/*
 * Tracks the app's current locale as a process-wide singleton, mirrors changes reported by
 * LocaleService and rebroadcasts them to subscribers. init must run first: it creates the
 * processor that subscribe and applyLocale use, registers the change listener and caches the
 * starting locale and tag. A change arrives through onLocaleChanged, updates the cached locale and
 * tag, is emitted to subscribers and then relaunches the launch activity in a fresh task.
 */
package com.didi.global.merchant.foundation.ability.locale;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.service.LocaleService;
import com.didi.foundation.sdk.service.LocaleServiceProvider;
import com.didi.foundation.sdk.utils.LocaleUtil;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.support.DisposableCanceller;
import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 注：利用didi-sdk提供的功能，手动确保个多语言统一变更。
 */
public class MerchantLocale {
    private Context appContext;
    private Locale currentLocale;
    private String currentLocaleTag;

    private PublishProcessor<Locale> localeProcessor;
    private LocaleServiceProvider.OnLocaleChangedListener localeListener;
    /**
     * Filled once by the constructor; getSupportedLocales hands out this same list instance.
     */
    private List<Locale> supportedLocales = new ArrayList<>();

    private MerchantLocale() {
        initSupportedLocales();
    }

    public static MerchantLocale getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is created on first access to getInstance, and JVM class
     * initialization makes that creation happen once.
     */
    private static final class InnerHolder {
        private static final MerchantLocale INSTANCE = new MerchantLocale();
    }

    public void init(Application application) {
        appContext = application;

        localeProcessor = PublishProcessor.create();
        localeListener = this::onLocaleChanged;
        LocaleService.getInstance().addOnLocaleChangedListener(localeListener);
        currentLocale = LocaleService.getInstance().getLocale();
        Logger.info("MerchantLocale", "init mCurrentLocale " + currentLocale.toString());
        this.updateLocale(currentLocale);
    }

    private void onLocaleChanged(Locale oldLocale, Locale newLocale) {
        Logger.info("MerchantLocale", "received mOnLocaleChanged "
                + " oldLocale " + oldLocale.toString() + ", newLocale " + newLocale.toString());
        applyLocale(newLocale);
    }

    public Context wrapContext(Context context) {
        return LocaleService.getInstance().wrapContext(context);
    }

    public List<Locale> getSupportedLocales() {
        return supportedLocales;
    }

    public void setLocale(Locale locale) {
        // 触发设置系统语言之后，会触发mOnLocalChangedListener回调，多语言已经切换成功
        LocaleService.getInstance().resolveSwitchLocale(null, locale);
    }

    /**
     * Falls back to LocaleService when init has not set the locale yet; after that the cached
     * value only changes through updateLocale.
     */
    public Locale getCurrentLocale() {
        if (currentLocale == null) {
            currentLocale = LocaleService.getInstance().getLocale();
        }
        return currentLocale;
    }

    public String getCurrentLocaleTag() {
        if (StringUtils.isEmpty(currentLocaleTag)) {
            currentLocaleTag = LocaleService.getInstance().getCurrentLocaleTag();
        }
        return currentLocaleTag;
    }

    /**
     * A PublishProcessor delivers only later emissions, so the consumer is not called with the
     * current locale. With a null page the subscription is not tied to any lifecycle here.
     */
    public void subscribe(NovaPage page, Consumer<Locale> consumer) {
        Disposable disposable = localeProcessor.subscribe(consumer, new ErrorLogConsumer());
        if (page != null) {
            page.getLifecycle().addObserver(new DisposableCanceller(disposable));
        }
    }

    private void initSupportedLocales() {
        // US is always first; selectByBrand then receives two callbacks, one adding es-MX and
        // ja-JP, the other pt-BR.
        supportedLocales.add(Locale.US);
        ConditionalFuncUtils.selectByBrand(null,
                obj -> addEsMxJaJpLocales(obj),
                obj -> addPtBrLocale(obj));
    }

    private Object addEsMxJaJpLocales(Object param) {
        supportedLocales.add(LocaleUtil.toLocale("es-MX"));
        supportedLocales.add(LocaleUtil.toLocale("ja-JP"));
        return null;
    }

    private Object addPtBrLocale(Object param) {
        supportedLocales.add(LocaleUtil.toLocale("pt-BR"));
        return null;
    }

    private void updateLocale(Locale locale) {
        currentLocale = locale;
        currentLocaleTag = LocaleUtil.toLanguageTag(locale);
    }

    private void applyLocale(Locale newLocale) {
        if (newLocale == null) {
            return;
        }

        // Skips a repeated report of the same locale, so subscribers and the restart fire once per
        // actual change; e.g. current en_US and new pt_BR passes, then a second pt_BR returns
        // here.
        if (newLocale.equals(currentLocale)) {
            return;
        }

        // The cache is updated before emitting, so subscribers that call getCurrentLocale or
        // getCurrentLocaleTag see the new values.
        updateLocale(newLocale);
        localeProcessor.onNext(newLocale);

        // 语言切换后重新启动首页
       Intent intent = AppUtils.getLaunchIntent(appContext);
        if (intent == null) {
            return;
        }
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing task so the home screen is rebuilt under the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(intent);
    }
}
