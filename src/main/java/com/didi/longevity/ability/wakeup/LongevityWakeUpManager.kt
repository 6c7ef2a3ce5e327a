/*
 * Starts every wake-up source that can restart the heartbeat: a scheduled job, an alarm, two
 * in-app push listeners and a third-party message receiver, each gated by a LongevityManager
 * switch. The push callbacks call wakeUp directly. The third-party path instead sends a broadcast
 * that LongevityWakeUpReceiver hands to LongevityWakeUpIntentService, which then calls wakeUp with
 * the broadcast action. Two timestamps shared across callbacks limit the PushClient and FCM paths
 * to one wake-up per 10 seconds each.
 */
package com.didi.longevity.ability.wakeup

import android.content.Context
import android.os.Build
import com.didi.foundation.sdk.liveconnection.LiveConnectionService
import com.didi.foundation.sdk.liveconnection.LiveMessage
import com.didi.foundation.sdk.liveconnection.MessageListener
import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.ability.heartbeat.LongevityHeartbeat
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.wakeup.alarm.LongevityAlarmService
import com.didi.longevity.ability.wakeup.job.LongevityWakeUpJobService
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didi.sdk.push.PushResponse
import com.didi.sdk.push.common.IThirdPartyMsgReceiver
import com.didi.sdk.push.common.ThirdPartyMsgManager
import java.util.concurrent.TimeUnit

internal object LongevityWakeUpManager {

    private const val TAG = "LongevityWakeUpManagerTAG"

    /**
     * Time in milliseconds of the last accepted PushClient wake-up; because it starts at 0, the
     * first push always passes the 10 s check.
     */
    private var lastDidiLiveWakeUpTime = 0L
    private var lastFcmWakeUpTime = 0L

    /**
     * 开启全部任务
     */
    fun startAll(context: Context?) {
        // A null context disables all four sources, not only the ones that need it.
        if (context == null) {
            LongevityLogger.error(TAG, "context == null")
            return
        }
        startJob(context)
        startAlarm(context)
        startDiDiLiveConnection(context)
        registerFcm(context)
    }

    fun startJob(context: Context) {
        // SDK 19 手机无 SystemService 类型为 JobScheduler.class
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            LongevityLogger.debug(TAG, "SDK_INT < LOLLIPOP")
            return
        }
        if (!LongevityManager.isJobSchedulerEnabled()) {
            LongevityLogger.debug(TAG, "isJobSchedulerEnabled false")
            return
        }
        LongevityWakeUpJobService.startJob(context)
    }

    fun startAlarm(context: Context) {
        if (!LongevityManager.isAlarmManagerEnabled()) {
            LongevityLogger.debug(TAG, "isAlarmManagerEnabled false")
            return
        }
        LongevityAlarmService.startAlarm(context)
    }

    /**
     * 执行具体的唤醒任务
     *
     * @param type 进程或者任务的类型
     */
    fun wakeUp(type: String) {
        // Called from the push callbacks and from the intent service; type is passed on unchanged
        // to the heartbeat.
        LongevityLogger.debug(TAG, "wakeupTask type: $type")
        // 唤醒一次心跳
        LongevityHeartbeat.wakeupHeartbeat(type)
    }

    /**
     * 注册 DiDi 长连接推送，收到推送时唤醒心跳
     */
    private fun startDiDiLiveConnection(context: Context) {
        try {
            LongevityLogger.debug(TAG, "startDiDiLiveConnection")
            if (!LongevityManager.isDdLiveConnectionEnabled()) {
                LongevityLogger.debug(TAG, "isDidiLiveConnectionEnabled false")
                return
            }
            // 通过 PushClient 接收推送，10s 内最多唤醒一次
            PushClient.getClient().registerMessageListener(
                PushKey.Creator.createPushMsgKey(263),
                object : PushReceiveListener<PushResponse> {
                    override fun onReceive(pushResponse: PushResponse) {
                        try {
                            // The switch is checked again on every push, so turning it off later
                            // stops wake-ups without removing the listener.
                            if (!LongevityManager.isDdLiveConnectionEnabled()) {
                                LongevityLogger.debug(TAG, "isDidiLiveConnectionEnabled false")
                                return
                            }
                            val time = System.currentTimeMillis()
                            // Example: with the last wake-up accepted at 100000 ms, a push at
                            // 105000 ms gives 5000 < 10000 and is dropped, while a push at 110000
                            // ms passes and becomes the new reference.
                            if (time - lastDidiLiveWakeUpTime < TimeUnit.SECONDS.toMillis(10)) {
                                LongevityLogger.debug(TAG, "DiDiLC 10s limit")
                                return
                            }
                            lastDidiLiveWakeUpTime = time
                            LongevityLogger.debug(TAG, "DiDiLC onReceive ${pushResponse.msgType}")
                            wakeUp("com.didi.longevity.wakeup.DIDI_LC")
                        } catch (t: Throwable) {
                            t.printStackTrace()
                            LongevityLogger.error(TAG, "onReceive e: ${t.message}")
                        }
                    }

                }
            )

            // 通过 LiveConnectionService 方式接收推送
            LiveConnectionService.getInstance().addMessageListener(WakeUpListener())
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error(TAG, "startDiDiLiveConnection e: ${t.message}")
        }
    }

    private fun registerFcm(context: Context) {
        try {
            LongevityLogger.debug(TAG, "registerFcm")
            if (!LongevityManager.isFcmEnabled()) {
                LongevityLogger.debug(TAG, "isFcmEnabled false")
                return
            }
            // The captured context is reused for every later broadcast, and the switch is
            // rechecked for each message.
            ThirdPartyMsgManager.getInstance().addMsgReceiver(object:IThirdPartyMsgReceiver{
                override fun onReceiveMsg(message: String?) {
                    LongevityLogger.debug(TAG, "FCM onReceiveMsg $message")
                    if (!LongevityManager.isFcmEnabled()) {
                        LongevityLogger.debug(TAG, "isFcmEnabled false")
                        return
                    }
                    val time = System.currentTimeMillis()
                    // Uses the same 10 s window as the PushClient path but a separate timestamp,
                    // so a push and an FCM message can both cause a wake-up within the same 10 s.
                    if (time - lastFcmWakeUpTime < TimeUnit.SECONDS.toMillis(10)) {
                        LongevityLogger.debug(TAG, "FCM 10s limit")
                        return
                    }
                    lastFcmWakeUpTime = time
                    // Goes through the receiver and job service instead of calling wakeUp here, so
                    // the heartbeat runs on the job's background thread with this action as its
                    // type.
                    LongevityWakeUpReceiver.sendBroadcast(context, "com.didi.longevity.wakeup.FCM")
                }
            })

        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error(TAG, "registerFcm e: ${t.message}")
        }
    }

    /**
     * Second push path; unlike the PushClient listener, it has no throttle and no switch check
     * when a message arrives.
     */
    class WakeUpListener : MessageListener {
        override fun onReceive(message: LiveMessage?) {
            LongevityLogger.debug(TAG, "WakeUpListener onReceive")
            wakeUp("com.didi.longevity.wakeup.DIDI_LC_WU")
        }

        override fun getPushKey(): Int {
            return 116
        }
    }

}
