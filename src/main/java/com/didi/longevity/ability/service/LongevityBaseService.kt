/*
 * Runs a started service whose intents are processed one at a time on a private background thread.
 * onCreate starts a HandlerThread and binds a ServiceHandler to its looper. Every start request
 * becomes a message carrying the startId and intent. The handler passes the intent to the
 * subclass's handleIntent and then asks shouldStopSelf whether the service should end, so
 * subclasses do their work off the main thread and decide when the service stops.
 */
package com.didi.longevity.ability.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.didi.longevity.ability.log.LongevityLogger

abstract class LongevityBaseService(
    private val name: String
) : Service() {

    @Volatile
    private lateinit var thread: HandlerThread

    @Volatile
    private lateinit var serviceHandler: ServiceHandler

    companion object {
        const val TAG = "LongevityBaseServiceTAG"

    }

    protected abstract fun shouldStopSelf(): Boolean

    protected abstract fun handleIntent(intent: Intent)

    override fun onCreate() {
        super.onCreate()
        LongevityLogger.debug(TAG, "onCreate name: $name")
        thread = HandlerThread("HandlerThread[$name]").apply {
            start()
            serviceHandler = ServiceHandler(
                service = this@LongevityBaseService,
                looper = looper
            )
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        LongevityLogger.debug(TAG, "onStart startId: $startId, intent: $intent")
        // The message's what is 0, arg1 carries the startId for stopSelf, and obj carries the
        // intent, which is null when the system recreates a sticky service.
        serviceHandler.sendMessage(
            serviceHandler.obtainMessage(0, startId, 0, intent)
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LongevityLogger.debug(TAG, "onStartCommand startId: $startId, intent: $intent")
        onStart(intent, startId)
        // START_STICKY asks the system to recreate the service after it is killed; the null intent
        // it then delivers is skipped by the handler's safe cast.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        LongevityLogger.debug(TAG, "onDestroy")
        // Quitting the looper ends the worker thread, and start messages still queued are dropped
        // without being handled.
        thread.quit()
        serviceHandler.removeCallbacksAndMessages(null)
    }

    class ServiceHandler(
        private var service: LongevityBaseService,
        looper: Looper
    ) : Handler(looper) {

        companion object{
            private const val TAG = "ServiceHandlerTAG"
        }

        init {
            LongevityLogger.debug(TAG, "init")
            removeCallbacksAndMessages(null)
        }

        override fun handleMessage(msg: Message) {
            LongevityLogger.debug(TAG, "handleMessage msg: $msg")
            (msg.obj as? Intent)?.let { service.handleIntent(it) }
            // stopSelf(startId) stops the service only if no newer start has arrived, so finishing
            // an earlier message cannot end the service while later starts are still queued.
            if (service.shouldStopSelf()) {
                LongevityLogger.debug(TAG, "stopSelf")
                service.stopSelf(msg.arg1)
            }
        }
    }
}
