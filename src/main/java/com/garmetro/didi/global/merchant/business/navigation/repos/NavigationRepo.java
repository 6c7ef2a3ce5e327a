/*
 * Keeps the sidebar's navigation item list in a BehaviorProcessor, which replays the latest list
 * to each new subscriber. A copy of the list is also stored in MerchantStorageManager under
 * "storage.navigation.data". loadData first pushes whichever cached list exists, memory before
 * storage, and then queues a server fetch. refreshIfStale queues the same fetch once three minutes
 * have passed since the last successful response. A fetch result replaces both caches when it
 * differs from the stored list. A failed fetch with neither cache present stores locally built
 * mock functions instead. onCreate must run before the other methods, because it creates the
 * processor they use.
 */
package com.garmetro.didi.global.merchant.business.navigation.repos;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.nova.assembly.serial.SerialTaskQueue;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.business.common.mock.NavigationMockDataGenerate;
import com.garmetro.didi.global.merchant.business.navigation.FetchNavigationFunctionsTask;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.common.storage.StorageUpdater;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NavigationRepo extends Repo<List<NavigationItemModel>> {

    /**
     * refreshIfStale skips fetching within this window after a successful fetch: 3 minutes, or
     * 180000 ms.
     */
    private static final long CACHE_DURATION_MS = TimeUnit.MINUTES.toMillis(3);

    private Logger logger;
    /**
     * Created in onCreate and completed in onDestroy. Its current value is the memory cache, so
     * that cache is null until the first onNext.
     */
    private BehaviorProcessor<List<NavigationItemModel>> cacheProcessor;
    /**
     * Each fetchFromServer call appends its task to this queue in ReplaceStrict mode.
     */
    private SerialTaskQueue taskQueue;
    /**
     * Epoch milliseconds of the last successful fetch. Starting at 0 means the first
     * refreshIfStale call fetches, because now minus 0 is far past the window.
     */
    private long lastUpdateTime = 0L;

    public NavigationRepo() {
        taskQueue = new SerialTaskQueue();
        logger = Logger.getLogger("NavigationRepo");
    }

    /**
     * Delivers on the Android main thread, and errors go to ErrorLogConsumer. Because the source
     * is a BehaviorProcessor, a subscriber that joins after an emission receives the latest list
     * at once.
     */
    public Disposable subscribeItems(final Consumer<List<NavigationItemModel>> consumer) {
        return cacheProcessor
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
    }

    /**
     * Emits a cached list right away so the UI can render before the network answers, then queues
     * a fetch whether or not a cache hit. If both caches are empty, nothing is emitted until the
     * fetch succeeds or the failure fallback runs.
     */
    public void loadData() {
        List<NavigationItemModel> memoryItems = getMemoryCache();
        List<NavigationItemModel> storageItems = getStorageCache();

        // Memory takes priority over storage, even though storage was already read above.
        if (memoryItems != null) {
            logger.info("\u5185\u5b58\u7f13\u5b58\u83b7\u53d6\u6570\u636e");
            cacheProcessor.onNext(memoryItems);
        } else if (storageItems != null) {
            logger.info("\u672c\u5730\u7f13\u5b58\u83b7\u53d6\u6570\u636e");
            cacheProcessor.onNext(storageItems);
        }

        logger.info("\u670d\u52a1\u7aef\u83b7\u53d6\u6570\u636e");
        fetchFromServer();
    }

    /**
     * Example: last success at 1000000 ms and now 1200000 ms gives 200000 ms stale. That is at
     * least 180000, so a fetch is queued and the gap is logged as 200 seconds.
     */
    public void refreshIfStale() {
        long now = System.currentTimeMillis();
        long staleTime = now - lastUpdateTime;
        if (staleTime >= CACHE_DURATION_MS) {
            logger.info("\u5237\u65b0\u4fa7\u8fb9\u680f\u6570\u636e\uff0c\u66f4\u65b0\u95f4\u9694" + TimeUnit.MILLISECONDS.toSeconds(staleTime) + "\u79d2");
            fetchFromServer();
        }
    }

    /**
     * Returns the processor's latest value, or null if nothing has been emitted yet.
     */
    public List<NavigationItemModel> getNavigationItems() {
        return getMemoryCache();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A new processor is created on each onCreate. It must exist before loadData,
        // subscribeItems or any fetch callback dereferences it.
        cacheProcessor = BehaviorProcessor.create();
        StorageUpdater.updateNavigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Completing the processor ends every subscription made through subscribeItems.
        cacheProcessor.onComplete();
    }

    private List<NavigationItemModel> getMemoryCache() {
        return cacheProcessor.getValue();
    }

    /**
     * Returns the stored entity's funcItems, or null when nothing is stored or reading throws. On
     * a throw, the exception message is reported as a "sidebar_list_cache_error" monitor event.
     */
    private  List<NavigationItemModel> getStorageCache() {
        List<NavigationItemModel> items = null;
        try{
            NavigationFunctionsEntity functionsEntity = MerchantStorageManager.getInstance()
                    .getData("storage.navigation.data", NavigationFunctionsEntity.class);
            if (null != functionsEntity) {
                logger.debug("StorageLoggerTAG getNavigationDataFromStorage " + JsonUtils.toJson(functionsEntity));
                items = functionsEntity.funcItems;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MerchantTrackHelper.trackMonitor("sidebar_list_cache_error", 0, e.getMessage());
        }
        return items;
    }

    private void fetchFromServer() {
        taskQueue.append(new FetchNavigationFunctionsTask(new BaseRpcCallback<NavigationFunctionsEntity>() {
            @Override
            public void onRpcSuccess(NavigationFunctionsEntity outPutEntity) {
                // Set before the comparison, so an unchanged response also resets the staleness
                // window.
                lastUpdateTime = System.currentTimeMillis();
                // Compares against storage, not memory. hasDifference defines what happens with
                // empty lists.
                if (hasDifference(getStorageCache(), outPutEntity.funcItems)) {
                    logger.info("\u7f13\u5b58\u6570\u636e\u548c\u670d\u52a1\u7aef\u6570\u636e\u51fa\u73b0\u5dee\u5f02\uff0c\u66f4\u65b0\u6570\u636e");
                    saveToCache(outPutEntity);
                } else {
                    logger.info("\u7f13\u5b58\u6570\u636e\u548c\u670d\u52a1\u7aef\u6570\u636e\u65e0\u5dee\u5f02");
                }
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // The fallback runs only when nothing is in memory or storage. With either cache
                // present, the failure leaves the existing data untouched.
                if (getMemoryCache() == null && getStorageCache() == null) {
                    // 服务端数据失败，内存缓存和磁盘缓存都不存在
                    logger.info("\u4e09\u7ea7\u7f13\u5b58\u90fd\u5931\u6548\uff0c\u8d70\u7aef\u4e0a\u515c\u5e95");
                    NavigationFunctionsEntity navigationFunctionsEntity = NavigationMockDataGenerate.getInstance()
                            .buildFunctions();
                    // The mock entity is persisted like real data. Later loads read it from
                    // storage until a differing server response replaces it.
                    saveToCache(navigationFunctionsEntity);
                }
            }
        }), SerialTaskQueue.AppendMode.ReplaceStrict);
    }

    /**
     * Writes storage first and then pushes the list to subscribers, keeping both caches in step.
     */
    private void saveToCache(@NonNull NavigationFunctionsEntity outPutEntity) {
        MerchantStorageManager.getInstance().putObject("storage.navigation.data", outPutEntity);
        cacheProcessor.onNext(outPutEntity.funcItems);
        logger.info("\u66f4\u65b0\u7f13\u5b58\u6570\u636e");
    }

    /**
     * Worked cases: old null or empty gives true, so whatever came back is stored. Old [A] with
     * new empty gives false, so an empty response never wipes a non-empty cache. Old [A] with new
     * [A] gives false through List.equals, which depends on NavigationItemModel.equals.
     */
    @SuppressLint("ReturnCount")
    private boolean hasDifference(List<NavigationItemModel> oldList, List<NavigationItemModel> newList) {
        if (oldList == null || oldList.size() <= 0) {
            return true;
        }

        if (newList == null || newList.size() <= 0) {
            return false;
        }

        return !oldList.equals(newList);
    }

    /**
     * Storage definition under its own key, "cache.navigation.data.v2", separate from the
     * "storage.navigation.data" key this repository reads and writes.
     */
    @Deprecated
    public static class NavigationDataStorage extends BaseStorage<NavigationFunctionsEntity> {
        public NavigationDataStorage() {
            super("cache.navigation.data.v2", NavigationFunctionsEntity.class, false);
        }
    }
}
