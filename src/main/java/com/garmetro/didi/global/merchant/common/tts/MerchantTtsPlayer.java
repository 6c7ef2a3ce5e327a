/*
 * Turns an event key from MerchantTtsConst.Type into a voice prompt. play reads the current
 * SettingConfig from RepoFactory and stops early if voice prompts are off. Otherwise it picks a
 * priority, a repeat count and a set of raw audio clips for the event and hands them to TtsPlayer.
 * Every call that returns normally ends with one MerchantTrackHelper.trackTtsSpeak record carrying
 * the event, whether prompts were on and the repeat count. stopAll and release pass straight
 * through to TtsPlayer and keep no state here.
 */
package com.garmetro.didi.global.merchant.common.tts;

import static com.garmetro.didi.global.merchant.common.tts.MerchantTtsConst.Type.*;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.didi.foundation.sdk.tts.PlayData;
import com.didi.global.merchant.foundation.ability.tts.TtsPlayer;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * The MethodLength suppression covers the long switch in playByEvent.
 */
@SuppressLint("MethodLength")
public final class MerchantTtsPlayer {

    /**
     * TTS语音全部停止
     */
    public static void stopAll() {
        TtsPlayer.stop();
    }

    /**
     * TTS语音全部清空
     */
    public static void release() {
        TtsPlayer.release();
    }

    /**
     * 按事件播放TTS语音
     */
    public static void play(String ttsEvent) {
        // This is the only public entry to playback; all event handling lives in playByEvent.
        playByEvent(ttsEvent);
    }

    /**
     * The FALL_THROUGH suppression covers the two new-order labels that share one branch.
     */
    @SuppressLint("FALL_THROUGH")
    private static void playByEvent(String ttsEvent) {
        // Settings are fetched on every call rather than held here, so each event uses whatever
        // config the repo holds at that moment.
        SettingConfig config = RepoFactory.getRepo(SettingServiceImpl.class).getSettingConfig();

        // With voice prompts off nothing plays, and tracking records enabled=false with a repeat
        // of 0; this is the only path that reports 0.
        if (!config.voicePrompt) {
            MerchantTrackHelper.trackTtsSpeak(ttsEvent, false, 0);
            return;
        }

        // This default applies to events whose branch reads no config field, such as the refund
        // reminder, rider arrival and shop offline.
        int ttsRepeat = 1;

        // A null event throws NullPointerException here when prompts are on, because switching on
        // a String dereferences it.
        switch (ttsEvent) {
            // 新订单类型
            case NEW_ORDER_ARRIVAL:
            case NEW_ORDER_NEED_CONFIRM:
                // This 3 is kept only for NEW_ORDER_NEED_CONFIRM; the arrival branch below
                // overwrites it from config at once.
                ttsRepeat = 3;

                if (TextUtils.equals(ttsEvent, NEW_ORDER_ARRIVAL)) {
                    ttsRepeat = config.newOrderPrompt;
                    // Only a setting of exactly 3 repeats the arrival clips three times; any other
                    // value, for example 2, plays them once.
                    if (ttsRepeat == 3) {
                        // The arrival prompt uses three clips: the new-order beep, the shared
                        // order reminder and the arrival suffix; need-confirm replaces the last
                        // one with its own clip.
                        TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                                ttsRepeat,
                                R.raw.new_order_beep,
                                R.raw.merchant_audio_order_reminder,
                                R.raw.merchant_audio_new_order_arrival_suffix);
                    } else {
                        TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                                1,
                                R.raw.new_order_beep,
                                R.raw.merchant_audio_order_reminder,
                                R.raw.merchant_audio_new_order_arrival_suffix);
                    }
                    // This extra new-order tracking fires only for arrivals, in addition to the
                    // general trackTtsSpeak at the end.
                    MerchantTrackHelper.trackNewOrderTts();
                } else {
                    TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                            ttsRepeat,
                            R.raw.new_order_beep,
                            R.raw.merchant_audio_order_reminder,
                            R.raw.merchant_audio_new_order_need_confirm);
                }
                break;

            // 营业时间类型
            case BUSINESS_HOUR_OPEN:
                // All four business-hour events take their repeat count from businessHoursPrompt;
                // only opening uses HIGH priority, and the three closing variants use MIDDLE.
                ttsRepeat = config.businessHoursPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_business_hour_open);
                break;
            case BUSINESS_HOUR_CLOSE_AUTO:
                ttsRepeat = config.businessHoursPrompt;
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_business_hour_close_auto);
                break;
            case BUSINESS_HOUR_CLOSE_AUTO_PROGRESSING:
                ttsRepeat = config.businessHoursPrompt;
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_biz_close_auto_progressing);
                break;
            case BUSINESS_HOUR_CLOSE_MANUAL:
                ttsRepeat = config.businessHoursPrompt;
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_business_hour_close_manual);
                break;

            // 提醒类型
            case ORDER_REMIND_ORDER_DELAY:
                // Delay reminders and customer urge requests read reminderPrompt, while the refund
                // reminder below reads no config and keeps 1.
                ttsRepeat = config.reminderPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_order_delay);
                break;
            case ORDER_REMIND_ORDER_REFUND:
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_order_refund);
                break;
            case ORDER_CUSTOMER_URGE_REQUEST:
                ttsRepeat = config.reminderPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_order_customer_urge_request);
                break;
            case ORDER_CUSTOMER_CANCEL_REQUEST:
                // Customer cancel requests share orderCancelPrompt with the two cancellation
                // events further down.
                ttsRepeat = config.orderCancelPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_order_customer_cancel_request);
                break;
            case MERCHANT_DELIVER_ETA:
                // Deliver ETA has its own repeat setting, deliverEtaPrompt, although it is
                // declared last in the Type list.
                ttsRepeat = config.deliverEtaPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_deliver_eta);
                break;
            // 订单取消
            case ORDER_CANCEL_SYSTEM_CANCEL:
                ttsRepeat = config.orderCancelPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_order_system_cancel);
                break;
            case ORDER_CANCEL_CUSTOMER_CANCEL:
                ttsRepeat = config.orderCancelPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_order_customer_cancel);
                break;
            // Timeout auto-offline keeps the fixed repeat of 1 and plays at MIDDLE priority.
            case ORDER_TIME_OUT_MISSED_AUTO_OFFLINE:
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_order_time_out_missed_auto_offline);
                break;
            // 设备
            case DEVICE_ERROR_NETWORK_DISCONNECTED:
                // The three device-error events share deviceFailPrompt for their repeat count.
                ttsRepeat = config.deviceFailPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_network_error);
                break;
            case DEVICE_ERROR_PRINTER_DISCONNECTED:
                ttsRepeat = config.deviceFailPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_printer_disconnect);
                break;
            case DEVICE_ERROR_PRINT_FAILED:
                ttsRepeat = config.deviceFailPrompt;
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_device_error_print_failed);
                break;

            // 其他
            case MERCHANT_START_TAKE_ORDER:
                // From here on every event keeps the fixed repeat of 1 and differs only in
                // priority and clip. Starting to take orders, rider arrival and platform offline
                // use HIGH; the rest use MIDDLE.
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_start_take_order);
                break;
            case MERCHANT_STOP_TAKE_ORDER:
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_stop_take_order);
                break;
            case MERCHANT_STOP_TAKE_ORDER_PROGRESSING:
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_biz_close_manual_progressing);
                break;
            case MERCHANT_RIDER_ARRIVAL:
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_rider_arrival);
                break;
            case MERCHANT_ETA_ARRIVAL:
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_eta_arrival);
                break;
            case MERCHANT_SOLD_OUT_RISK:
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_dishes_sold_out_risk);
                break;
            case MERCHANT_SHOP_RESTART:
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_shop_restart);
                break;
            case MERCHANT_SHOP_SUSPENDED:
                TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_shop_suspended);
                break;
            case MERCHANT_SHOP_OFFLINE_BY_PLAFORM:
                TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY,
                        ttsRepeat,
                        R.raw.common_beep,
                        R.raw.merchant_audio_shop_offline_by_plaform);
                break;
            // An unrecognized event plays nothing but still reaches the tracking call with
            // enabled=true and a repeat of 1.
            default:
                break;
        }

        // This runs for every event while prompts are on, whether or not a branch played audio.
        MerchantTrackHelper.trackTtsSpeak(ttsEvent, true, ttsRepeat);
    }
}
