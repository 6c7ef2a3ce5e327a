/*
 * A lazily built singleton that creates one SodaRpcServiceFactory, with RxJava call support and
 * RpcResultHandler, and caches one RpcService per interface class. The factory is built while the
 * singleton is constructed, taking the Application from ServiceLocator at that moment.
 */
package com.didi.global.merchant.foundation.ability.net;

import android.app.Application;

import androidx.collection.ArrayMap;

import com.didi.soda.rpc.RxJavaCallFactory;
import com.didi.soda.rpc.SodaRpcServiceFactory;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.swarm.launcher.util.ServiceLocator;

public class RpcServiceManager {
    private static final Object LOCK = new Object();
    private static volatile RpcServiceManager instance = null;
    private SodaRpcServiceFactory serviceFactory = new SodaRpcServiceFactory.Builder()
            .addFactory(new RxJavaCallFactory())
            .resultHandler(new RpcResultHandler())
            .build(ServiceLocator.getService(Application.class));
    private ArrayMap<Class<?>, RpcService> services = new ArrayMap<>();

    public static RpcServiceManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RpcServiceManager();
                }
            }
        }
        return instance;
    }

    private RpcServiceManager() {
    }

    /**
     * The tag is used only the first time a class is seen, so a later call with a different tag
     * gets the cached instance. The class lock guards the ArrayMap, which is not thread-safe.
     */
    public static <T extends RpcService> T getService(Class<T> service, String tag) {
        synchronized (RpcServiceManager.class) {
            RpcService target = getInstance().services.get(service);
            if (target == null) {
                target = getInstance().serviceFactory.newRpcService(service, tag);
                getInstance().services.put(service, target);
            }
            return (T) target;
        }
    }

}
