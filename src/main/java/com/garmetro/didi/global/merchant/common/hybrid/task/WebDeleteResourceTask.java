/*
 * Deletes from the cache client's disk cache every url listed by the manager's resource cache,
 * then clears that list. The cache key is computed by the client's generateCacheKey method, and
 * the DiskLruCache is read from its diskLruCache field; both are looked up by name through
 * reflection. All the work happens in onWorkThread; onCancel and onMainThread do nothing.
 */
package com.garmetro.didi.global.merchant.common.hybrid.task;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.nova.assembly.serial.SerialTask;
import com.didi.onehybrid.resource.FusionCacheClient;
import com.didi.sofa.utils.reflect.FieldUtils;
import com.didi.sofa.utils.reflect.MethodUtils;
import com.jakewharton.disklrucache.DiskLruCache;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class WebDeleteResourceTask extends SerialTask {
    private static final String TAG = "WebDeleteResourceTaskTAG";

    @Override
    public void onCancel() {
    }

    @Override
    public void onMainThread() {
    }

    @Override
    public void onWorkThread() {
        Logger.debug(TAG, "WebDeleteResourceTask start");
        FusionCacheClient instance = FusionCacheClient.sInstance;
        // Nothing is removed when the cache client reports that it is not valid.
        if (!instance.isValid()) {
            Logger.info(TAG, "preloadResource cache not available");
            return;
        }
        List<String> urls = MerchantWebManager.getInstance().getResourceCache().getUrls();
        if (urls.isEmpty()) {
            return;
        }
        try {
            // 拿到generateCacheKey方法并设置为可访问
            Method generateCacheKeyMethod = MethodUtils.getMethod(FusionCacheClient.class, "generateCacheKey", new Class<?>[]{String.class});
            generateCacheKeyMethod.setAccessible(true);
            // 拿到filed对象
            Field filed = FieldUtils.getField(FusionCacheClient.class, "diskLruCache", true);
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                // Each key comes from the client's own key method rather than being built here.
                String key = (String) generateCacheKeyMethod.invoke(instance, url);
                ((DiskLruCache) filed.get(instance)).remove(key);
                Logger.info(TAG, "preloadResource remove html: " + url);
            }
            // The list is cleared only after every removal has succeeded; if any step throws, the
            // urls stay listed.
            MerchantWebManager.getInstance().getResourceCache().clearUrls();
        } catch (Exception e) {
            Logger.error(TAG, "preloadResource e: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
