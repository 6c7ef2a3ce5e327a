/*
 * Holds event names for tracking and monitoring as string constants, sorted into nested groups for
 * stability, basic monitoring, business monitoring, business errors and error module names. Most
 * business monitoring events come in pairs in which the failure name is the success name plus
 * "_error", such as order_confirm and order_confirm_error. A field name and its string text differ
 * in places, so code that matches events must use the string.
 */
package com.garmetro.didi.global.merchant.common.constant;

public class MerchantTrackConst {

    /**
     * Stability events cover keep-alive actions around the app, the home key and the screen,
     * database polling counts, and live connection messages.
     */
    public static class Stablity {

        // -------------------------------轮询定位系统 start--------------------------------------

        public static final String KEEP_ALIVE_CLICK_BACK_APP = "keep_alive_click_back_app";
        public static final String KEEP_ALIVE_CLICK_HOME_KEY = "keep_alive_click_home_key";
        public static final String KEEP_ALIVE_SCREEN_OFF = "keep_alive_screen_off";
        public static final String KEEP_ALIVE_SCREEN_ON = "keep_alive_screen_on";
        public static final String KEEP_ALIVE_MAIN_CLOSE = "keep_alive_main_close";

        /**
         * Unlike its neighbors, this is a parameter key, "action", named for use with
         * KEEP_ALIVE_SCREEN_ON rather than an event name.
         */
        public static final String KEEP_ALIVE_SCREEN_ON_PARAM_ACTION = "action";

        /**
         * The two doctor_db_polling names report a count and a successful clean; there is no
         * matching error name in this group.
         */
        public static final String DOCTOR_DB_POLLING_DATA_COUNT = "doctor_db_polling_data_count";
        public static final String DOCTOR_DB_POLLING_CLEAN_SUCCESS = "doctor_db_polling_clean_success";

        // -------------------------------轮询定位系统 end--------------------------------------

        // -------------------------------直播建联系统 start--------------------------------------
        public static final String LIVE_CONNECTION_NEW_MSG = "live_connection_new_msg";
        // -------------------------------直播建联系统 end--------------------------------------

    }

    public static class MonitorBasicEvent {


        /**
         * Push join and push switch each pair a success name with an _error name, as bluetooth
         * connect pairs a start name with one; SERVICE_ON_START_COMMAND, BLUETOOTH_STATE and
         * TIMER_TIMEOUT stand alone.
         */
        public static final String PUSH_JOIN = "push_join";
        public static final String PUSH_JOIN_ERROR = "push_join_error";

        public static final String PUSH_SWITCH = "push_switch";
        public static final String PUSH_SWITCH_ERROR = "push_switch_error";

        public static final String SERVICE_ON_START_COMMAND = "service_on_start_command";

        public static final String BLUETOOTH_CONNECT_START = "bluetooth_connect_start";
        public static final String BLUETOOTH_CONNECT_ERROR = "bluetooth_connect_error";
        public static final String BLUETOOTH_STATE = "bluetooth_state";

        public static final String TIMER_TIMEOUT = "timer_timeout";

    }

    /**
     * Business events are grouped by area between start and end section-marker comments.
     */
    public static class MonitorBizEvent {

        // -------------------------------注册登录 start--------------------------------------
        public static final String SHOP_OPEN_CHECK = "shop_open_check";
        /**
         * This _error twin pairs with SHOP_OPEN_CHECK declared above, and the same pairing repeats
         * for each shop event below.
         */
        public static final String SHOP_OPEN_CHECK_ERROR = "shop_open_check_error";
        public static final String SHOP_OPEN = "shop_open";
        public static final String SHOP_OPEN_ERROR = "shop_open_error";
        public static final String SHOP_CLOSE = "shop_close";
        public static final String SHOP_CLOSE_ERROR = "shop_close_error";
        public static final String SHOP_OPEN_TIME_CHECK = "shop_open_time_check";
        public static final String SHOP_OPEN_TIME_CHECK_ERROR = "shop_open_time_check_error";
        // -------------------------------注册登录 end--------------------------------------

        // -------------------------------订单系统 start--------------------------------------
        public static final String TICKER_INFO = "ticker_info";
        /**
         * TICKER_PRINT_START pairs with TICKER_PRINT_ERROR, so there is no plain print-success
         * name.
         */
        public static final String TICKER_INFO_ERROR = "ticker_info_error";
        public static final String TICKER_PRINT_START = "ticker_print_start";
        public static final String TICKER_PRINT_ERROR = "ticker_print_error";

        /**
         * From here on, each order action name is followed by its _error twin.
         */
        public static final String ORDER_CONFIRM = "order_confirm";
        public static final String ORDER_CONFIRM_ERROR = "order_confirm_error";

        public static final String ORDER_CASH_CONFIRM = "order_cash_confirm";
        public static final String ORDER_CASH_CONFIRM_ERROR = "order_cash_confirm_error";
        /**
         * A third cash-confirm name alongside the success and _error pair.
         */
        public static final String ORDER_CASH_CONFIRM_NULL_ERROR = "order_cash_confirm_null_error";

        public static final String ORDER_MEAL_CONFIRM = "order_meal_confirm";
        public static final String ORDER_MEAL_CONFIRM_ERROR = "order_meal_confirm_error";

        public static final String ORDER_ARRIVED_CONFIRM = "order_arrived_confirm";
        public static final String ORDER_ARRIVED_CONFIRM_ERROR = "order_arrived_confirm_error";

        public static final String ORDER_REFUND = "order_refund";
        public static final String ORDER_REFUND_ERROR = "order_refund_error";

        public static final String ORDER_REFUND_REASONS = "order_refund_reasons";
        public static final String ORDER_REFUND_REASONS_ERROR = "order_refund_reasons_error";

        public static final String ORDER_CANCEL = "order_cancel";
        public static final String ORDER_CANCEL_ERROR = "order_cancel_error";

        public static final String ORDER_CANCEL_REASONS = "order_cancel_reasons";
        public static final String ORDER_CANCEL_REASONS_ERROR = "order_cancel_reasons_error";

        public static final String ORDER_DELAY = "order_delay";
        public static final String ORDER_DELAY_ERROR = "order_delay_error";

        public static final String ORDER_DELAY_DURATIONS = "order_delay_durations";
        public static final String ORDER_DELAY_DURATIONS_ERROR = "order_delay_durations_error";

        /**
         * Customer refund names are split into info and process, each with its own _error twin.
         */
        public static final String ORDER_CUSTOMER_REFUND_INFO = "order_customer_refund_info";
        public static final String ORDER_CUSTOMER_REFUND_INFO_ERROR = "order_customer_refund_info_error";

        public static final String ORDER_CUSTOMER_REFUND_PROCESS = "order_customer_refund_process";
        public static final String ORDER_CUSTOMER_REFUND_PROCESS_ERROR = "order_customer_refund_process_error";

        public static final String ORDER_ACK = "order_ack";
        public static final String ORDER_ACK_ERROR = "order_ack_error";

        public static final String ORDER_DETAIL = "order_detail";
        public static final String ORDER_DETAIL_ERROR = "order_detail_error";


        /**
         * The list events are one pair for each order tab: new, ongoing and history.
         */
        public static final String ORDER_NEW_LIST = "order_new_list";
        public static final String ORDER_NEW_LIST_ERROR = "order_new_list_error";

        public static final String ORDER_ONGOING_LIST = "order_ongoing_list";
        public static final String ORDER_ONGOING_LIST_ERROR = "order_ongoing_list_error";

        public static final String ORDER_HISTORY_LIST = "order_history_list";
        public static final String ORDER_HISTORY_LIST_ERROR = "order_history_list_error";

        /**
         * Search has its own pair, separate from the three tab lists above.
         */
        public static final String ORDER_SEARCH = "order_search";
        public static final String ORDER_SEARCH_ERROR = "order_search_error";

        /**
         * Only error names exist for notification show and dismiss; no success name is defined.
         */
        public static final String ORDER_NEW_ORDER_NOTIFICATION_SHOW_ERROR = "order_new_order_notification_show_error";
        public static final String ORDER_NEW_ORDER_NOTIFICATION_DISMISS_ERROR = "order_new_order_notification_dismiss_error";

        /**
         * A catch-all order error with no matching success name.
         */
        public static final String ORDER_ERROR = "order_error";


        // -------------------------------订单系统 end--------------------------------------


        // -------------------------------经营系统 start--------------------------------------
        public static final String SHOP_ERROR = "shop_error";
        // -------------------------------经营系统 end--------------------------------------


        // -------------------------------门店系统 start--------------------------------------
        public static final String STORE_OPERATION = "store_operation";
        public static final String STORE_OPERATION_ERROR = "store_operation_error";
        // -------------------------------门店系统 end--------------------------------------


        // -------------------------------侧边栏 start--------------------------------------
        public static final String SIDEBAR_LIST = "sidebar_list";
        public static final String SIDEBAR_LIST_ERROR = "sidebar_list_error";
        /**
         * A third sidebar name for cache failures, besides the list _error name.
         */
        public static final String SIDEBAR_LIST_CACHE_ERROR = "sidebar_list_cache_error";
        // -------------------------------侧边栏 end--------------------------------------


        public static final String LOGIN = "login";
        public static final String LOGIN_ERROR = "login_error";

        public static final String LOGOUT = "logout";
        public static final String LOGOUT_ERROR = "logout_error";


        /**
         * The POLLING names sit outside any section marker, like LOGIN and LOGOUT above.
         */
        public static final String POLLING = "polling";
        public static final String POLLING_ERROR = "polling_error";
    }

    /**
     * Error names have no success twins, and several carry an area prefix such as
     * polling_analysis_ or doctor_.
     */
    public static class BizError {


        public static final String POLLING_ANALYSIS_EVENT_OUT_OF_INDEX = "polling_analysis_event_out_of_index";
        public static final String POLLING_ANALYSIS_DATA_NULL = "polling_analysis_data_null";
        public static final String POLLING_ANALYSIS_BIZTIME_PROTOCOL = "polling_analysis_biztime_protocol";
        public static final String POLLING_ANALYSIS_LENGTH_NOT_MATCH = "polling_analysis_length_not_match";
        public static final String POLLING_RECORD_ARRAY_INDEX_OUT_OF_BOUNDS = "polling_record_array_index_out_of_bounds";


        public static final String DOCTOR_EXCEPTION = "doctor_exception";
        public static final String DOCTOR_INIT_DUPLICATE = "doctor_init_duplicate";

        /**
         * Router errors are split into a failed route and a null response.
         */
        public static final String ROUTER_FAILED = "router_failed";
        public static final String ROUTER_RESPONSE_NULL = "router_response_null";

        public static final String NO_PERMISSION = "no_permission";

        public static final String NO_CONTRACTORS = "no_contractors";

        /**
         * NO_SHOPS and LOGIN_FAILED, like NO_PERMISSION and NO_CONTRACTORS, are plain lowercase
         * copies of their field names.
         */
        public static final String NO_SHOPS = "no_shops";
        public static final String LOGIN_FAILED = "login_failed";

        /**
         * The value drops the sidebar_ prefix of the field name and reads refresh_navi_shop_null.
         */
        public static final String SIDEBAR_REFRESH_NAVI_SHOP_NULL = "refresh_navi_shop_null";

        public static final String LIST_NULL = "list_null";
        public static final String ORDER_VP_ERROR = "order_vp_error";

        /**
         * The value is auto_confirm_shop_null, without the order_ prefix of the field name, while
         * the next line keeps order_ in both.
         */
        public static final String ORDER_AUTO_CONFIRM_SHOP_NULL = "auto_confirm_shop_null";
        public static final String ORDER_CONFIRM_FAIL_DIALOG_NULL = "order_confirm_fail_dialog_null";

        /**
         * LIVE_CONNECTION_FAILED shares its area with ERROR_MODULE_LIVE_CONNECTION below, whose
         * value is spelled with a hyphen.
         */
        public static final String LIVE_CONNECTION_FAILED = "live_connection_failed";

    }

    // 兜底模块名称
    public static class BizErrorModule {

        /**
         * Module names are plain lowercase words that match the areas named in BizError.
         */
        public static final String ERROR_MODULE_STORAGE = "storage";

        public static final String ERROR_MODULE_ROUTER = "router";

        public static final String ERROR_MODULE_PERMISSION = "permission";

        public static final String ERROR_MODULE_DOCTOR = "doctor";

        public static final String ERROR_MODULE_IMAGE_PICKER = "image_picker";

        public static final String ERROR_MODULE_SIDEBAR = "sidebar";

        public static final String ERROR_MODULE_ORDER = "order";


        /**
         * This value uses a hyphen, live-connection, unlike the underscores everywhere else in
         * this file, so match it exactly.
         */
        public static final String ERROR_MODULE_LIVE_CONNECTION = "live-connection";

    }


}
