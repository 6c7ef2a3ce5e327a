/*
 * Keeps a lazily created single instance holding one stored string and a flag saying whether it
 * counts as cached. getInstance uses double-checked locking on a volatile field, so the value is
 * read from storage once, when the instance is created.
 */
package com.didi.unifylogin.domain;

import android.content.Context;
import android.text.TextUtils;

import com.didi.unifylogin.spi.LoginStorage;

public class LoginCache {

    private static String CACHE_KEY = "g";
    private static volatile LoginCache instance;

    private String cachedValue;
    private boolean hasCache = false;

    private LoginCache(){};

    public static LoginCache getInstance(Context context){
        if (instance == null){
            synchronized (LoginCache.class){
                if (instance == null){
                    instance = new LoginCache();
                    instance.loadCache(context);
                }
            }
        }
        return instance;
    }

    public String loadCache(Context context){
        cachedValue = LoginStorage.get(context,CACHE_KEY);
        // Only a non-empty value that differs from the key counts as cached. For example, a stored
        // "g" leaves hasCache false.
        if (!TextUtils.isEmpty(cachedValue) && !cachedValue.equals(CACHE_KEY)){
            hasCache = true;
        }
        return cachedValue;
    }

    public boolean isCached(){
        return hasCache;
    }

    public void saveCache(Context context,String value){
        if (TextUtils.isEmpty(value)){
            // Null or empty input is rejected with an exception and nothing is stored.
            throw new NullPointerException("Null or empty String can not be cached!");
        }else {
            cachedValue = value;
            // The flag follows put's result, so a failed write reports no cache even though
            // cachedValue holds the value.
            hasCache = LoginStorage.put(context,value);
        }
    }
}
