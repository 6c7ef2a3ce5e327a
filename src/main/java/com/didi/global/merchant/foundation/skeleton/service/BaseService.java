/*
 * Runs each start request of the service on one background thread, one at a time, in arrival
 * order. onCreate starts a HandlerThread and binds a ServiceHandler to its looper. onStartCommand
 * hands the intent and start ID to onStart, which queues them as a Message for that handler. The
 * handler calls the subclass's onHandleIntent off the main thread, then stops the service for that
 * start ID if shouldStopSelf returns true.
 */
package com.didi.global.merchant.foundation.skeleton.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.ServiceLogUtils;

public abstract class BaseService extends Service {

    private String              serviceName;
    /**
     * Read only in onStartCommand. While false, which is its default, the service asks to be
     * restarted sticky instead of having its intents redelivered.
     */
    private boolean             redeliverIntent;

    private volatile ServiceHandler serviceHandler;
    private volatile HandlerThread  handlerThread;
    private          Logger         logger = Logger.getLogger("BaseService");

    protected final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);

            logger.info("ServiceHandler create");
            logger.info("ServiceHandler removeCallbacksAndMessages");
            ServiceLogUtils.logServiceMessage("BaseService", "ServiceHandler create");
            removeCallbacksAndMessages(null);
        }

        @Override
        public void handleMessage(Message msg) {
            logger.info("handleMessage");

            ServiceLogUtils.logServiceMessage("BaseService", "handleMessage");
            onHandleIntent((Intent) msg.obj);

            if (shouldStopSelf()) {
                ServiceLogUtils.logServiceMessage("BaseService", "stopSelf");
                logger.info("stopSelf");
                // stopSelf(int) stops the service only when arg1 is the most recent start ID, so a
                // newer queued request keeps it alive.
                stopSelf(msg.arg1);
            }
        }
    }//inner

    public BaseService(String name) {
        logger.info("create name = " + name);
        serviceName = name;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ServiceLogUtils.logServiceMessage("BaseService", "onCreate");
        logger.info("onCreate");

        handlerThread = new HandlerThread("IntentService[" + serviceName + "]");
        handlerThread.start();
        serviceHandler = new ServiceHandler(handlerThread.getLooper());
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        ServiceLogUtils.logServiceMessage("BaseService", "onStart");
        logger.info("onStart");

        // arg1 carries the start ID for stopSelf and obj carries the intent. The intent is null
        // when the system restarts a sticky service that has no pending starts.
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;

        if (null != intent) {
            logger.info("intent -> " + intent.toUri(0));
        }

        serviceHandler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        ServiceLogUtils.logServiceMessage("BaseService", "onStartCommand");
        logger.info("onStartCommand");

        onStart(intent, startId);
        return (redeliverIntent ? START_REDELIVER_INTENT : START_STICKY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ServiceLogUtils.logServiceMessage("BaseService", "onDestroy");
        logger.info("onDestroy");

        // Quitting the looper drops messages not yet handled, so their intents never reach
        // onHandleIntent.
        handlerThread.quit();
        serviceHandler.removeCallbacksAndMessages(null);
    }

    protected abstract void onHandleIntent(@Nullable Intent intent);

    protected abstract boolean shouldStopSelf();
}
