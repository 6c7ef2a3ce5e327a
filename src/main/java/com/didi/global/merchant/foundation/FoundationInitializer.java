/*
 * Performs the app's startup wiring in a fixed sequence. It records the application, then prepares
 * environment and locale and sets location to battery-saving modes. It connects Skeleton to leak
 * watching and to services built by RepoFactory, and sends Assembly logs and Skeleton transitions
 * to Logger. Last come images, IMM leak handling, a global RxJava error handler and Apollo.
 */
package com.didi.global.merchant.foundation;

import android.app.Application;

import com.didi.app.nova.skeleton.ServiceAllocator;
import com.didi.app.nova.skeleton.Skeleton;
import com.didi.app.nova.skeleton.image.ImageInitializer;
import com.didi.foundation.sdk.location.LocationService;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.BaseConfigService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.support.ImmLeaks;
import com.didi.nova.assembly.ALog;
import com.didi.nova.assembly.Assembly;
import com.didi.sofa.leak.uploader.LeakWatcherInstaller;
import com.didichuxing.apollo.sdk.ApolloInitializer;
import com.didichuxing.bigdata.dp.locsdk.Config;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.squareup.leakcanary.RefWatcher;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Foundation Initializer
 */
public class FoundationInitializer {

    public static void init(Application application) {
        // Done first so the steps after it can reach the application through AppContextHolder.
        AppContextHolder.setAppContext(application);

        RepoFactory.getRepo(EnvironmentRepo.class).init(application);
        MerchantLocale.getInstance().init(application);
        initLocation(application);
        initSkeleton(application);
        initAssembly();
        initImage(application);

        ImmLeaks.install(application);
        initRxJava();
        initApollo();
    }

    private static void initApollo() {
        ApolloInitializer.init();
    }

    private static void initLocation(Application application) {
        LocationService.getInstance().init(application);
        // These modes are applied after init on the same singleton, trading update frequency and
        // GPS use for battery.
        LocationService.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.MORE_BATTERY_SAVE);
        LocationService.getInstance().setLocateMode(Config.LocateMode.SAVE_GPS_POWER);
    }

    private static void initSkeleton(Application application) {
        final Logger logger = Logger.getLogger("Skeleton");

        // Created once and captured by the adapter below; breadcrumbs from Skeleton are ignored.
        final RefWatcher refWatcher = LeakWatcherInstaller.installRefWatcher(application);
        Skeleton.setReferenceWatcher(new Skeleton.ReferenceWatcher() {
            @Override
            public void watch(Object o) {
                refWatcher.watch(o);
            }

            @Override
            public void logBreadcrumb(String s, String s1, String s2) {
            }
        });
        // The reference watcher is installed before init, while the allocator, debug flag and
        // transition logger are set after it.
        Skeleton.init();
        Skeleton.setServiceAllocator(new ServiceAllocator() {
            @Override
            public Object allocService(Class<?> serviceClass) {
                logger.info("allocService", serviceClass.getName());
                // Every service Skeleton asks for is resolved through RepoFactory. The raw Class
                // cast lets a Class<?> reach getRepo, and releaseService below only logs and frees
                // nothing.
                return RepoFactory.getRepo((Class) serviceClass);
            }

            @Override
            public void releaseService(Object service) {
                logger.info("releaseService", service.getClass().getName());
            }
        });

        Skeleton.setDebug(false);
        Skeleton.setTransitionLogger((from, to) -> logTransition(logger, from, to));
    }

    private static void logTransition(Logger logger, String from, String to) {
        // A move from "Home" to "Detail" is logged as "Home->Detail".
        logger.info(from + "->" + to);
    }

    private static void initAssembly() {
        final Logger logger = Logger.getLogger("Assembly");
        Assembly.setLogger(new ALog.ILog() {
            @Override
            public void d(String log) {
                logger.debug(log);
            }

            @Override
            public void i(String log) {
                logger.info(log);
            }

            @Override
            public void e(String log) {
                logger.error(log);
            }
        });
    }

    /**
     * 初始化RxJava；
     * 当前属于RxJava sdk的全局自定义异常信息处理;
     */
    private static void initRxJava() {
        // Installs a process-wide handler for errors that RxJava cannot deliver to a subscriber.
        RxJavaPlugins.setErrorHandler(e -> handleRxError(e));
    }

    private static void handleRxError(Throwable e) throws Exception {
        // Both branches only report the error and return normally, so it is never rethrown. Stack
        // traces go to stderr when the config service is enabled and to a debug log otherwise.
        if (BaseConfigService.getInstance().isEnabled()) {
            e.printStackTrace();
        } else {
            Logger.debug("RxJava", "RxJava", e);
        }
    }

    private static void initImage(Application application) {
        ImageInitializer.init(application);
    }

}
