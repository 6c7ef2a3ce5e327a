/*
 * Holds shared constants in nested groups: web page addresses and paths, cache key names, an
 * integer form of true and false, and feature-toggle keys with the names of parameters read inside
 * them. Most values are compile-time string constants. The bluetooth printer guide address is the
 * exception: it is built at runtime from the environment repository's host.
 */
package com.didi.global.merchant.foundation.constant;

import androidx.annotation.RestrictTo;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;

public class Constants {

    /**
     * Web page locations. The bluetooth guide address is not a compile-time constant, so it is
     * computed once, when H5 is first initialized, from EnvironmentRepo's H5 host. A host that
     * changes after that point is not reflected in it.
     */
    public static class H5 {

        public static final String GLOBAL_LEGAL_URL =
                "https://img0.didiglobal.com/static/dpubimg/276a74c86b5c92d9b91413cdbe27be9e/index.html";

        // 巴西的H5地址
        public static final String BRAZIL_LEGAL_URL =
                "https://img0.99taxis.mobi/static/dpubimg/ef29606f45ab8227a0c368661c3eb66f/index.html";

        // Help指南
        public static final String HELP_HOME = "/driver-index.html";
        /**
         * HELP_HOME and HELP_ORDER are paths beginning with a slash, not full addresses, so a
         * caller has to join them with a host.
         */
        public static final String HELP_ORDER = "/processing-driver.html";

        // 蓝牙打印机安装指南
        public static final String BLUETOOTH_PRINTER_INSTALL_GUILD =
                RepoFactory.getRepo(EnvironmentRepo.class).getH5Host() + "/bluetooth";
    }

    /**
     * Key names for cached values. They share the "cache." prefix, and each must stay distinct so
     * entries do not overwrite one another.
     */
    public static class MerchantCache {
        // cache key
        public static final String PRINTER = "cache.printer";
        public static final String TTS = "cache.tts";
        public static final String ENVIRONMENT = "cache.environment";

    }

    /**
     * Integer encoding of booleans. Any code that compares against these expects exactly 1 for
     * true and 0 for false.
     */
    public static class MerchantBoolean {
        public static final int TRUE = 1;
        public static final int FALSE = 0;
    }

    /**
     * Toggle key names. RestrictTo with LIBRARY scope makes lint flag use of this class from
     * outside the library that declares it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class ApolloToggle {
        // 请求清除缓存 开关
        public static final String TOGGLE_CLEAR_CACHE = "B_Android_Clear_Cache";
        // 电池优化请求开关
        public static final String TOGGLE_IGNORING_BATTERY = "B_Android_Ignoring_Battery";
        // WakeLock
        public static final String TOGGLE_WAKE_LOCK = "B_Android_WAKE_LOCK";
        // WakeLock Broadcast开关
        public static final String TOGGLE_WAKE_LOCK_BROADCAST = "B_Android_WAKE_LOCK_BROADCAST";
        // FCM拉活
        public static final String TOGGLE_WAKE_UP_FCM = "B_Android_WAKE_UP_FCM";
        // lc拉活
        public static final String TOGGLE_WAKE_UP_LC = "B_Android_WAKE_UP_LC";
        // 自动诊断开关
        public static final String TOGGLE_DOCTOR = "B_Android_Doctor";
        // 获取日志开关
        public static final String TOGGLE_SERVICE_LOG = "B_Android_Service_Log_Grab";
        // tts循环播报间隔
        public static final String TOGGLE_NEW_ORDER_TTS_LOOP = "B_Android_New_Order_Tts_Loop_Interval";
        /**
         * Name of the parameter inside TOGGLE_NEW_ORDER_TTS_LOOP that carries the loop interval.
         */
        public static final String TOGGLE_NEW_ORDER_TTS_LOOP_INTERVAL_PARAM = "loopInterval";
        // 账号注销
        public static final String TOGGLE_DELETE_ACCOUNT = "B_Android_Delete_Account";
        /**
         * Name of the parameter inside TOGGLE_DELETE_ACCOUNT that says whether account deletion is
         * available.
         */
        public static final String TOGGLE_DELETE_ACCOUNT_PARAM = "isDeleteAccountAvailable";
        // TicketDetail开关
        public static final String TOGGLE_TICKET_DETAIL = "B_Android_TicketDetail";
        // kotlin开关
        public static final String TOGGLE_KOTLIN = "B_Android_Kotlin";
        // webPreLoad开关
        public static final String TOGGLE_WEB_PRELOAD = "B_Android_Web_Preload";
        //alarmManager,是否启用
        public static final String TOGGLE_ALARM_MANAGER = "B_Android_Alarm_Manager";
        //http域名解析,是否启用
        public static final String TOGGLE_HTTP_DNS_ALLOW = "B_Android_Dns_Allow";
        //hot_patch debug开关
        public static final String TOGGLE_HOT_PATCH_DEBUG = "B_Android_App_Hot_Patch_Debug";
        //env debug toggle
        public static final String TOGGLE_ENVIRONMENT_DEBUG = "B_Android_Environment_Debug";
        //wake up
        public static final String TOGGLE_KEEP_ALIVE_RECEIVER = "B_Android_Keep_Alive_Receiver";
        // JobScheduler开关
        public static final String TOGGLE_JOB_SCHEDULER = "B_Android_Job_Scheduler";
        /**
         * This key, and IM_SHORT_MESSAGE_LIST, are lowercase and do not use the "B_Android_"
         * prefix, so they cannot be written by following the pattern of the other keys.
         */
        public static final String TOGGLE_WEB_PAGE_LOCALE_EXCHANGE_HOST = "soda_web_locale_exchange_host";
        /**
         * Name of the parameter inside TOGGLE_WEB_PAGE_LOCALE_EXCHANGE_HOST that holds its
         * whitelist.
         */
        public static final String TOGGLE_WEB_PAGE_LOCALE_EXCHANGE_HOST_PARAM = "whitelist";
        // keep 1px
        public static final String TOGGLE_KEEP_ALIVE_ONE_PX_SERVICE = "B_Android_Keep_Alive_1_Px";

        /**
         * 图片上传开关
         */
        public static final String TOGGLE_PIC_UPLOAD = "B_Merchant_Image_Upload";

        public static final String IM_SHORT_MESSAGE_LIST = "global_merchant_im_short_message_list_v1";

        // pad签名页面跳转检测
        public static final String TOGGLE_PAD_SIGN_STATUS_CHECK = "B_Android_Pad_Sign_Status_Check";
        public static final String TOGGLE_WEB_PAGE_WHITE_LIST = "B_Android_Web_Page_White_List";
        /**
         * Name of the parameter inside TOGGLE_WEB_PAGE_WHITE_LIST. Its capital L differs from the
         * lowercase "whitelist" above, so the two cannot be swapped.
         */
        public static final String TOGGLE_WEB_PAGE_WHITE_LIST_PARAM = "whiteList";

        // WebView 缓存Html页面开关
        public static final String TOGGLE_WEB_CACHE_HTML = "B_Android_Web_Cache_Html";
    }
}
