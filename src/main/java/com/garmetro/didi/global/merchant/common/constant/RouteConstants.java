/*
 * Holds string keys for route parameters, all inside CommonParams.
 */
package com.garmetro.didi.global.merchant.common.constant;

public class RouteConstants {



    /**
     * 通用的参数
     */
    public static final class CommonParams{
        public static final String TITLE = "title"; // 通用的title
        /**
         * DATA is a generic payload key; its value type is not fixed here.
         */
        public static final String DATA = "data"; // 通用路由的数据
        public static final String SUB_PATH_NAME = "subPathName";// 二级路由名
        public static final String KEY_RESET_ROOT_BOOL = "resetRoot"; // 是否重置跟Activity boolean
        public static final String KEY_FINISH_MAIN_BOOL = "finishMain"; // 是否关闭主Activity boolean



        /**
         * These two keys are snake_case, unlike the camelCase keys above, so pass the exact text.
         */
        public static final String CLEAR_TOP = "clear_top";
        public static final String PAGE_LAUNCHER_MODE = "page_launcher_mode";
    }






}
