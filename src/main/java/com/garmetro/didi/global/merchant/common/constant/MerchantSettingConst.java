/*
 * Holds integer codes for merchant settings: voice announcement repeat counts, printer paper size,
 * online mode and order-receiving mode, each with a source-retained marker annotation.
 */
package com.garmetro.didi.global.merchant.common.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MerchantSettingConst {

    /**
     * 语音播报次数
     */
    public static class MerchantTtsRepeatCount {
        public static final int REPEAT_NONE_TIME = 0;  // 不播放
        public static final int REPEAT_ONE_TIME = 1;   // 播放一次
        public static final int REPEAT_THREE_TIME = 3;   // 播放三次
        /**
         * -1 is a sentinel for endless play, so a caller that loops count times must check for it
         * first.
         */
        public static final int REPEAT_LOOP_TIME = -1;      // 一直播放

        @Retention(RetentionPolicy.SOURCE)
        public @interface TtsRepeatCountType {

        }

    }


    /**
     * 打印纸大小
     */
    public static class MerchantPrintSize {
        /**
         * The values are the sizes themselves, 58 and 80, not ordinal codes.
         */
        public static final int PRINT_SIZE_58 = 58;
        public static final int PRINT_SIZE_80 = 80;

        @Retention(RetentionPolicy.SOURCE)
        public @interface PrintSizeType {

        }
    }

    /**
     * 在线模式
     */
    public static class MerchantOnlineMode {
        public static final int ONLINE_MODE_CLOSE = 0; // 关闭
        public static final int ONLINE_MODE_AUTO_OFFLINE = 1; // 外卖订单自动下线

        @Retention(RetentionPolicy.SOURCE)
        public @interface OnlineModeType {

        }
    }

    /**
     * 接单设置
     */
    public static class MerchantReceiveOrderType {
        /**
         * Auto is 0 here, but TYPE_AUTO is 1 in MerchantModelConst.MerchantOrderConfirmType; -1
         * means not set.
         */
        public static final int RECEIVE_TYPE_DEFAULT = -1; // 默认
        public static final int RECEIVE_TYPE_AUTO = 0; // 自动接单
        public static final int RECEIVE_TYPE_MANUAL = 1; // 商家确认
        public static final int RECEIVE_TYPE_API = 2; // 接口接单

        @Retention(RetentionPolicy.SOURCE)
        public @interface ReceiveOrderType {

        }
    }

}
