/*
 * Singleton that returns a separate KeyValueStorage for each key within one of three scopes:
 * global (UW), per account id (USER) or per shop id (SHOP). Each store is named from its scope, id
 * and key, so the same key under another account or shop reaches a different store. Stores are
 * cached in one map per scope, and overloads without a scope use SHOP. init reads the account id,
 * runs the merchant and shop migrations and restores the saved shop id. updateShopId and
 * clearUidStorage reset the ids and empty the cached maps. init, those two methods and every
 * lookup synchronize on one static lock.
 */
package com.garmetro.didi.global.merchant.common.storage;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多数据读写隔离，自身的所有key采用标准开头
 *
 * 维度分为
 * 1、全局   2、账号   3、门店
 */
@SuppressLint({"FinalClass", "TypeName", "DeclarationOrder", "HideUtilityClassConstructor", "ConstantName"})
public class MerchantStorageManager {

    // Java monitors are reentrant, so init and updateShopId can reach getStorage while they
    // already hold this lock.
    private static final Object lock = new Object();

    private StorageLogger logger;

    // These maps are keyed by the caller's key, not by the store name. Each cached store keeps the
    // uid or shopId it was built with, which is why updateShopId and clearUidStorage empty them.
    private Map<String, KeyValueStorage> globalStorages;

    private Map<String, KeyValueStorage> uidStorages;

    private Map<String, KeyValueStorage> shopStorages;

    // An empty string means there is no account or shop, and USER or SHOP stores are then not
    // cached.
    private String uid;

    private String shopId;

    private MerchantStorageManager(){
        logger = StorageLogger.create();
        globalStorages = new ConcurrentHashMap<>();
        uidStorages = new ConcurrentHashMap<>();
        shopStorages = new ConcurrentHashMap<>();
        uid = "";
        shopId = "";
    }

    public static MerchantStorageManager getInstance(){
        return InnerHolder.INSTANCE;
    }

    private static final class InnerHolder{
        private static final MerchantStorageManager INSTANCE = new MerchantStorageManager();
    }

    // Loads the account id, runs the migrations, then restores the shop id. Any exception is
    // logged, and the fields keep whatever was set before it was thrown.
    public void init(){
        synchronized (lock) {
            try {
                logger.logInfo("init");

                // 初始化uid
                uid = MerchantLoginService.getInstance().getUserId();
                // "-1" is turned into an empty id, which skips the migrations and the shop-id
                // restore below.
                if("-1".equals(uid)){
                    uid = "";
                }
                if(!StringUtils.isEmpty(uid)){
                    // The migrations run before the shop-id read because updateShop may call
                    // updateShopId, which sets shopId and saves it under the same USER key.
                    StorageUpdater.updateMerchant();
                    StorageUpdater.updateShop();
                    // The id is read back from the USER store only when the migration left shopId
                    // empty; that store's name includes uid, so the restored shop is the one saved
                    // for this account.
                    if(StringUtils.isEmpty(shopId)){
                        // 初始化shopId
                        shopId = getInstance().getString(
                                StorageType.USER,
                                "storage.account.shop.id"
                        );
                    }
                }

                logger.logInfo("uid: " + uid + ", shopId " + shopId);
            } catch (Exception e) {
                logger.logError("init e: " + e.getMessage());
            }
        }
    }

    public void updateUid(String userId){
        uid = MerchantLoginService.getInstance().getUserId();
        logger.logDebug("updateUid mUid: " + uid);
    }

    public void updateShopId(String storeId){
        synchronized (lock) {
            logger.logInfo("updateShopId shopId: " + storeId);
            // The order matters: clearShopStorage resets shopId to empty, so the assignment below
            // is what leaves the new id set. Cached SHOP stores built for the old id are dropped.
            clearShopStorage();
            shopId = storeId;
            // Saved under USER scope so that init can restore it for the same account.
            getInstance().putString(
                    StorageType.USER,
                    "storage.account.shop.id",
                    storeId
            );
        }
    }

    public void clearUidStorage(){
        synchronized (lock) {
            logger.logInfo("clearUidStorage");
            // Runs before uid is reset because the store name embeds uid; after the reset this
            // lookup would reach a different store with an empty id. It empties the whole store
            // for that key.
            clear(
                    StorageType.USER,
                    "storage.account.shop.id"
            );
            uidStorages.clear();
            uid = "";

            // Resetting the account also resets the shop, so SHOP stores and shopId are cleared as
            // well.
            clearShopStorage();
        }
    }

    private void clearShopStorage(){
        shopStorages.clear();
        shopId = "";
    }

    // ===================== put =================================================================

    /**
     * 存储数据
     */
    public void putBoolean(String key, boolean value) {
        // Every overload without a scope argument uses SHOP, so it resolves against the current
        // shopId.
        putBoolean(StorageType.SHOP, key, value);
    }

    public void putBoolean(@StorageType.Type int type, String key, boolean value) {
        getStorage(type, key).putBoolean(key, value);
    }

    public void putLong(String key, long value) {
        putLong(StorageType.SHOP, key, value);
    }

    public void putLong(@StorageType.Type int type, String key, long value) {
        getStorage(type, key).putLong(key, value);
    }

    public void putString(@StorageType.Type int type, String key, String value) {
        getStorage(type, key).putString(key, value);
    }

    public <T> void putObject(String key, T data) {
        putObject(StorageType.SHOP, key, data);
    }

    public <T> void putObject(@StorageType.Type int type, String key, T data) {
        getStorage(type, key).putObject(key, data);
    }

    public <T> void putList(String key, List<T> list) {
        putList(StorageType.SHOP, key, list);
    }

    public <T> void putList(@StorageType.Type int type, String key, List<T> list) {
        getStorage(type, key).putList(key, list);
    }

    // ==================== get ======================================================================

    /**
     * 获取存储数据
     */
    public boolean getBoolean(String key) {
        return getBoolean(StorageType.SHOP, key);
    }

    public boolean getBoolean(@StorageType.Type int type, String key){
        return getStorage(type, key).getBoolean(key);
    }

    public long getLong(@StorageType.Type int type, String key) {
        return getStorage(type, key).getLong(key);
    }

    public String getString(@StorageType.Type int type, String key) {
        return getStorage(type, key).getString(key);
    }

    @Nullable
    public <T> T getData(String key, Class<T> clazz) {
        return getData(StorageType.SHOP, key, clazz);
    }

    @Nullable
    public <T> T getData(@StorageType.Type int type, String key, Class<T> clazz) {
        return getStorage(type, key).getData(key, clazz);
    }

    @Nullable
    public <T> List<T> getList(String key, Type type) {
        return getList(StorageType.SHOP, key, type);
    }

    @Nullable
    public <T> List<T> getList(@StorageType.Type int type, String key, Type listType) {
        return getStorage(type, key).getList(key, listType);
    }

    // ================= clear ==================================================================

    public void clear(String key){
        // Empties the entire store named for this key, not one entry, and the store stays cached
        // in its map.
        getStorage(StorageType.SHOP, key).clear();
    }

    public void clear(@StorageType.Type int type, String key){
        getStorage(type, key).clear();
    }

    // =================== 内部实现 ===============================================================

    private KeyValueStorage getStorage(@StorageType.Type int type, String key){
        // The scope picks both the id and the cache map, and a miss builds a new store. An unknown
        // type value matches no map, so a new, uncached store is built on each call.
        synchronized (lock) {
            logger.logInfo("getStorage type: " + type + ", key: " + key);
            String id = "";
            KeyValueStorage keyValueStorage = null;
            switch (type){
                case StorageType.USER:
                    id = uid;
                    keyValueStorage = uidStorages.get(key);
                    break;
                case StorageType.SHOP:
                    id = shopId;
                    keyValueStorage = shopStorages.get(key);
                    break;
                case StorageType.UW:
                    id = "";
                    keyValueStorage = globalStorages.get(key);
                    break;
                default:
                    break;
            }
            // A USER or SHOP store created while its id is empty is not cached, so each call makes
            // a new instance whose name has an empty id.
            if (keyValueStorage == null) {
                keyValueStorage = createStorage(id, type, key);
            }
            return keyValueStorage;
        }
    }

    private KeyValueStorage createStorage(String id, @StorageType.Type int type, String key){
        synchronized (lock) {
            // Example: type SHOP (2), id "s7" and key "storage.order.record" give
            // "type_2_id_s7_name_storage.order.record".
            String name = String.format(
                    Locale.getDefault(),
                    "type_%d_id_%s_name_%s",
                    type,
                    id,
                    key
            );
            logger.logInfo("newStorage name: " + name);
            KeyValueStorage dataStorage;
            try {
                // If construction throws, a NoOpStorage is returned instead, so callers still get
                // a non-null store whose writes are dropped and whose reads return defaults.
                dataStorage = new NamedStorage(name);
            } catch (Throwable e) {
                dataStorage = new NoOpStorage();
                logger.logError("newStorage e: " + e.getMessage());
            }

            // store
            switch (type) {
                case StorageType.USER:
                    if(!StringUtils.isEmpty(uid)) {
                        uidStorages.put(key, dataStorage);
                    }
                    break;
                case StorageType.SHOP:
                    if(!StringUtils.isEmpty(shopId)) {
                        shopStorages.put(key, dataStorage);
                    }
                    break;
                case StorageType.UW:
                    globalStorages.put(key, dataStorage);
                    break;
                default:
                    break;
            }
            return dataStorage;
        }
    }

}
