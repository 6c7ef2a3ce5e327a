/*
 * Keeps a fixed, hand-written table that maps each service interface to an ordered set of
 * implementation classes, and each implementation class to a Callable that constructs it. The
 * static initializer fills both maps once, when the class is first initialized, through the
 * private register method; nothing else in the shown code adds or removes entries.
 * getProviderClasses returns the implementation classes of a service, and createProvider takes one
 * registered class, runs its stored Callable and returns the built object. Both maps keep
 * insertion order, so the order of the register calls below is the order callers see, and all
 * three methods lock on the class object.
 */
package com.didichuxing.foundation.spi;

import com.didi.beatles.im.access.IMAssister;
import com.didi.beatles.im.api.url.IMApiUrlChina;
import com.didi.beatles.im.api.url.IMBaseUrlAdmin;
import com.didi.beatles.im.glide3.BtsImageLoaderGlideModule;
import com.didi.beatles.im.plugin.robot.IMRobotPluginService;
import com.didi.beatles.im.plugin.street.IMGetStreetPluginService;
import com.didi.beatles.im.utils.imageloader.IBtsImageLoader;
import com.didi.beatles.im.utils.view.IMCmViewUtil;
import com.didi.foundation.sdk.flags.FlagsService;
import com.didi.foundation.sdk.application.ApplicationListener;
import com.didi.foundation.sdk.application.FoundationApplicationListener;
import com.didi.foundation.sdk.im.IMContextProvider;
import com.didi.foundation.sdk.liveconnection.LiveConnectionManager;
import com.didi.foundation.sdk.push.PushServiceImpl;
import com.didi.foundation.sdk.push.PushServiceProvider;
import com.didi.foundation.sdk.service.LocaleServiceProvider;
import com.didi.foundation.sdk.service.EnvServiceImpl;
import com.didi.foundation.sdk.service.EnvService;
import com.didi.foundation.sdk.service.InfoServiceImpl;
import com.didi.foundation.sdk.service.InfoService;
import com.didi.foundation.sdk.service.LocaleServiceImpl;
import com.didi.foundation.sdk.service.LocaleData;
import com.didi.foundation.sdk.tts.DefaultTtsPlayer;
import com.didi.global.merchant.foundation.ability.net.MHttpLoggingInterceptorWrapper;
import com.didi.global.merchant.foundation.ability.net.header.HttpHeaderInterceptor;
import com.didi.global.merchant.foundation.interconfig.BaseConfigApi;
import com.didi.onekeyshare.wrapper.FacebookPlatform;
import com.didi.onekeyshare.wrapper.PlatformShareHandler;
import com.didi.sdk.push.ISetting;
import com.didi.sdk.push.LogEventHandler;
import com.didi.sdk.push.PushCommonAdapterSetting;
import com.didi.sdk.push.PushConnectionListener;
import com.didi.sdk.push.PushInitedListener;
import com.didi.sdk.push.PushReConnectionHandler;
import com.didi.sdk.push.log.LogEventListener;
import com.didi.sdk.push.ui.LogEventStateHandler;
import com.didi.security.wireless.adapter.SignInterceptor;
import com.didi.unifylogin.api.LoginStoreServiceImpl;
import com.didi.unifylogin.base.net.LoginNetInterceptor;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.swarm.toolkit.LanguageService;
import com.didichuxing.swarm.toolkit.LocationService2;
import com.didichuxing.swarm.toolkit.UserInfoService;
import com.didiglobal.domainservice.IDomainService;
import com.garmetro.didi.global.merchant.common.application.MerchantGlobalApplicationLifecycle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 以手动的形式注册SPI实现服务类以及实例化方式
 *
 */
public abstract class SpiRegistry {

    /**
     * 各个服务的实现类提供者
     */
    private static final Map<Class<?>, Set<Class<?>>> providersByService = new LinkedHashMap<>();
    /**
     * 各个实现类的实例创建处理
     */
    private static final Map<Class<?>, Callable<?>> factoriesByProvider = new LinkedHashMap<>();

    //region 手动注册服务及其实现
    static {
        // This block runs after the two map fields are initialized because it comes later in the
        // text; placed above those declarations, register would meet null maps. Each entry passes
        // an anonymous Callable that calls the no-argument constructor directly, so construction
        // uses no reflection and a removed constructor shows up as a compile error.
        register(IMBaseUrlAdmin.class, IMApiUrlChina.class, new Callable<IMApiUrlChina>() {
            @Override
            public IMApiUrlChina call() throws Exception {
                return new IMApiUrlChina();
            }
        });

        // Fully qualified class names here and below behave exactly like the imported simple names
        // used elsewhere; the choice has no effect at runtime.
        register(com.didi.beatles.im.protocol.host.IMHostService.class, com.didi.beatles.im.plugin.IMHostServiceImpl.class, new Callable<com.didi.beatles.im.plugin.IMHostServiceImpl>() {
            @Override
            public com.didi.beatles.im.plugin.IMHostServiceImpl call() throws Exception {
                return new com.didi.beatles.im.plugin.IMHostServiceImpl();
            }
        });

        // IMPluginService gets two providers: the call after this one finds the set already
        // created here, so the set holds IMRobotPluginService first and IMGetStreetPluginService
        // second.
        register(com.didi.beatles.im.protocol.plugin.IMPluginService.class, IMRobotPluginService.class, new Callable<IMRobotPluginService>() {
            @Override
            public IMRobotPluginService call() throws Exception {
                return new IMRobotPluginService();
            }
        });

        register(com.didi.beatles.im.protocol.plugin.IMPluginService.class, IMGetStreetPluginService.class, new Callable<IMGetStreetPluginService>() {
            @Override
            public IMGetStreetPluginService call() throws Exception {
                return new IMGetStreetPluginService();
            }
        });

        // The bound P extends S makes the compiler check that each provider class is a subtype of
        // the service it is filed under, so a mismatched pair in this block would not compile.
        register(IBtsImageLoader.class, BtsImageLoaderGlideModule.class, new Callable<BtsImageLoaderGlideModule>() {
            @Override
            public BtsImageLoaderGlideModule call() throws Exception {
                return new BtsImageLoaderGlideModule();
            }
        });

        register(IMCmViewUtil.class, com.didi.beatles.im.utils.IMViewUtilImpl.class, new Callable<com.didi.beatles.im.utils.IMViewUtilImpl>() {
            @Override
            public com.didi.beatles.im.utils.IMViewUtilImpl call() throws Exception {
                return new com.didi.beatles.im.utils.IMViewUtilImpl();
            }
        });

        register(ApplicationListener.class, FoundationApplicationListener.class, new Callable<FoundationApplicationListener>() {
            @Override
            public FoundationApplicationListener call() throws Exception {
                return new FoundationApplicationListener();
            }
        });

        // Second provider for ApplicationListener; it comes after FoundationApplicationListener in
        // that service's set because this call runs later.
        register(ApplicationListener.class, MerchantGlobalApplicationLifecycle.class, new Callable<MerchantGlobalApplicationLifecycle>() {
            @Override
            public MerchantGlobalApplicationLifecycle call() throws Exception {
                return new MerchantGlobalApplicationLifecycle();
            }
        });

        // A service registered once maps to a one-element set, and getProviderClasses still
        // returns a set for it rather than a single class.
        register(FlagsService.class, com.didi.global.merchant.foundation.ability.sdk.SdkFlags.class, new Callable<com.didi.global.merchant.foundation.ability.sdk.SdkFlags>() {
            @Override
            public com.didi.global.merchant.foundation.ability.sdk.SdkFlags call() throws Exception {
                return new com.didi.global.merchant.foundation.ability.sdk.SdkFlags();
            }
        });

        register(IMContextProvider.class, com.garmetro.didi.global.merchant.common.im.MerchantImContextProvider.class, new Callable<com.garmetro.didi.global.merchant.common.im.MerchantImContextProvider>() {
            @Override
            public com.garmetro.didi.global.merchant.common.im.MerchantImContextProvider call() throws Exception {
                return new com.garmetro.didi.global.merchant.common.im.MerchantImContextProvider();
            }
        });
        // The Callables in this block build a new object on each call, so two createProvider calls
        // for PushChannelAssister yield two separate instances; nothing here caches them.
        register(IMAssister.class, com.didi.foundation.sdk.im.PushChannelAssister.class, new Callable<com.didi.foundation.sdk.im.PushChannelAssister>() {
            @Override
            public com.didi.foundation.sdk.im.PushChannelAssister call() throws Exception {
                return new com.didi.foundation.sdk.im.PushChannelAssister();
            }
        });
        register(LiveConnectionManager.class, com.didi.foundation.sdk.liveconnection.LiveConnectionServiceImpl.class, new Callable<com.didi.foundation.sdk.liveconnection.LiveConnectionServiceImpl>() {
            @Override
            public com.didi.foundation.sdk.liveconnection.LiveConnectionServiceImpl call() throws Exception {
                return new com.didi.foundation.sdk.liveconnection.LiveConnectionServiceImpl();
            }
        });

        // LocationService2 is registered here and again further down; both providers land in one
        // set, with LocationProviderImpl first because this call runs earlier.
        register(LocationService2.class, com.didi.foundation.sdk.swarm.LocationProviderImpl.class, new Callable<com.didi.foundation.sdk.swarm.LocationProviderImpl>() {
            @Override
            public com.didi.foundation.sdk.swarm.LocationProviderImpl call() throws Exception {
                return new com.didi.foundation.sdk.swarm.LocationProviderImpl();
            }
        });

        register(com.didi.foundation.sdk.log.LogService.class, com.didi.global.merchant.foundation.ability.log.LogConfig.class, new Callable<com.didi.global.merchant.foundation.ability.log.LogConfig>() {
            @Override
            public com.didi.global.merchant.foundation.ability.log.LogConfig call() throws Exception {
                return new com.didi.global.merchant.foundation.ability.log.LogConfig();
            }
        });
        register(com.didi.foundation.sdk.login.LoginProvider.class, com.garmetro.didi.global.merchant.business.account.login.LoginSdkProvider.class, new Callable<com.garmetro.didi.global.merchant.business.account.login.LoginSdkProvider>() {
            @Override
            public com.garmetro.didi.global.merchant.business.account.login.LoginSdkProvider call() throws Exception {
                return new com.garmetro.didi.global.merchant.business.account.login.LoginSdkProvider();
            }
        });
        register(com.didi.foundation.sdk.login.LoginHandler.class, com.didi.foundation.sdk.login.DefaultLoginHandler.class, new Callable<com.didi.foundation.sdk.login.DefaultLoginHandler>() {
            @Override
            public com.didi.foundation.sdk.login.DefaultLoginHandler call() throws Exception {
                return new com.didi.foundation.sdk.login.DefaultLoginHandler();
            }
        });
        // factoriesByProvider is keyed by provider class alone, so if PushServiceImpl were also
        // filed under another service, the later call's Callable would replace this one while both
        // sets kept the class.
        register(PushServiceProvider.class, PushServiceImpl.class, new Callable<PushServiceImpl>() {
            @Override
            public PushServiceImpl call() throws Exception {
                return new PushServiceImpl();
            }
        });

        register(com.didi.foundation.sdk.service.BaseService.class, com.didi.foundation.sdk.service.BaseServiceImpl.class, new Callable<com.didi.foundation.sdk.service.BaseServiceImpl>() {
            @Override
            public com.didi.foundation.sdk.service.BaseServiceImpl call() throws Exception {
                return new com.didi.foundation.sdk.service.BaseServiceImpl();
            }
        });

        register(com.didi.foundation.sdk.service.ContextService.class, com.didi.foundation.sdk.service.ContextServiceImpl.class, new Callable<com.didi.foundation.sdk.service.ContextServiceImpl>() {
            @Override
            public com.didi.foundation.sdk.service.ContextServiceImpl call() throws Exception {
                return new com.didi.foundation.sdk.service.ContextServiceImpl();
            }
        });

        register(EnvService.class, EnvServiceImpl.class, new Callable<EnvServiceImpl>() {
            @Override
            public EnvServiceImpl call() throws Exception {
                return new EnvServiceImpl();
            }
        });

        register(InfoService.class, InfoServiceImpl.class, new Callable<InfoServiceImpl>() {
            @Override
            public InfoServiceImpl call() throws Exception {
                return new InfoServiceImpl();
            }
        });

        // Calls for different services do not affect one another; each service key gets its own
        // set, created on that key's first registration.
        register(com.didi.foundation.sdk.service.LanguageListProvider.class, com.didi.global.merchant.foundation.ability.locale.SupportedLocaleProvider.class, new Callable<com.didi.global.merchant.foundation.ability.locale.SupportedLocaleProvider>() {
            @Override
            public com.didi.global.merchant.foundation.ability.locale.SupportedLocaleProvider call() throws Exception {
                return new com.didi.global.merchant.foundation.ability.locale.SupportedLocaleProvider();
            }
        });


        register(LocaleServiceProvider.class, LocaleServiceImpl.class, new Callable<LocaleServiceImpl>() {
            @Override
            public LocaleServiceImpl call() throws Exception {
                return new LocaleServiceImpl();
            }
        });

        // Keys are compared as Class objects, so this provider is found only by passing
        // LocaleData.class itself, not a subtype or supertype of it.
        register(LocaleData.class, com.garmetro.didi.global.merchant.common.application.NetworkServiceConfig.class, new Callable<com.garmetro.didi.global.merchant.common.application.NetworkServiceConfig>() {
            @Override
            public com.garmetro.didi.global.merchant.common.application.NetworkServiceConfig call() throws Exception {
                return new com.garmetro.didi.global.merchant.common.application.NetworkServiceConfig();
            }
        });


        register(com.didi.foundation.sdk.tts.AudioPlayer.class, DefaultTtsPlayer.class, new Callable<DefaultTtsPlayer>() {
            @Override
            public DefaultTtsPlayer call() throws Exception {
                return new DefaultTtsPlayer();
            }
        });
        register(com.didi.foundation.sdk.upgrade.Upgrader.class, com.didi.foundation.sdk.upgrade.UpgradeServiceImpl.class, new Callable<com.didi.foundation.sdk.upgrade.UpgradeServiceImpl>() {
            @Override
            public com.didi.foundation.sdk.upgrade.UpgradeServiceImpl call() throws Exception {
                return new com.didi.foundation.sdk.upgrade.UpgradeServiceImpl();
            }
        });

        register(com.didi.global.merchant.foundation.ability.net.parameters.ParameterSource.class, com.garmetro.didi.global.merchant.common.net.NetParamsProvider.class, new Callable<com.garmetro.didi.global.merchant.common.net.NetParamsProvider>() {
            @Override
            public com.garmetro.didi.global.merchant.common.net.NetParamsProvider call() throws Exception {
                return new com.garmetro.didi.global.merchant.common.net.NetParamsProvider();
            }
        });
        // BaseConfigApi maps to DefaultMerchantConfig alone; no other call in this block names
        // that service.
        register(BaseConfigApi.class, com.garmetro.didi.global.merchant.common.config.DefaultMerchantConfig.class, new Callable<com.garmetro.didi.global.merchant.common.config.DefaultMerchantConfig>() {
            @Override
            public com.garmetro.didi.global.merchant.common.config.DefaultMerchantConfig call() throws Exception {
                return new com.garmetro.didi.global.merchant.common.config.DefaultMerchantConfig();
            }
        });
        register(com.didi.global.merchant.foundation.interconfig.LoginApi.class, com.garmetro.didi.global.merchant.business.account.login.LoginServiceImpl.class, new Callable<com.garmetro.didi.global.merchant.business.account.login.LoginServiceImpl>() {
            @Override
            public com.garmetro.didi.global.merchant.business.account.login.LoginServiceImpl call() throws Exception {
                return new com.garmetro.didi.global.merchant.business.account.login.LoginServiceImpl();
            }
        });
        // PlatformShareHandler collects five providers over this and the next four calls; its set
        // iterates DefaultSharePlatform first, then the other four in the order written.
        register(PlatformShareHandler.class, com.didi.onekeyshare.wrapper.DefaultSharePlatform.class, new Callable<com.didi.onekeyshare.wrapper.DefaultSharePlatform>() {
            @Override
            public com.didi.onekeyshare.wrapper.DefaultSharePlatform call() throws Exception {
                return new com.didi.onekeyshare.wrapper.DefaultSharePlatform();
            }
        });
        register(PlatformShareHandler.class, FacebookPlatform.class, new Callable<FacebookPlatform>() {
            @Override
            public FacebookPlatform call() throws Exception {
                return new FacebookPlatform();
            }
        });
        register(PlatformShareHandler.class, com.didi.onekeyshare.wrapper.IntentShareHandler.class, new Callable<com.didi.onekeyshare.wrapper.IntentShareHandler>() {
            @Override
            public com.didi.onekeyshare.wrapper.IntentShareHandler call() throws Exception {
                return new com.didi.onekeyshare.wrapper.IntentShareHandler();
            }
        });
        register(PlatformShareHandler.class, com.didi.onekeyshare.wrapper.GenericSharePlatform.class, new Callable<com.didi.onekeyshare.wrapper.GenericSharePlatform>() {
            @Override
            public com.didi.onekeyshare.wrapper.GenericSharePlatform call() throws Exception {
                return new com.didi.onekeyshare.wrapper.GenericSharePlatform();
            }
        });
        register(PlatformShareHandler.class, com.didi.onekeyshare.wrapper.SmsShareHandler.class, new Callable<com.didi.onekeyshare.wrapper.SmsShareHandler>() {
            @Override
            public com.didi.onekeyshare.wrapper.SmsShareHandler call() throws Exception {
                return new com.didi.onekeyshare.wrapper.SmsShareHandler();
            }
        });
        // SdkInitializer gets two providers, ordered in its set as these two calls appear.
        register(com.didi.sdk.common.SdkInitializer.class, com.didi.sdk.omega.OmegaInitializer.class, new Callable<com.didi.sdk.omega.OmegaInitializer>() {
            @Override
            public com.didi.sdk.omega.OmegaInitializer call() throws Exception {
                return new com.didi.sdk.omega.OmegaInitializer();
            }
        });
        register(com.didi.sdk.common.SdkInitializer.class, com.didi.sdk.apollo.ApolloInitializer.class, new Callable<com.didi.sdk.apollo.ApolloInitializer>() {
            @Override
            public com.didi.sdk.apollo.ApolloInitializer call() throws Exception {
                return new com.didi.sdk.apollo.ApolloInitializer();
            }
        });
        register(ISetting.class, PushCommonAdapterSetting.class, new Callable<PushCommonAdapterSetting>() {
            @Override
            public PushCommonAdapterSetting call() throws Exception {
                return new PushCommonAdapterSetting();
            }
        });
        // PushConnectionListener's set holds PushInitedListener before PushReConnectionHandler,
        // following call order.
        register(PushConnectionListener.class, PushInitedListener.class, new Callable<PushInitedListener>() {
            @Override
            public PushInitedListener call() throws Exception {
                return new PushInitedListener();
            }
        });
        register(PushConnectionListener.class, PushReConnectionHandler.class, new Callable<PushReConnectionHandler>() {
            @Override
            public PushReConnectionHandler call() throws Exception {
                return new PushReConnectionHandler();
            }
        });
        // LogEventListener collects three providers over this and the next two calls; swapping any
        // of these calls changes the order seen by code that iterates the set.
        register(LogEventListener.class, com.didi.foundation.sdk.liveconnection.LiveConnectionLogListener.class, new Callable<com.didi.foundation.sdk.liveconnection.LiveConnectionLogListener>() {
            @Override
            public com.didi.foundation.sdk.liveconnection.LiveConnectionLogListener call() throws Exception {
                return new com.didi.foundation.sdk.liveconnection.LiveConnectionLogListener();
            }
        });
        register(LogEventListener.class, LogEventHandler.class, new Callable<LogEventHandler>() {
            @Override
            public LogEventHandler call() throws Exception {
                return new LogEventHandler();
            }
        });

        register(LogEventListener.class, LogEventStateHandler.class, new Callable<LogEventStateHandler>() {
            @Override
            public LogEventStateHandler call() throws Exception {
                return new LogEventStateHandler();
            }
        });

        // For SchemeHandler, CallSchemeHandler is registered ahead of DefaultSchemeHandler, so it
        // comes first in the returned set.
        register(com.didi.soda.web.scheme.SchemeHandler.class, com.garmetro.didi.global.merchant.common.hybrid.CallSchemeHandler.class, new Callable<com.garmetro.didi.global.merchant.common.hybrid.CallSchemeHandler>() {
            @Override
            public com.garmetro.didi.global.merchant.common.hybrid.CallSchemeHandler call() throws Exception {
                return new com.garmetro.didi.global.merchant.common.hybrid.CallSchemeHandler();
            }
        });

        register(com.didi.soda.web.scheme.SchemeHandler.class, com.didi.soda.web.scheme.DefaultSchemeHandler.class, new Callable<com.didi.soda.web.scheme.DefaultSchemeHandler>() {
            @Override
            public com.didi.soda.web.scheme.DefaultSchemeHandler call() throws Exception {
                return new com.didi.soda.web.scheme.DefaultSchemeHandler();
            }
        });

        register(com.didi.unifylogin.api.LoginActionService.class, com.didi.unifylogin.api.LoginActionServiceImpl.class, new Callable<com.didi.unifylogin.api.LoginActionServiceImpl>() {
            @Override
            public com.didi.unifylogin.api.LoginActionServiceImpl call() throws Exception {
                return new com.didi.unifylogin.api.LoginActionServiceImpl();
            }
        });
        register(com.didi.unifylogin.api.LoginConfigService.class, com.didi.unifylogin.api.LoginConfigServiceImpl.class, new Callable<com.didi.unifylogin.api.LoginConfigServiceImpl>() {
            @Override
            public com.didi.unifylogin.api.LoginConfigServiceImpl call() throws Exception {
                return new com.didi.unifylogin.api.LoginConfigServiceImpl();
            }
        });

        register(com.didi.unifylogin.api.LoginFacadeService.class, com.didi.unifylogin.api.LoginFacadeServiceImpl.class, new Callable<com.didi.unifylogin.api.LoginFacadeServiceImpl>() {
            @Override
            public com.didi.unifylogin.api.LoginFacadeServiceImpl call() throws Exception {
                return new com.didi.unifylogin.api.LoginFacadeServiceImpl();
            }
        });
        register(com.didi.unifylogin.api.LoginListenerService.class, com.didi.unifylogin.api.LoginListenerServiceImpl.class, new Callable<com.didi.unifylogin.api.LoginListenerServiceImpl>() {
            @Override
            public com.didi.unifylogin.api.LoginListenerServiceImpl call() throws Exception {
                return new com.didi.unifylogin.api.LoginListenerServiceImpl();
            }
        });

        register(com.didi.unifylogin.api.LoginStoreService.class, LoginStoreServiceImpl.class, new Callable<LoginStoreServiceImpl>() {
            @Override
            public LoginStoreServiceImpl call() throws Exception {
                return new LoginStoreServiceImpl();
            }
        });

        register(com.didichuxing.foundation.rpc.RpcClientFactory.class, com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory.class, new Callable<com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory>() {
            @Override
            public com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory call() throws Exception {
                return new com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory();
            }
        });
        // RpcInterceptor collects four providers over this and the next three calls, iterated as
        // MHttpLoggingInterceptorWrapper, HttpHeaderInterceptor, LoginNetInterceptor,
        // SignInterceptor; moving one of these calls moves that class in the sequence.
        register(RpcInterceptor.class, MHttpLoggingInterceptorWrapper.class, new Callable<MHttpLoggingInterceptorWrapper>() {
            @Override
            public MHttpLoggingInterceptorWrapper call() throws Exception {
                return new MHttpLoggingInterceptorWrapper();
            }
        });
        register(RpcInterceptor.class, HttpHeaderInterceptor.class, new Callable<HttpHeaderInterceptor>() {
            @Override
            public HttpHeaderInterceptor call() throws Exception {
                return new HttpHeaderInterceptor();
            }
        });
        register(RpcInterceptor.class, LoginNetInterceptor.class, new Callable<LoginNetInterceptor>() {
            @Override
            public LoginNetInterceptor call() throws Exception {
                return new LoginNetInterceptor();
            }
        });
        register(RpcInterceptor.class, SignInterceptor.class, new Callable<SignInterceptor>() {
            @Override
            public SignInterceptor call() throws Exception {
                return new SignInterceptor();
            }
        });

        // Extension's set has DefaultHttpExtension first and FallbackHttpExtension second.
        register(com.didichuxing.foundation.util.Extension.class, com.didichuxing.foundation.net.rpc.http.DefaultHttpExtension.class, new Callable<com.didichuxing.foundation.net.rpc.http.DefaultHttpExtension>() {
            @Override
            public com.didichuxing.foundation.net.rpc.http.DefaultHttpExtension call() throws Exception {
                return new com.didichuxing.foundation.net.rpc.http.DefaultHttpExtension();
            }
        });
        register(com.didichuxing.foundation.util.Extension.class, com.didichuxing.foundation.net.rpc.http.FallbackHttpExtension.class, new Callable<com.didichuxing.foundation.net.rpc.http.FallbackHttpExtension>() {
            @Override
            public com.didichuxing.foundation.net.rpc.http.FallbackHttpExtension call() throws Exception {
                return new com.didichuxing.foundation.net.rpc.http.FallbackHttpExtension();
            }
        });

        // LanguageService, LocationService2 and UserInfoService each get a provider in this group;
        // only LocationService2 already had one from earlier in the block.
        register(LanguageService.class, com.didi.sdk.apollo.service.ApolloLanguageService.class, new Callable<com.didi.sdk.apollo.service.ApolloLanguageService>() {
            @Override
            public com.didi.sdk.apollo.service.ApolloLanguageService call() throws Exception {
                return new com.didi.sdk.apollo.service.ApolloLanguageService();
            }
        });

        // Because the LocationService2 set already exists, this call appends its provider after
        // LocationProviderImpl instead of replacing it.
        register(LocationService2.class, com.didi.sdk.apollo.service.ApolloLocationService.class, new Callable<com.didi.sdk.apollo.service.ApolloLocationService>() {
            @Override
            public com.didi.sdk.apollo.service.ApolloLocationService call() throws Exception {
                return new com.didi.sdk.apollo.service.ApolloLocationService();
            }
        });

        register(UserInfoService.class, com.didi.sdk.apollo.service.ApolloAccountService.class, new Callable<com.didi.sdk.apollo.service.ApolloAccountService>() {
            @Override
            public com.didi.sdk.apollo.service.ApolloAccountService call() throws Exception {
                return new com.didi.sdk.apollo.service.ApolloAccountService();
            }
        });

        register(IDomainService.class, com.didichuxing.omega.sdk.common.OmegaDomainService.class, new Callable<com.didichuxing.omega.sdk.common.OmegaDomainService>() {
            @Override
            public com.didichuxing.omega.sdk.common.OmegaDomainService call() throws Exception {
                return new com.didichuxing.omega.sdk.common.OmegaDomainService();
            }
        });

        // IDomainService's set lists the provider from the previous call before
        // DefaultDomainService.
        register(IDomainService.class, com.didiglobal.domainservice.DefaultDomainService.class, new Callable<com.didiglobal.domainservice.DefaultDomainService>() {
            @Override
            public com.didiglobal.domainservice.DefaultDomainService call() throws Exception {
                return new com.didiglobal.domainservice.DefaultDomainService();
            }
        });

        // Last registration in the block; an entry added below it would come after every earlier
        // provider of the same service.
        register(com.garmetro.didi.global.merchant.business.order.action.OrderActionProvider.class, com.garmetro.didi.global.merchant.home.content.action.OrderActionHandler.class, new Callable<com.garmetro.didi.global.merchant.home.content.action.OrderActionHandler>() {
            @Override
            public com.garmetro.didi.global.merchant.home.content.action.OrderActionHandler call() throws Exception {
                return new com.garmetro.didi.global.merchant.home.content.action.OrderActionHandler();
            }
        });
    }
    //endregion

    /**
     * 注册服务及其实现，以及实现实例的创建方式
     *
     * @param service 服务类
     * @param factoryByProviderClass 服务实现类
     * @param callable 服务实现类的实例创建逻辑处理
     */
    synchronized private static <S, P extends S> void register(Class<S> service, Class<P> factoryByProviderClass, Callable<P> callable) {
        // A null result means this service has no set yet; an existing set is reused so that
        // providers accumulate across calls instead of replacing one another.
        Set<Class<?>> providers = providersByService.get(service);

        if (providers == null) {
            // LinkedHashSet keeps insertion order and ignores a class already present, so
            // registering the same pair twice leaves one entry in the set.
            providers = new LinkedHashSet<>();
        }

        providers.add(factoryByProviderClass);
        // Storing the set is needed only the first time; for an existing set it puts the same
        // reference back, and LinkedHashMap keeps the key's original position on a repeated put.
        providersByService.put(service, providers);

        // A later call with the same provider class replaces the stored Callable, whichever
        // service that call names.
        factoriesByProvider.put(factoryByProviderClass, callable);
    }

    /**
     * 根据服务类获取注册的服务实现类
     *
     * @param service 服务类
     * @return 服务实现类
     */
    public synchronized static <S> Set<Class<? extends S>> getProviderClasses(Class<S> service) {
        // Lookup is by exact Class key; a service never registered gives null here.
        final Set<Class<?>> providerClasses = providersByService.get(service);
        // An unknown service yields an empty immutable set instead of null, so callers can iterate
        // without a check. Otherwise the stored set is wrapped in a read-only view that blocks
        // adding or removing providers through it. The raw Set cast turns Set<Class<?>> into
        // Set<Class<? extends S>>; it is unchecked, and it holds because register accepts only
        // classes P extends S.
        return providerClasses == null
                ? Collections.<Class<? extends S>>emptySet()
                : (Set) Collections.unmodifiableSet(providerClasses);
    }

    /**
     * 创建服务实现类实例
     *
     * @param providerClass 实现类
     * @return 实现类实例
     * @throws Exception 可能会有异常
     */
    synchronized static <S> S createProvider(final Class<? extends S> providerClass) throws Exception {
        // Runs the Callable stored for providerClass and returns the object it builds, which for
        // every Callable registered here is a new instance. A class never registered makes get
        // return null, so call throws NullPointerException; exceptions from a constructor
        // propagate through the declared throws Exception. Construction runs while holding the
        // class lock, so other threads calling any method of this class wait until the constructor
        // returns. The cast to S is unchecked, and by register's bound the object is an instance
        // of providerClass.
        return (S) factoriesByProvider.get(providerClass).call();
    }
}
