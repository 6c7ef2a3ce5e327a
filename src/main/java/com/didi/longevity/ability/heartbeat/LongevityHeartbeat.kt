/*
 * Runs named periodic callbacks on a main-looper Handler; each heartbeat is created through
 * createHeartbeat and kept in a shared companion list. start schedules the first tick after 5
 * seconds. onTick then fires the callback once a full period has passed since lastBeatTime and
 * reposts itself. wakeupHeartbeat lets an outside trigger run any started heartbeat whose last
 * beat is overdue, cancelling its pending tick first so it is not scheduled twice.
 */
package com.didi.longevity.ability.heartbeat

import android.os.Handler
import android.os.Looper
import com.didi.longevity.HeartbeatCallback
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.tracking.LongevityTracker

private const val TAG_HEARTBEAT = "LongevityHeartbeatTAG"

public class LongevityHeartbeat private constructor(
    private val name: String,
    private val periodSeconds: Int,
    private val callback: HeartbeatCallback
) {

    companion object {

        private val heartbeats = mutableListOf<LongevityHeartbeat>()

        public fun createHeartbeat(
            name: String,
            periodSeconds: Int,
            callback: HeartbeatCallback
        ): LongevityHeartbeat {
            val heartbeat = LongevityHeartbeat(name, periodSeconds, callback)
            heartbeats.add(heartbeat);
            return heartbeat
        }

        fun wakeupHeartbeat(type: String) {
            heartbeats.forEach {
                // checkTimeout truncates to whole seconds, so with periodSeconds 60 a gap of 60.9
                // s is not overdue but a gap of 61 s is.
                if (it.started && it.checkTimeout(type)) {
                    it.handler.removeCallbacks(it.tick)
                    it.onTick()
                }
            }
        }

    }

    private val tick = Runnable { onTick() }
    private var started = false
    private val handler = Handler(Looper.getMainLooper())

    /**
     * This is set at construction rather than at start, so the first tick after start can already
     * be due.
     */
    private var lastBeatTime = System.currentTimeMillis()

    fun start() {
        LongevityLogger.debug(TAG_HEARTBEAT, "start")
        started = true
        handler.postDelayed(tick, 5 * 1000)
    }

    fun stop() {
        LongevityLogger.debug(TAG_HEARTBEAT, "stop")
        started = false
        handler.removeCallbacks(tick)
    }

    fun restart() {
        LongevityLogger.debug(TAG_HEARTBEAT, "restart")
        // Stopping first removes any pending tick, so start does not leave two ticks posted.
        stop()
        start()
    }

    fun checkTimeout(type: String): Boolean {
        val curTime = System.currentTimeMillis()
        val timeout = curTime - lastBeatTime
        val timeoutSecond = timeout / 1000
        if (timeoutSecond > periodSeconds) {
            LongevityLogger.info(
                TAG_HEARTBEAT,
                "timeout periodSeconds: $timeoutSecond, type: $type, name: $name"
            )

            //log
            val map = HashMap<String, String>()
            map.put("type", type)
            map.put("name", name)
            LongevityTracker.trackEvent2("tech_sailing_longevity_wakeup", map)

            return true
        }
        return false
    }

    fun onTick() {
        val curTime = System.currentTimeMillis()
        val curDiff = curTime - lastBeatTime
        // Early ticks repost for the remainder: with a period of 60 and 20 000 ms elapsed, the
        // tick waits another 40 000 ms.
        if (curDiff < periodSeconds * 1000L) {
            //仍未到时
            handler.postDelayed(tick, periodSeconds * 1000L - curDiff)
            return;
        }

        lastBeatTime = System.currentTimeMillis()

        //回调
        callback.onHeartbeat()

        //进入下次循环
        handler.postDelayed(tick, periodSeconds * 1000L)
    }

}
