/*
 * Wraps the foundation Logger under one fixed tag for the storage classes. Errors are also
 * reported as a business error event with category "storage", the message as detail and an account
 * status of "0".
 */
package com.garmetro.didi.global.merchant.common.storage;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

final class StorageLogger {

    private Logger delegate;

    private StorageLogger(Logger logger){
        this.delegate = logger;
    }

    public static StorageLogger create(){
        Logger logger = Logger.getLogger("StorageLoggerTAG");
        return new StorageLogger(logger);
    }

    public void logInfo(String msg, Object... args){
        delegate.debug(msg, args);
    }

    public void logDebug(String msg, Object... args){
        delegate.info(msg, args);
    }

    public void logError(String msg, Object... args){
        delegate.error(msg, args);
        int accountStatus = 0;
        MerchantTrackHelper.trackBizError(
                "storage",
                "StorageError",
                String.valueOf(accountStatus),
                msg
        );
    }

}
